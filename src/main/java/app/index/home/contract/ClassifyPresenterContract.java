/*
 * Fetches the bookstore for one page's gender and reports the loading state and the result to its
 * view.
 */
package app.index.home.contract;

import com.junyue.basic.bean.BaseResponse;
import com.junyue.novel.modules.index.bean.BookstoreBean;

import app.common.mvp.BasePresenter;
import app.index.home.api.IndexApi;
import core.config.ApiConfig;
import core.rx.ObserverFactory;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import net.ApiClients;

/**
 * Loads a gender's bookstore from the server into a BookstoreView, with the loading state around it, while the
 * page's view lives.
 */
public class ClassifyPresenterContract extends BasePresenter<BookstoreView> {

    public ClassifyPresenterContract(BookstoreView view) {
        super(view);
    }

    /** Position 0 is the boy page (gender 1), 1 the girl page (gender 2). */
    public void loadPage(int position) {
        // Read once, so every callback reports to the same view.
        BookstoreView view = getView();
        view.showLoading(null);
        // Positions map to genders by adding 1, and the request runs on the io scheduler.
        // getViewLifecycleOwner throws when the page has no view, so call this only while the view
        // exists.
        ApiClients.of(ApiConfig.INSTANCE.getBaseUrl()).create(IndexApi.class).getBookstore(position + 1)
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverFactory.<BaseResponse<BookstoreBean>>create(null, (observer, response) -> {
                    // Shows the data. Loading is hidden only in the error callback and the
                    // callback that takes no argument.
                    view.showBookstore(response.getData());
                    return Unit.INSTANCE;
                }, (observer, e) -> {
                    view.hideLoading(null);
                    return Unit.INSTANCE;
                }, observer -> {
                    view.hideLoading(null);
                    return Unit.INSTANCE;
                }, true, true).until(getFragment().getViewLifecycleOwner()));
    }
}
