/*
 * Drives the two-tab pager of BookstoreClassifyFragment. init attaches the fragment's adapter,
 * registers for ReadingPref updates, sends search-bar taps to the search route and builds the
 * title indicator from genderTitles. onChanged keeps the adapter's girl mode and the title order
 * in step with the stored gender. The fragment's onDestroyView ends the registration through
 * unregisterPrefListener.
 */
package app.index.me;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import com.junyue.novel.modules.index.bean.BookstoreBean;
import com.junyue.novel.sharebean.ReadingPref;

import app.common.mvp.BasePresenter;
import app.index.home.contract.BookstoreView;
import app.index.util.IndicatorHelper;

import core.global.Global;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.TitleNavigator;

public final class BookstoreClassifyPresenter extends BasePresenter<BookstoreClassifyFragment> implements Global.Listener<ReadingPref>, BookstoreView {

    public final BookstoreClassifyFragment classifyFragment;

    public TitleNavigator navigator;

    /**
     * Tracks whether genderTitles is currently reversed; onChanged changes both together.
     */
    public boolean isGirlMode;

    public ArrayList<String> genderTitles = new ArrayList<>();

    public BookstoreClassifyPresenter(BookstoreClassifyFragment fragment) {
        super(fragment);
        this.classifyFragment = fragment;
        genderTitles.add("男生");
        genderTitles.add("女生");
    }

    @Override
    public void init() {
        BookstoreClassifyFragment page = BasePresenter.viewOf(this);
        page.getViewPager().setAdapter(page.getPagerAdapter());
        // navigator stays null until setupTitles returns below, which is why onChanged checks it
        // before notifying.
        Global.getInstance().register(ReadingPref.class, this, true);
        classifyFragment.getSearchView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Postcard route = ARouter.getInstance().build("/search/my_search");
                route.navigation(getContext());
            }
        });
        MagicIndicator indicator = getView().getIndicator();
        IndicatorHelper.bindViewPager(indicator, getView().getViewPager());
        // Tapping a title selects the pager item with the same index, so the title list and the
        // adapter's pages need to share one order.
        navigator = IndicatorHelper.setupTitles(indicator, genderTitles, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer index) {
                classifyFragment.getViewPager().setCurrentItem(index);
                return Unit.INSTANCE;
            }
        });
    }


    public final void unregisterPrefListener() {
        Global.getInstance().unregister(ReadingPref.class, this);
    }

    @Override
    public void showBookstore(BookstoreBean bookstoreBean) {
        BookstoreView.DefaultImpls.showBookstore(this, bookstoreBean);
    }

    @Override
    public void onChanged(ReadingPref data) {
        // Only a non-null preference with gender 2 counts as girl mode. The adapter is told the
        // mode on every call, but the titles are reversed in place only when the mode flips. For
        // example, false to true turns boy, girl into girl, boy, and a second gender 2 leaves them
        // alone.
        boolean isGirl = data != null && data.getGender() == 2;
        getView().getPagerAdapter().setGirlMode(isGirl);
        if (isGirlMode != isGirl) {
            CollectionsKt.reverse(genderTitles);
            isGirlMode = isGirl;
            if (navigator != null) {
                navigator.notifyDataSetChanged();
            }
        }
    }

}
