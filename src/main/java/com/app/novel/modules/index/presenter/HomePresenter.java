/*
 * Builds the index API on the shared Retrofit client for the configured base url. It fires two
 * requests for the current user on io threads. Replies reach the view on the main thread. Errors
 * in the first request show a toast, and its error or completion hides the loading dialog. The
 * second request stores the award's expiry and then shows the award, with no toast. Both requests
 * are bound to the fragment's view lifecycle.
 */
package com.app.novel.modules.index.presenter;

import android.app.ProgressDialog;

import androidx.lifecycle.LifecycleOwner;

import com.junyue.basic.bean.BaseResponse;
import com.junyue.basic.bean.User;
import com.junyue.novel.modules.index.bean.PopularizeAward;
import com.junyue.novel.modules.index.bean.PopularizeBean;

import app.common.mvp.BasePresenter;
import app.data.LocalStore;
import app.index.contract.PopularizeView;
import app.index.home.api.IndexApi;
import core.config.ApiConfig;
import core.rx.ObserverFactory;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import net.ApiClients;

/**
 * Loads the logged-in user's invite data and award from the server for the PopularizeView, while the page's view
 * lives. The award's expiry is kept under "invite_award_long" (seconds) before the view hears of it.
 */
public final class HomePresenter extends BasePresenter<PopularizeView> implements SharePresenter {

    private ProgressDialog loading;

    public HomePresenter(PopularizeView view) {
        super(view);
    }

    @Override
    public void load() {
        IndexApi api = ApiClients.of(ApiConfig.INSTANCE.getBaseUrl()).create(IndexApi.class);
        int userId = User.getInstance().getUserId();
        // This throws if the fragment has no view, so load must run while the view exists. Both
        // requests stop delivering once that view is destroyed.
        LifecycleOwner page = getFragment().getViewLifecycleOwner();
        api.getPopularize(userId).subscribeOn(Schedulers.io())
                .subscribe(ObserverFactory.<BaseResponse<PopularizeBean>>create(null, (observer, response) -> {
            getView().showPopularize(response.getData());
            return Unit.INSTANCE;
        }, (observer, e) -> hideLoading(), observer -> hideLoading(), true, true).until(page));
        api.getPopularizeAward(userId).subscribeOn(Schedulers.io())
                .subscribe(ObserverFactory.<BaseResponse<PopularizeAward>>create(null, (observer, response) -> {
            // The expiry is stored before showAward runs, so the view reads the new value if it
            // looks in the store.
            LocalStore.Companion.putLong("invite_award_long", response.getData().getExpireTime());
            getView().showAward(response.getData());
            return Unit.INSTANCE;
        }, null, null, false, true).until(page));
    }

    @Override
    public void hide() {
        hideLoading();
    }

    @Override
    public void showLoading() {
        // The dialog is made on first use and reused after that.
        if (loading == null) {
            loading = new ProgressDialog(getContext());
        }
        loading.show();
    }

    /**
     * Returns Unit so it can serve directly as a Kotlin callback, as load uses it.
     */
    private Unit hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
        return Unit.INSTANCE;
    }
}
