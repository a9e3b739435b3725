/*
 * Holds int identifiers for array entries as public static final constants of a final class, so
 * callers read them by name and the compiler copies each value into the calling code.
 */
package app.resource;

public final class ArrayIds {

	/** 书城分类频道名称 */
	public static final int book_category_indicator_titles = 2130903041;
	/** 书城分类频道排序ID */
	public static final int book_category_indicator_orders = 2130903040;
	/** 书籍详情频道名称 */
	public static final int book_detail_indicator_titles = 2130903042;
	/** 书城 tab */
	public static final int book_store_tab_titles = 2130903044;
	/** 书城 tab */
	public static final int book_store_tab_titles_reversal = 2130903045;
	/**
	 * Its value, 2130903043, lies between the detail titles and the store tab titles, so these
	 * constants are looked up only by name.
	 */
	public static final int book_final_tab_titles = 2130903043;
	public static final int reader_font_span_arr = 2130903050;
	public static final int reader_drawer_catelog_indicator_titles = 2130903049;
	/**
	 * These reader constants are declared out of numeric order.
	 */
	public static final int reader_page_model_arr = 2130903051;
	/**男生推荐页面 banner 背景色*/
	public static final int bookstore_recommend_banner_bg_colors_boys = 2130903046;
	/**女生推荐页面 banner 背景色*/
	public static final int bookstore_recommend_banner_bg_colors_girl = 2130903047;

}
