package app.index.me;

import android.view.View;

import com.junyue.novel.modules.index.bean.BookstoreBean;
import com.junyue.novel.sharebean.ReadingPref;

import app.common.mvp.BasePresenter;
import app.common.pref.PrefManager;
import app.index.home.contract.BookstoreView;
import app.index.util.IndicatorHelper;

import i.v.r_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Switches the bookstore between its boy and girl pages and keeps the tab titles in the matching
 * order.
 */
public final class BookstoreClassifyPresenter extends BasePresenter<BookstoreClassifyFragment> implements PrefManager.OnPrefChangeListener<ReadingPref>, BookstoreView {

    public final BookstoreClassifyFragment classifyFragment;

    public k.a.a.a.f.c.a navigator;

    /**
     * Starts false, matching the initial title order "男生", "女生".
     */
    public boolean isGirlMode;

    public ArrayList<String> genderTitles = new ArrayList<>();

    public BookstoreClassifyPresenter(BookstoreClassifyFragment fragment) {
        super(fragment);
        this.classifyFragment = fragment;
        genderTitles.add("男生");
        genderTitles.add("女生");
    }

    public static final BookstoreClassifyFragment getClassifyFragment(BookstoreClassifyPresenter presenter) {
        return presenter.classifyFragment;
    }

    @Override
    public void init() {
        BookstoreClassifyFragment page = (BookstoreClassifyFragment) BasePresenter.viewOf(this);
        page.getViewPager().setAdapter(page.getPagerAdapter());
        // Registered before navigator is assigned below, so onChanged must cope with a null
        // navigator.
        PrefManager.getInstance().register(ReadingPref.class, this, true);
        classifyFragment.getSearchView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                f.a.a.a.d.a route = f.a.a.a.e.a.b().a("/search/my_search");
                BookstoreClassifyPresenter presenter = BookstoreClassifyPresenter.this;
                presenter.getContext();
                route.a(presenter);
            }
        });
        MagicIndicator indicator = getView().getIndicator();
        IndicatorHelper.bindViewPager(indicator, getView().getViewPager());
        navigator = IndicatorHelper.setupTitles(indicator, genderTitles, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer index) {
                getClassifyFragment(BookstoreClassifyPresenter.this).getViewPager().setCurrentItem(index);
                return Unit.INSTANCE;
            }
        });
    }


    public final void unregisterPrefListener() {
        PrefManager.getInstance().unregister(ReadingPref.class, this);
    }

    @Override
    public void showBookstore(BookstoreBean bookstoreBean) {
        BookstoreView.DefaultImpls.showBookstore(this, bookstoreBean);
    }

    @Override
    public void onChanged(ReadingPref data) {
        // Null prefs count as boy mode; only gender 2 is girl mode.
        boolean isGirl = data != null && data.getGender() == 2;
        // The adapter gets the mode on every change, but the titles are touched only when the mode
        // flips.
        getView().getPagerAdapter().setGirlMode(isGirl);
        if (isGirlMode != isGirl) {
            r_2.e(genderTitles);
            isGirlMode = isGirl;
            if (navigator != null) {
                navigator.a();
            }
        }
    }

}
