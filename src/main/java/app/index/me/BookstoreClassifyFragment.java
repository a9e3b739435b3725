/*
 * Hosts the bookstore's two-tab pager with a search bar and title indicator, with every view
 * looked up lazily by id. Construction passes the layout to the base class and runs presenter
 * injection. initView then moves the search bar below the status bar and hands setup to
 * BookstoreClassifyPresenter, which attaches the pager adapter and reacts to reading-preference
 * changes. selectTab maps an outside tab number to a pager index and, if a tab-select service is
 * registered, passes it the chosen page.
 */
package app.index.me;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.junyue.novel.sharebean.ReadingPref;

import bindview.ViewBinder;

import skin.SkinManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.common.inject.BindPresenter;
import app.common.inject.PresenterInjector;
import app.common.ui.BaseFragment;
import app.common.util.ScreenUtil;
import app.common.util.ViewUtil;
import app.index.home.adapter.IndexPagerAdapter;
import app.index.home.contract.ClassifyPresenterContract;
import app.resources.LayoutIds;
import app.resources.id;
import app.service.tab.TabSelectService;

import core.global.Global;
import core.module.ModuleServices;

/**
 * 书城
 */
@BindPresenter(ClassifyPresenterContract.class)
public final class BookstoreClassifyFragment extends BaseFragment {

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
     * Built once on first use without synchronization. The presenter attaches it to the pager and
     * updates its girl mode in onChanged, and selectTab reads pages from it.
     */
    public final Lazy pagerAdapterDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<IndexPagerAdapter>() {
        @Override
        public final IndexPagerAdapter invoke() {
            return new IndexPagerAdapter(BookstoreClassifyFragment.this);
        }
    });

    public final IndexPagerAdapter getPagerAdapter() {
        return (IndexPagerAdapter) pagerAdapterDelegate.getValue();
    }

    /**
     * Built on first access; getPresenter, initView and onDestroyView all go through this getter.
     */
    public final Lazy presenterDelegate = LazyKt.lazy(new Function0<BookstoreClassifyPresenter>() {
        @Override
        public final BookstoreClassifyPresenter invoke() {
            return new BookstoreClassifyPresenter(BookstoreClassifyFragment.this);
        }
    });

    public final BookstoreClassifyPresenter getClassifyPresenter() {
        return (BookstoreClassifyPresenter) presenterDelegate.getValue();
    }

    public BookstoreClassifyFragment() {
        super(LayoutIds.fragment_index_bookstore_classify);
        PresenterInjector.inject(this);
    }

    @Override
    public boolean isDarkStatusBar() {
        return SkinManager.getInstance().getCurrentSkin().isDarkStatusBar();
    }


    /**
     * Does nothing, because getPresenter returns the lazily built classify presenter instead.
     */
    @Override
    public void injectPresenters() {}

    @Override
    public void initView() {
        // From KitKat on, the status bar height is added to the search bar's current top offset.
        // For example, an offset of 8 with a status bar of 24 becomes 32.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View searchView = getSearchView();
            ViewUtil.setTopOffset(searchView, ViewUtil.getTopOffset(searchView) + ScreenUtil.getStatusBarHeight(getContext()));
        }
        // Runs after the offset change, so the presenter is built here and wires the pager,
        // indicator and search click.
        getClassifyPresenter().init();
    }

    @Override
    public Object getPresenter() {
        return getClassifyPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops reading-preference callbacks once the views are gone, because onChanged reaches
        // into the fragment's pager adapter.
        getClassifyPresenter().unregisterPrefListener();
    }

    /**
     * position is one-based. Outside girl mode, 1 selects pager index 0 and 2 selects index 1.
     */
    public final void selectTab(int position, String tab) {
        ReadingPref prefs = Global.getInstance().get(ReadingPref.class);
        // 女生模式下标签顺序相反
        if (prefs != null && prefs.getGender() == 2) {
            // Trace in girl mode: tab 1 gives 2 - (1 - 1) = 2, then index 1; tab 2 gives 2 - 1 =
            // 1, then index 0. A null preference counts as not girl mode.
            position = 2 - (position - 1);
        }
        position -= 1;
        getViewPager().setCurrentItem(position);
        TabSelectService service = ModuleServices.get(TabSelectService.class);
        if (service != null) {
            // The page at the final index goes to the service along with the tab name. If no
            // service is registered, only the pager moves.
            Fragment fragment = getPagerAdapter().getItem(position);
            service.selectTab(fragment, tab);
        }
    }
}
