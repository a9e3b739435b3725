/*
 * Presenter for one classify page at a fixed position. init styles the swipe-refresh layout, hooks
 * up a ClassifyRefreshListener for pull-to-refresh and attaches the page's adapter to its list.
 * Loading shows and hides the refresh spinner, and a loaded BookstoreBean goes straight to the
 * adapter.
 */
package app.index.me;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.junyue.novel.modules.index.bean.BookstoreBean;

import app.common.mvp.BasePresenter;
import app.index.home.contract.BookstoreView;
import app.resources.ColorIds;

public final class ClassifyListPresenter extends BasePresenter<ClassifyPageFragment> implements BookstoreView {

    public final int position;

    @Override
    public void reload() {
        // Reloads through the page fragment's own presenter using this presenter's position, the
        // same call a swipe refresh makes.
        getView().getPresenter().loadPage(position);
    }

    @Override
    public void init() {
        ClassifyPageFragment page = BasePresenter.viewOf(this);
        SwipeRefreshLayout refreshLayout = page.getRefreshLayout();
        refreshLayout.setColorSchemeResources(ColorIds.colorMainForeground, ColorIds.colorMainForegroundDark);
        refreshLayout.setOnRefreshListener(new ClassifyRefreshListener(page, this));
        page.getRecyclerView().setAdapter(page.getAdapter());
    }

    public ClassifyListPresenter(ClassifyPageFragment fragment, int position) {
        super(fragment);
        this.position = position;
    }

    @Override
    public void showLoading(Object any) {
        getView().getRefreshLayout().setRefreshing(true);
    }

    @Override
    public void hideLoading(Object any) {
        getView().getRefreshLayout().setRefreshing(false);
    }


    @Override
    public void showBookstore(BookstoreBean bookstoreBean) {
        getView().getAdapter().setBookstore(bookstoreBean);
    }
}
