/*
 * Pull-to-refresh handler that reloads a page through the fragment's presenter. It takes the
 * position from the page's ClassifyListPresenter rather than from the fragment.
 */
package app.index.me;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ClassifyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClassifyPageFragment fragment;
    public final ClassifyListPresenter presenter;

    @Override
    public final void onRefresh() {
        fragment.getPresenter().loadPage(presenter.position);
    }

    public ClassifyRefreshListener(ClassifyPageFragment fragment, ClassifyListPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }
}
