/*
 * Shared singleton listener for ReaderInfo changes, whose onChanged ignores every update.
 */
package app.index.me;

import com.junyue.novel.sharebean.ReaderInfo;

import core.global.Global;

public final class ReaderInfoListener implements Global.Listener<ReaderInfo> {

    public static final ReaderInfoListener INSTANCE = new ReaderInfoListener();

    @Override
    public final void onChanged(ReaderInfo readerInfo) {
    }
}
