/*
 * Sets up and drives BookstoreFragment's tab pager. init registers for ReadingPref changes, fills
 * titles from a string array and attaches the adapter with a page listener that asks the fragment
 * for a cover. It also routes search-bar taps to search and builds the title indicator. When the
 * stored gender flips, onChanged reverses the gender icon and value lists, drops the adapter's
 * fragments and reloads the titles in reversed order before refreshing the indicator.
 * scrollToTopOrRefresh lets the fragment either scroll the visible list to the top or refresh it.
 */
package app.index.me;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import com.junyue.novel.sharebean.ReadingPref;

import app.R;
import app.common.mvp.BasePresenter;
import app.index.util.IndicatorHelper;
import app.resources.ArrayIds;

import core.global.Global;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.TitleNavigator;

public final class BookstorePresenter extends BasePresenter<BookstoreFragment> implements Global.Listener<ReadingPref> {

    public final BookstoreFragment bookstoreFragment;

    public BookstorePresenter(BookstoreFragment fragment) {
        super(fragment);
        this.bookstoreFragment = fragment;
        // Both gender lists start in boy, girl order to match isGirlMode being false; onChanged
        // reverses them only when the mode flips.
        this.titles = new ArrayList<>();
        this.genderIcons = new ArrayList<>();
        this.genderValues = new ArrayList<>();
        genderIcons.add(R.drawable.ic_index_bookstore_gender_boy);
        genderIcons.add(R.drawable.ic_index_bookstore_gender_girl);
        genderValues.add(1);
        genderValues.add(2);
    }

    /**
     * Starts false, matching the order in which the gender lists and the first titles are built.
     */
    public boolean isGirlMode;

    public TitleNavigator navigator;

    /**
     * Final, so the list handed to setupTitles in init stays the same object; loadTabTitles
     * refills it in place.
     */
    public final List<String> titles;

    public final ArrayList<Integer> genderIcons;

    public final ArrayList<Integer> genderValues;

    @Override
    public void init() {
        // Registration comes before loadTabTitles, so the titles follow whatever isGirlMode holds
        // once registration returns. navigator stays null until setupTitles below assigns it, and
        // onChanged checks for that.
        Global.getInstance().register(ReadingPref.class, this, true);
        loadTabTitles();
        setupViewPager();
        bookstoreFragment.getSearchView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Postcard route = ARouter.getInstance().build("/search/my_search");
                route.navigation(getContext());
            }
        });
        MagicIndicator indicator = getView().getIndicator();
        IndicatorHelper.bindViewPager(indicator, getView().getViewPager());
        navigator = IndicatorHelper.setupTitles(indicator, titles, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer index) {
                bookstoreFragment.getViewPager().setCurrentItem(index);
                return Unit.INSTANCE;
            }
        });
    }

    public final void scrollToTopOrRefresh() {
        Fragment page = bookstoreFragment.getPagerAdapter().getCurrentFragment();
        // Anything other than a ClassifyPageFragment, or a page that is not visible, is ignored.
        ClassifyPageFragment classifyPage = page instanceof ClassifyPageFragment ? (ClassifyPageFragment) page : null;
        if (classifyPage != null && classifyPage.isPageVisible()) {
            RecyclerView recyclerView = classifyPage.getRecyclerView();
            // 列表还能向上滚动时回到顶部，否则刷新当前页
            if (recyclerView.canScrollVertically(-1)) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                // The spinner appears right away, and 500 ms later RefreshRunnable reloads the
                // page and hides the spinner.
                classifyPage.getRefreshLayout().setRefreshing(true);
                postDelayed(new RefreshRunnable(classifyPage), 500L);
            }
        }
    }


    public final void unregisterPrefListener() {
        Global.getInstance().unregister(ReadingPref.class, this);
    }

    public final void setupViewPager() {
        bookstoreFragment.getViewPager().setAdapter(bookstoreFragment.getPagerAdapter());
        bookstoreFragment.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only ClassifyPageFragment pages with a non-null URL trigger a cover load. The
                // fragment then ignores the load unless that page is still the current item.
                Fragment fragment = bookstoreFragment.getPagerAdapter().getItem(position);
                if (fragment instanceof ClassifyPageFragment) {
                    ClassifyPageFragment pageFragment = (ClassifyPageFragment) fragment;
                    String url = pageFragment.getPageUrl();
                    if (url != null) {
                        bookstoreFragment.loadCover(url, pageFragment);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    /**
     * Girl mode takes the reversed title array; a copy of the resource array becomes a mutable list.
     */
    public final void loadTabTitles() {
        List<String> tempTitles;
        if (!isGirlMode) {
            // Each branch copies its string array into a new mutable list before the shared titles
            // list is touched.
            tempTitles = CollectionsKt.mutableListOf(getResources().getStringArray(ArrayIds.book_store_tab_titles));
        } else {
            tempTitles = CollectionsKt.mutableListOf(getResources().getStringArray(ArrayIds.book_store_tab_titles_reversal));
        }
        // Cleared and refilled rather than replaced, so the list object that init passed to
        // setupTitles carries the new titles.
        titles.clear();
        titles.addAll(tempTitles);
    }

    @Override
    public void onChanged(ReadingPref data) {
        // Gender 2 means girl mode, and a null preference counts as boy mode. Icons and values are
        // reversed together so each index keeps its matching pair; after a flip, index 0 holds the
        // girl icon and value 2.
        boolean isGirl = data != null && data.getGender() == 2;
        if (isGirlMode != isGirl) {
            CollectionsKt.reverse(genderIcons);
            CollectionsKt.reverse(genderValues);
            isGirlMode = isGirl;
            // Old fragments are dropped when the order flips; navigator.notifyDataSetChanged() runs last, after the
            // titles are in their new order.
            getView().getPagerAdapter().clearFragments();
            loadTabTitles();
            if (navigator != null) {
                navigator.notifyDataSetChanged();
            }
        }
    }
}
