/*
 * Presenter for PopularizeFragment that hands loading state to the fragment's share presenter:
 * reload shows loading and then starts its load, and hideContent hides it. Popularize data goes to
 * the fragment for binding, and an award only refreshes the invite award time. Popular users fall
 * back to the interface default, and onEmpty does nothing.
 */
package app.index.me;

import com.junyue.novel.modules.index.bean.PopularUser;
import com.junyue.novel.modules.index.bean.PopularizeAward;
import com.junyue.novel.modules.index.bean.PopularizeBean;

import app.common.mvp.BasePresenter;
import app.index.contract.PopularizeView;

import java.util.List;

/**
 * 推广
 */
public final class PopularizePresenter extends BasePresenter<PopularizeFragment> implements PopularizeView {

    public PopularizePresenter(PopularizeFragment fragment) {
        super(fragment);
    }

    @Override
    public void onPopularUsers(List<? extends PopularUser> data, boolean hasMore) {
        PopularizeView.DefaultImpls.onPopularUsers(this, data, hasMore);
    }


    public final void reload() {
        showLoading();
        getView().getSharePresenter().load();
    }

    public final void hideContent() {
        getView().getSharePresenter().hide();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showLoading() {
        getView().getSharePresenter().showLoading();
    }

    @Override
    public void showPopularize(PopularizeBean data) {
        getView().bindPopularizeData(data);
    }

    @Override
    public void showAward(PopularizeAward data) {
        getView().updateInviteAwardTime();
    }
}
