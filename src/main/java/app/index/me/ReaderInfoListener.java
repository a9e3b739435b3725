package app.index.me;

import com.junyue.novel.sharebean.ReaderInfo;

import app.basic.common.GlobalData;

public final class ReaderInfoListener<T> implements GlobalData.Listener<ReaderInfo> {

    /**
     * Holds no state, so a single shared instance serves every caller.
     */
    public static final ReaderInfoListener INSTANCE = new ReaderInfoListener();

    /**
     * Receives ReaderInfo changes and takes no action.
     */
    @Override
    public final void onChanged(ReaderInfo readerInfo) {
    }
}
