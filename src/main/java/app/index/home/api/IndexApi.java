/*
 * Retrofit endpoints for the bookstore and popularize data, each returning one wrapped response.
 */
package app.index.home.api;

import com.junyue.basic.bean.BaseResponse;
import com.junyue.novel.modules.index.bean.BookstoreBean;
import com.junyue.novel.modules.index.bean.PopularizeAward;
import com.junyue.novel.modules.index.bean.PopularizeBean;
import com.junyue.novel.sharebean.BookStoreColumn;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Server API of the index module.
 */
public interface IndexApi {

    /**
     * The paths have no leading slash, so Retrofit resolves them under the base url's path.
     */
    @GET("api/column")
    Observable<BaseResponse<BookStoreColumn>> getColumn();

    @GET("api/bookstore")
    Observable<BaseResponse<BookstoreBean>> getBookstore(@Query("gender") int gender);

    @GET("api/popularize")
    Observable<BaseResponse<PopularizeBean>> getPopularize(@Query("user_id") int userId);

    @GET("api/popularize/award")
    Observable<BaseResponse<PopularizeAward>> getPopularizeAward(@Query("user_id") int userId);
}
