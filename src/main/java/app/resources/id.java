/*
 * Re-exports view ids from the app's R class, including those of the pager, the indicator and the
 * cover image views.
 */
package app.resources;

import app.R;

/** Resource ids of views. */
public final class id {
    public static final int viewpager = R.id.viewpager;
    public static final int tv_search = R.id.tv_search;
    public static final int indicator = R.id.indicator;
    public static final int mIvCover = R.id.mIvCover;
    public static final int mIvCoverBg = R.id.mIvCoverBg;
}
