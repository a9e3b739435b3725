/*
 * Gathers int identifiers for image entries, named by icon or background role, as compile-time
 * constants of a final class that is never instantiated by code here. Callers refer to them by
 * field name. Because each value is a constant expression, the compiler copies the number into
 * each caller, so changing a value here takes effect only after those callers are recompiled.
 */
package app.resource;

public final class DrawableIds {

	public static final int ic_et_clear = 2131623978;
	public static final int ic_chapter_num = 2131623974;
	public static final int ic_index_multi_menu = 2131624020;
	public static final int bg_read_first_cover_frame = 2131623945;
	/**
	 * A separate constant one above the plain frame (2131623945 versus 2131623946), and nothing
	 * here records which of the two applies.
	 */
	public static final int bg_read_first_cover_frame_hor = 2131623946;
	public static final int ic_reader_popup_menu_detail = 2131624049;
	public static final int ic_reader_popup_menu_share = 2131624051;
	public static final int ic_reader_popup_menu_listen = 2131624050;

	/** 小说阅读赚钱图标 */
	public static final int ic_reader_making_money_hy = 2131624042;
	/**
	 * With the hy constant above, the eight variants cover 2131624041 to 2131624048 with no gaps
	 * but are declared out of numeric order; for example, pink is 2131624045 while night is
	 * 2131624043.
	 */
	public static final int ic_reader_making_money_gray = 2131624041;
	public static final int ic_reader_making_money_pink = 2131624045;
	public static final int ic_reader_making_money_night = 2131624043;
	public static final int ic_reader_making_money_yello = 2131624047;
	public static final int ic_reader_making_money_night2 = 2131624044;
	public static final int ic_reader_making_money_pink_new = 2131624046;
	public static final int ic_reader_making_money_yello2 = 2131624048;
	public static final int ic_loadend_line = 2131624026;
	public static final int ic_more_down = 2131624027;
	/** 阅读亮度设置图标 */
	public static final int ic_read_bottom_menu_auto_brightness_selected = 2131624031;
	/**
	 * Pairs with the selected icon above, one value higher (2131624031, then 2131624032).
	 */
	public static final int ic_read_bottom_menu_auto_brightness_unselected = 2131624032;
	/**
	 * Declared before the plain brightness icon although its value is one higher (2131624034
	 * against 2131624033), so neighbouring lines do not imply neighbouring values.
	 */
	public static final int ic_read_bottom_menu_brightness_light = 2131624034;
	public static final int ic_read_bottom_menu_brightness = 2131624033;
	/** 广告 关闭按钮图标 */
	public static final int ic_index_list_adv_close = 2131623998;
	/** app图标 */
	public static final int ic_launcher = 2131624025;
	/** 默认backpress的图标 */
	public static final int ic_backpress_default_arrow = 2131623957;
	/** 夜间模式backpress的图标 */
	public static final int ic_backpress_night_arrow = 2131623958;
	/**
	 * The three top-menu icons take consecutive values from 2131624036 to 2131624038.
	 */
	public static final int ic_read_top_menu_listener = 2131624036;
	public static final int ic_read_top_menu_refresh = 2131624037;
	public static final int ic_read_top_multi_menu = 2131624038;
	public static final int ic_reader_catelog_chapter_selected = 2131624039;
	/** 关闭 */
	public static final int ic_reader_listen_close = 2131624040;
	/** 待解锁 */
	public static final int ic_read_chapter_unlock_img = 2131624035;
	public static final int ic_book_detail_menu_share = 2131623963;
	/** 缓存 */
	public static final int ic_index_me_download = 2131623999;
	/**
	 * The me-page icons run from 2131623999 for download through 2131624007 for read history, one
	 * value apart.
	 */
	public static final int ic_index_me_feedback_findbbook = 2131624000;
	public static final int ic_index_me_help_feedback = 2131624001;
	/** 介绍 朋友 */
	public static final int ic_index_me_intro_friend = 2131624002;
	/** 我的 设置 */
	public static final int ic_index_me_my_setting = 2131624003;
	/** 夜间 模式 */
	public static final int ic_index_me_night_mod = 2131624004;
	/** 通知 消息 */
	public static final int ic_index_me_notify_msg = 2131624005;
	/** 阅读 性别 */
	public static final int ic_index_me_read_gender = 2131624006;
	/** 阅读 历史记录 历史 */
	public static final int ic_index_me_read_his = 2131624007;
	/** 用户登录 电话 */
	public static final int ic_user_login_phone = 2131624061;
	/** 用户登录 密码 */
	public static final int ic_user_login_pwd = 2131624062;
	public static final int ic_toast_succ = 2131624060;
	public static final int ic_read_bgcolor_checked = 2131624029;
	public static final int ic_book_comment_write = 2131623961;
	/**
	 * The checked, boys-checked and unchecked preference icons hold consecutive values 2131624052
	 * to 2131624054.
	 */
	public static final int ic_reading_preferer_checked = 2131624052;
	public static final int ic_reading_preferer_checked_boys = 2131624053;
	/** 未选择 */
	public static final int ic_reading_preferer_unchecked = 2131624054;
	/** 阅读设置 性别背景 */
	public static final int bg_reading_preferences_gender = 2131623947;
	public static final int ic_index_bookstore_search = 2131623993;
	/** 更多书城 */
	public static final int ic_index_bookstore_more = 2131623991;
	public static final int ic_index_bookstore_recomment_star = 2131623992;
	public static final int ic_shelf_gender = 2131624056;
	public static final int ic_index_bookshelf_list_chapter = 2131623988;
	public static final int ic_shelf_shousuo = 2131624057;
	/** 过滤器 */
	public static final int ic_book_store_filter = 2131623968;
	public static final int ic_star_background = 2131624058;
	/** 星级 前景 */
	public static final int ic_star_foreground = 2131624059;
	public static final int bg_index_bookshelf_empty = 2131623938;
	public static final int ic_index_search = 2131624021;
	/**
	 * Uses the ll_ prefix unlike the ic_ and bg_ names around it, and holds the highest value in
	 * the class, 2131624065.
	 */
	public static final int ll_search_history = 2131624065;
	public static final int ic_read_bookmark_trash = 2131624030;
	/**
	 * The five bookshelf menu icons are consecutive, from grid at 2131623969 to manage at
	 * 2131623973.
	 */
	public static final int ic_bookshelf_menu_bookshelf_mod_grid = 2131623969;
	/** 书架 列表 */
	public static final int ic_bookshelf_menu_bookshelf_mod_list = 2131623970;
	/** 下载 */
	public static final int ic_bookshelf_menu_download = 2131623971;
	/** 历史记录 */
	public static final int ic_bookshelf_menu_his = 2131623972;
	public static final int ic_bookshelf_menu_manage = 2131623973;
	public static final int ic_welfare_task_reward_gold = 2131624063;
	/** 封面 背景 */
	public static final int ic_cover_bg = 2131623976;
	/** 右行箭头灰色 */
	public static final int ic_right_arrow_gray = 2131624055;
	
}
