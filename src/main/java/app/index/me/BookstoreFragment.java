/*
 * Bookstore screen with a tab pager, search bar, indicator and a cover image over a background
 * view, all bound lazily by id. initView moves the search bar below the status bar and starts
 * BookstorePresenter. That presenter's page listener calls loadCover whenever a page with a URL is
 * selected. Creating the presenter sets isVisibleToUser, so refreshCurrentPage and onDestroyView
 * reach the presenter only after initView or another call has built it.
 */
package app.index.me;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import bindview.ViewBinder;

import skin.SkinManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.common.glide.GlideApp;
import app.common.glide.GlideRequest;
import app.common.image.CoverBackgroundListener;
import app.common.ui.BaseFragment;
import app.common.util.ImageUtil;
import app.common.util.ScreenUtil;
import app.common.util.ViewUtil;
import app.index.home.adapter.ReaderPagerAdapter;
import app.index.me.cover.CoverLoader;
import app.resources.LayoutIds;
import app.resources.id;

/**
 * 书城
 */
public final class BookstoreFragment extends BaseFragment implements CoverLoader {

    public final Lazy viewPagerDelegate = ViewBinder.bindView(this, id.viewpager);

    public final ViewPager getViewPager() {
        return (ViewPager) viewPagerDelegate.getValue();
    }

    public final Lazy searchViewDelegate = ViewBinder.bindView(this, id.tv_search);

    public final View getSearchView() {
        return (View) searchViewDelegate.getValue();
    }

    public final Lazy indicatorDelegate = ViewBinder.bindView(this, id.indicator);

    public final MagicIndicator getIndicator() {
        return (MagicIndicator) indicatorDelegate.getValue();
    }

    /**
     * Cover image and background view are the two targets of loadCover: the image receives the
     * picture, and the background gets the cover background listener.
     */
    public final Lazy coverImageDelegate = ViewBinder.bindView(this, id.mIvCover);

    public final ImageView getCoverImage() {
        return (ImageView) coverImageDelegate.getValue();
    }

    public final Lazy coverBgDelegate = ViewBinder.bindView(this, id.mIvCoverBg);

    public final View getCoverBg() {
        return (View) coverBgDelegate.getValue();
    }


    /**
     * Built once on first use without synchronization. The presenter attaches it to the pager and
     * reads the current and selected pages from it.
     */
    public final Lazy pagerAdapterDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ReaderPagerAdapter>() {
        @Override
        public final ReaderPagerAdapter invoke() {
            return new ReaderPagerAdapter(BookstoreFragment.this);
        }
    });

    public final ReaderPagerAdapter getPagerAdapter() {
        return (ReaderPagerAdapter) pagerAdapterDelegate.getValue();
    }

    public final Lazy presenterDelegate = LazyKt.lazy(new Function0<BookstorePresenter>() {
        @Override
        public final BookstorePresenter invoke() {
            // Setting the flag inside this initializer ties it to presenter creation, not to what
            // the user sees: it turns true when the presenter is first built.
            BookstoreFragment.this.isVisibleToUser = true;
            return new BookstorePresenter(BookstoreFragment.this);
        }
    });

    public final BookstorePresenter getBookstorePresenter() {
        return (BookstorePresenter) presenterDelegate.getValue();
    }

    /**
     * refreshCurrentPage and onDestroyView check this so they never create a presenter just to refresh or
     * unregister.
     */
    public boolean isVisibleToUser;

    public BookstoreFragment() {
        super(LayoutIds.fragment_index_bookstore);
    }

    @Override
    public boolean isDarkStatusBar() {
        return SkinManager.getInstance().getCurrentSkin().isDarkStatusBar();
    }


    @Override
    public void initView() {
        // Base setup runs first. Then, from KitKat on, the search bar is moved down by the status
        // bar height, and only after that is the presenter built and initialized.
        super.initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View searchView = getSearchView();
            ViewUtil.setTopOffset(searchView, ViewUtil.getTopOffset(searchView) + ScreenUtil.getStatusBarHeight(getContext()));
        }
        getBookstorePresenter().init();
    }

    /**
     * 方法用于刷新当前内容
     */
    public final void refreshCurrentPage() {
        if (isVisibleToUser) {
            getBookstorePresenter().scrollToTopOrRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isVisibleToUser) {
            getBookstorePresenter().unregisterPrefListener();
        }
    }

    @Override
    public void loadCover(String url, ClassifyPageFragment page) {
        // Loads only when page is the pager's current item, compared by identity, so a cover
        // request from a page that is no longer shown is dropped.
        if (getPagerAdapter().getItem(getViewPager().getCurrentItem()) == page) {
            GlideRequest<Drawable> requestBuilder = GlideApp.with(getCoverImage()).load(ImageUtil.toModel(url));
            // The same URL is converted again for the background listener, which is attached to
            // the background view and set as the request's listener before the load starts.
            CoverBackgroundListener<Drawable> request = CoverBackgroundListener.of(ImageUtil.toModel(url));
            request.setOptions(3, 4, 1);
            request.attachTo(getCoverBg());
            GlideRequest<Drawable> coverRequest = requestBuilder.listener(request);
            // ImageUtil's default options are applied with the hosting activity before the request
            // is sent into the cover image view.
            ImageUtil.applyDefaults(coverRequest, getActivity()).into(getCoverImage());
        }
    }
}
