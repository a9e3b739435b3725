/*
 * Gives 124 image resources fixed int ids as public constants, rising from 2131623936 to
 * 2131624065 in the order the names are listed. The whole range lies above the highest id in
 * ArrayIds, 2130903051, so no value here equals one there. No two constants here share a value, so
 * any of them can serve together as case labels in one switch.
 */
package app.resources;

/**
 * Resource ids of image resources.
 */
public final class DrawableIds {
    /**
     * This is the lowest id, and the others count up from it. As with any static final int, the
     * value is copied into calling code at compile time, so changing it affects only classes
     * compiled afterwards.
     */
    public static final int bg_ic__my_ = 2131623936;
    public static final int bg_index_book_shelf_top = 2131623937;
    public static final int bg_index_bookshelf_empty = 2131623938;
    public static final int bg_index_userinfo = 2131623939;
    public static final int bg_me_top_shard = 2131623940;
    public static final int bg_popularize_main2 = 2131623941;
    public static final int bg_popularize_top1 = 2131623942;
    public static final int bg_popularize_top2 = 2131623943;
    public static final int bg_popularize_top3 = 2131623944;
    public static final int bg_read_first_cover_frame = 2131623945;
    public static final int bg_read_first_cover_frame_hor = 2131623946;
    public static final int bg_reading_preferences_gender = 2131623947;
    public static final int cv_index_bookstore_child_local_menu1 = 2131623948;
    public static final int cv_index_bookstore_child_local_menu2 = 2131623949;
    public static final int cv_index_bookstore_child_local_menu4 = 2131623950;
    public static final int cv_index_bookstore_child_local_menu5 = 2131623951;
    public static final int ic__my_comment = 2131623952;
    public static final int ic__my_gender = 2131623953;
    public static final int ic__my_his = 2131623954;
    public static final int ic__my_message = 2131623955;
    public static final int ic__my_skin = 2131623956;
    public static final int ic_backpress_default_arrow = 2131623957;
    public static final int ic_backpress_night_arrow = 2131623958;
    public static final int ic_bg_popularize_2 = 2131623959;
    public static final int ic_bg_popularize_3 = 2131623960;
    public static final int ic_book_comment_write = 2131623961;
    /**
     * The ids are not all consecutive. ic_book_comment_write is 2131623961 and this constant is
     * 2131623963, so 2131623962 has no name in this class.
     */
    public static final int ic_book_detail_menu_share = 2131623963;
    /**
     * The step from 2131623963 to 2131623967 skips three values, 2131623964 to 2131623966. Code
     * should not work out one id by adding an offset to another's.
     */
    public static final int ic_book_shelf_icreade = 2131623967;
    public static final int ic_book_store_filter = 2131623968;
    public static final int ic_bookshelf_menu_bookshelf_mod_grid = 2131623969;
    public static final int ic_bookshelf_menu_bookshelf_mod_list = 2131623970;
    public static final int ic_bookshelf_menu_download = 2131623971;
    public static final int ic_bookshelf_menu_his = 2131623972;
    public static final int ic_bookshelf_menu_manage = 2131623973;
    public static final int ic_chapter_num = 2131623974;
    /**
     * ic_chapter_num is 2131623974 and this is 2131623976, so 2131623975 is left unnamed.
     */
    public static final int ic_cover_bg = 2131623976;
    public static final int ic_end_right = 2131623977;
    public static final int ic_et_clear = 2131623978;
    /**
     * ic_et_clear is 2131623978 and this is 2131623980, which skips 2131623979. That is the last
     * gap. From here to the end of the class, each of the 86 constants is exactly one more than
     * the one before.
     */
    public static final int ic_gender_famale = 2131623980;
    public static final int ic_gender_famale_normal = 2131623981;
    public static final int ic_gender_female2 = 2131623982;
    public static final int ic_gender_male = 2131623983;
    public static final int ic_gender_male2 = 2131623984;
    public static final int ic_gender_male_normal = 2131623985;
    public static final int ic_index_book_shelf_top_hi = 2131623986;
    public static final int ic_index_book_store_top_bg = 2131623987;
    public static final int ic_index_bookshelf_list_chapter = 2131623988;
    public static final int ic_index_bookstore_child_local_menu1 = 2131623989;
    public static final int ic_index_bookstore_child_local_menu2 = 2131623990;
    public static final int ic_index_bookstore_more = 2131623991;
    public static final int ic_index_bookstore_recomment_star = 2131623992;
    public static final int ic_index_bookstore_search = 2131623993;
    public static final int ic_index_gender_female_normal = 2131623994;
    public static final int ic_index_gender_female_selectedl = 2131623995;
    public static final int ic_index_gender_male_normal = 2131623996;
    public static final int ic_index_gender_male_selected = 2131623997;
    public static final int ic_index_list_adv_close = 2131623998;
    public static final int ic_index_me_download = 2131623999;
    public static final int ic_index_me_feedback_findbbook = 2131624000;
    public static final int ic_index_me_help_feedback = 2131624001;
    public static final int ic_index_me_intro_friend = 2131624002;
    public static final int ic_index_me_my_setting = 2131624003;
    public static final int ic_index_me_night_mod = 2131624004;
    public static final int ic_index_me_notify_msg = 2131624005;
    public static final int ic_index_me_read_gender = 2131624006;
    public static final int ic_index_me_read_his = 2131624007;
    /**
     * ic_index_mine_1 through ic_index_mine_7 take 2131624008 to 2131624014 in order. The digit in
     * the name and the id rise together, so ic_index_mine_3 is 2131624008 + 2 = 2131624010.
     */
    public static final int ic_index_mine_1 = 2131624008;
    public static final int ic_index_mine_2 = 2131624009;
    public static final int ic_index_mine_3 = 2131624010;
    public static final int ic_index_mine_4 = 2131624011;
    public static final int ic_index_mine_5 = 2131624012;
    public static final int ic_index_mine_6 = 2131624013;
    public static final int ic_index_mine_7 = 2131624014;
    /**
     * The row ids run 2131624015 to 2131624019. ic_index_mine_row_5 has an underscore before its
     * digit, unlike rows 1 to 4, but it still follows ic_index_mine_row4 by one.
     */
    public static final int ic_index_mine_row1 = 2131624015;
    public static final int ic_index_mine_row2 = 2131624016;
    public static final int ic_index_mine_row3 = 2131624017;
    public static final int ic_index_mine_row4 = 2131624018;
    public static final int ic_index_mine_row_5 = 2131624019;
    public static final int ic_index_multi_menu = 2131624020;
    public static final int ic_index_search = 2131624021;
    public static final int ic_index_top_1 = 2131624022;
    public static final int ic_index_top_2 = 2131624023;
    public static final int ic_index_top_3 = 2131624024;
    public static final int ic_launcher = 2131624025;
    public static final int ic_loadend_line = 2131624026;
    public static final int ic_more_down = 2131624027;
    public static final int ic_my_cache = 2131624028;
    public static final int ic_read_bgcolor_checked = 2131624029;
    public static final int ic_read_bookmark_trash = 2131624030;
    /**
     * The selected and unselected auto-brightness ids are adjacent, 2131624031 and 2131624032.
     * They are separate values, so each needs its own reference.
     */
    public static final int ic_read_bottom_menu_auto_brightness_selected = 2131624031;
    public static final int ic_read_bottom_menu_auto_brightness_unselected = 2131624032;
    public static final int ic_read_bottom_menu_brightness = 2131624033;
    public static final int ic_read_bottom_menu_brightness_light = 2131624034;
    public static final int ic_read_chapter_unlock_img = 2131624035;
    public static final int ic_read_top_menu_listener = 2131624036;
    public static final int ic_read_top_menu_refresh = 2131624037;
    public static final int ic_read_top_multi_menu = 2131624038;
    public static final int ic_reader_catelog_chapter_selected = 2131624039;
    public static final int ic_reader_listen_close = 2131624040;
    /**
     * ic_reader_making_money_gray through ic_reader_making_money_yello2 hold eight consecutive
     * ids, 2131624041 to 2131624048, in the order listed.
     */
    public static final int ic_reader_making_money_gray = 2131624041;
    public static final int ic_reader_making_money_hy = 2131624042;
    public static final int ic_reader_making_money_night = 2131624043;
    public static final int ic_reader_making_money_night2 = 2131624044;
    public static final int ic_reader_making_money_pink = 2131624045;
    public static final int ic_reader_making_money_pink_new = 2131624046;
    public static final int ic_reader_making_money_yello = 2131624047;
    public static final int ic_reader_making_money_yello2 = 2131624048;
    public static final int ic_reader_popup_menu_detail = 2131624049;
    public static final int ic_reader_popup_menu_listen = 2131624050;
    public static final int ic_reader_popup_menu_share = 2131624051;
    public static final int ic_reading_preferer_checked = 2131624052;
    public static final int ic_reading_preferer_checked_boys = 2131624053;
    public static final int ic_reading_preferer_unchecked = 2131624054;
    public static final int ic_right_arrow_gray = 2131624055;
    public static final int ic_shelf_gender = 2131624056;
    public static final int ic_shelf_shousuo = 2131624057;
    public static final int ic_star_background = 2131624058;
    public static final int ic_star_foreground = 2131624059;
    public static final int ic_toast_succ = 2131624060;
    public static final int ic_user_login_phone = 2131624061;
    public static final int ic_user_login_pwd = 2131624062;
    public static final int ic_welfare_task_reward_gold = 2131624063;
    public static final int iv_popularize_9 = 2131624064;
    /**
     * This is the highest id, 2131624065. The 130 values from 2131623936 up to here contain 124
     * named constants and six skipped values: 2131623962, 2131623964, 2131623965, 2131623966,
     * 2131623975 and 2131623979.
     */
    public static final int ll_search_history = 2131624065;
}
