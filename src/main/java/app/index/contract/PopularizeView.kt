/*
 * Callbacks through which the popularize presenters hand loaded users, awards and states to the
 * page.
 */
package app.index.contract

import com.junyue.novel.modules.index.bean.PopularUser
import com.junyue.novel.modules.index.bean.PopularizeAward
import com.junyue.novel.modules.index.bean.PopularizeBean

/** What the popularize page's presenters show. */
interface PopularizeView {
    /**
     * Has an empty body, so implementers may skip it.
     */
    fun onPopularUsers(data: List<PopularUser>, hasMore: Boolean) {}

    fun onEmpty()

    fun showLoading()

    fun showPopularize(data: PopularizeBean)

    fun showAward(data: PopularizeAward)
}
