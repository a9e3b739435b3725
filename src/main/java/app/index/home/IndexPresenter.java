/*
 * Registers as the "index" module and, on init, fetches the bookstore column on a background
 * thread while it sets up LocalStore and, if the cached AppConfig allows it, the third-party SDK.
 * The API client is built once, on the first getApi call, from ApiConfig's base URL. On success
 * ColumnSaver stores the response data in Global under BookStoreColumn.class. On failure
 * ErrorHandler waits for the network to be available, then calls loadColumn again, so retries go
 * on for as long as fetches keep failing.
 */
package app.index.home;

import com.junyue.basic.app.App;
import com.junyue.basic.bean.BaseResponse;
import com.junyue.novel.sharebean.BookStoreColumn;
import com.junyue.repository.bean.AppConfig;

import app.data.LocalStore;
import app.index.home.api.IndexApi;

import core.config.ApiConfig;
import core.global.Global;
import core.module.BaseModule;
import core.network.NetworkMonitor;
import core.rx.ObserverFactory;
import core.thread.ThreadUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.ApiClients;

import thirdparty.ThirdPartySdk;

public final class IndexPresenter extends BaseModule {


    /**
     * Kotlin's lazy runs ApiFactory only on the first getValue and caches the result, so every
     * later getApi call returns the same client.
     */
    public final Lazy apiLazy = LazyKt.lazy(ApiFactory.INSTANCE);

    public static final class ApiFactory extends Lambda<IndexApi> implements Function0<IndexApi> {

        public static final ApiFactory INSTANCE = new ApiFactory();

        public ApiFactory() {
            super(0);
        }
        @Override
        public final IndexApi invoke() {
            // The base URL is read just once, when the client is first built. Later changes to
            // ApiConfig do not reach this client.
            return ApiClients.of(ApiConfig.INSTANCE.getBaseUrl()).create(IndexApi.class);
        }
    }

    public final IndexApi getApi() {
        return (IndexApi) apiLazy.getValue();
    }

    public final void initThirdParty() {
        AppConfig config = Global.getInstance().get(AppConfig.class);
        Integer enable = null;
        // Either object may be missing. With no AppConfig or no third-party config, enable stays
        // null and the SDK is not started.
        AppConfig.ThirdPartyConfig thirdPartyConfig = config != null ? config.getThirdPartyConfig() : null;
        if (thirdPartyConfig != null) {
            enable = thirdPartyConfig.getEnable();
        }
        // The SDK starts only for a non-null, non-zero flag: 1 starts it, while 0 or a missing
        // flag skips it. thirdPartyConfig is non-null here because enable is only set when it is.
        if (enable != null && enable.intValue() != 0) {
            ThirdPartySdk.Companion.init(App.getInstance(), thirdPartyConfig.getAppId(), thirdPartyConfig.getAppKey());
        }
    }

    @Override
    public String getName() {
        return "index";
    }

    @Override
    public void init() {
        // Only the column fetch runs off the calling thread. LocalStore and initThirdParty run at
        // once on the caller's thread and do not wait for the fetch.
        ThreadUtils.execute(new Runnable() {
            @Override
            public final void run() {
                loadColumn();
            }
        });
        LocalStore.Companion.init(App.getInstance());
        initThirdParty();
    }


    public final void loadColumn() {
        // ColumnSaver is the success callback and a new ErrorHandler the failure callback.
        // ErrorHandler is an inner class, so it can call this presenter's loadColumn.
        getApi().getColumn().subscribe(ObserverFactory.create(null, ColumnSaver.INSTANCE, new ErrorHandler(), null, false, true));
    }

    public static final class ColumnSaver extends Lambda implements Function2 {
        public static final ColumnSaver INSTANCE = new ColumnSaver();

        public ColumnSaver() {
            super(2);
        }

        public final void saveColumn(ObserverFactory<BaseResponse<BookStoreColumn>> receiver, BaseResponse<BookStoreColumn> response) {
            // Each success replaces whatever column Global held before.
            Global.getInstance().put(BookStoreColumn.class, response.getData());
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Casts the untyped Function2 arguments to the types saveColumn expects.
            saveColumn((ObserverFactory) obj, (BaseResponse<BookStoreColumn>) obj2);
            return Unit.INSTANCE;
        }
    }

    /** On failure, loads the column again once the network is available. */
    public final class ErrorHandler extends Lambda implements Function2 {

        public ErrorHandler() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Casts the untyped arguments so handleError gets the observer and the error.
            handleError((ObserverFactory) obj, (Throwable) obj2);
            return Unit.INSTANCE;
        }

        public final void handleError(ObserverFactory<BaseResponse<BookStoreColumn>> receiver, Throwable e) {
            // Each failure registers a new listener.
            NetworkMonitor.getInstance().register(new NetworkMonitor.OnNetworkChangedListener() {
                @Override
                public void onNetworkChanged(NetworkMonitor.NetworkState network) {
                    if (network.isAvailable()) {
                        // Unregisters before reloading, so one listener starts at most one reload.
                        // If that reload fails, it registers a fresh listener.
                        NetworkMonitor.getInstance().unregister(this);
                        loadColumn();
                    }
                }
            });
        }
    }

}
