/*
 * Holds int identifiers for xml configuration entries as compile-time constants. Their values fill
 * 2131755008 to 2131755017 with no gaps, though declaration order differs from numeric order.
 */
package app.resource;

public final class XmlIds {

	/**
	 * 听书定时关闭
	 */
	public static final int listen_close_regularly = 2131755015;
	/**
	 * 听书音色
	 */
	public static final int listen_timbre = 2131755016;
	/**
	 * 阅读锁屏时间配置
	 */
	public static final int reading_lock_screen_times = 2131755017;
	/** 评论 星级 提示 */
	public static final int comment_star_tips = 2131755010;

	/** 默认的 配置 */
	public static final int default_config = 2131755013;
	
	/** 书城 排名 排序 */
	public static final int bookstore_ranking_order = 2131755009;
	/** 默认书城栏目配置 */
	public static final int default_bookstore_column_config = 2131755012;
	public static final int config_manifest = 2131755011;
	/**
	 * Lowest value in the class, 2131755008.
	 */
	public static final int auth = 2131755008;
	
	public static final int index_category_tips = 2131755014;
}
