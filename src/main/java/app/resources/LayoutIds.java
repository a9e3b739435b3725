/*
 * Re-exports the ids of the bookstore page layouts from the app's R class as constants.
 */
package app.resources;

import app.R;

/** Resource ids of layouts. */
public final class LayoutIds {
    public static final int fragment_index_bookstore = R.layout.fragment_index_bookstore;
    public static final int fragment_index_bookstore_classify = R.layout.fragment_index_bookstore_classify;
}
