/*
 * Gives fragments lazy view lookups that stay valid across view recreation; Java calls them as
 * ViewBinder.bindView.
 */
@file:JvmName("ViewBinder")

package bindview

import android.view.View
import androidx.fragment.app.Fragment

/** The view with this id in the fragment's current view, looked up again when the fragment's view is new. */
fun <V : View> Fragment.bindView(id: Int): Lazy<V> = object : Lazy<V> {
    private var root: View? = null
    private var view: V? = null

    override val value: V
        get() {
            val current = requireView()
            // An identity check, so only a new root view triggers a fresh findViewById.
            if (current !== root) {
                root = current
                view = current.findViewById(id)
            }
            // Throws when the id is absent, and requireView throws before the view exists.
            return view!!
        }

    override fun isInitialized() = view != null
}
