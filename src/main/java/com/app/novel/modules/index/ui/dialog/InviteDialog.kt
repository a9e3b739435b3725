/*
 * Builds in code a dialog of two stacked buttons. The first runs onCopy and the second runs
 * onSave.
 */
package com.app.novel.modules.index.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout

/** The invite choices: copy the invite link, or save the poster. */
class InviteDialog(context: Context, onCopy: () -> Unit, onSave: () -> Unit) : Dialog(context) {

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(button("复制邀请链接", onCopy))
            addView(button("保存推广海报", onSave))
        })
    }

    private fun button(text: String, action: () -> Unit) = Button(context).apply {
        this.text = text
        setOnClickListener {
            // The dialog is dismissed first, so the action runs with it already gone.
            dismiss()
            action()
        }
    }
}
