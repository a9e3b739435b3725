/*
 * Named int constants for string entries, ten in all, running without gaps from 2131755008 to
 * 2131755017.
 */
package app.res;

public final class StringRes {
    /**
     * Fields are compile-time constants, so callers keep the old number until they are recompiled.
     */
    public static final int auth = 2131755008;
    public static final int bookstore_ranking_order = 2131755009;
    public static final int comment_star_tips = 2131755010;
    public static final int config_manifest = 2131755011;
    public static final int default_bookstore_column_config = 2131755012;
    public static final int default_config = 2131755013;
    public static final int index_category_tips = 2131755014;
    public static final int listen_close_regularly = 2131755015;
    public static final int listen_timbre = 2131755016;
    public static final int reading_lock_screen_times = 2131755017;
}
