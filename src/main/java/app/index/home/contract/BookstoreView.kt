/*
 * Has three callbacks; the presenter passes null to both loading ones.
 */
package app.index.home.contract

import com.junyue.novel.modules.index.bean.BookstoreBean

/** What shows a bookstore loaded by ClassifyPresenterContract. */
interface BookstoreView {
    fun showLoading(any: Any?)

    fun hideLoading(any: Any?)

    /**
     * Empty by default.
     */
    fun showBookstore(bookstoreBean: BookstoreBean) {}
}
