/*
 * Serves the five main screens to a ViewPager2. Each fragment is made once, through a Lazy that
 * lazyFragment ties to a position, with a singleton factory as its supplier. The getters, and
 * createFragment through them, hand back that cached instance each time. The bookstore and
 * bookshelf swap positions 0 and 1 according to MainActivity's main tab index. Under any other
 * host activity the bookstore is at 0 and the bookshelf at 1.
 */
package app.index.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter2;
import androidx.viewpager2.adapter._FragmentStateAdapterExtKt;

import com.junyue.novel.modules.index.ui.MainActivity;
import com.junyue.novel.modules.index.ui.fragment.IndexBookshelfFragment;

import app.index.me.BookstoreClassifyFragment;
import app.index.me.BookstoreFragment;
import app.index.me.MeFragment;
import app.index.me.PopularizeFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Five pages. Positions 0 and 1 hold the bookstore and the bookshelf, in an order set by
 * getMainTabIndex. 2 is the classify bookstore, 3 the popularize page and 4 the me page.
 */
public final class MainPagerAdapter extends FragmentStateAdapter2 {

    public final FragmentActivity activity;

    public MainPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        activity = fragmentActivity;
        // Position values are fixed here from the main tab index at construction. createFragment
        // reads the index again each time it is called.
        classifyFragmentLazy = _FragmentStateAdapterExtKt.lazyFragment(this, 2, ClassifyFragmentFactory.INSTANCE);
        indexFragmentLazy = _FragmentStateAdapterExtKt.lazyFragment(this, getMainTabIndex(), IndexFragmentFactory.INSTANCE);
        bookshelfFragmentLazy = _FragmentStateAdapterExtKt.lazyFragment(this, getBookshelfIndex(), BookshelfFragmentFactory.INSTANCE);
        meFragmentLazy = _FragmentStateAdapterExtKt.lazyFragment(this, 4, MeFragmentFactory.INSTANCE);
        popularizeFragmentLazy = _FragmentStateAdapterExtKt.lazyFragment(this, 3, PopularizeFragmentFactory.INSTANCE);
    }

    public final int getMainTabIndex() {
        // The index is read only when the host is a MainActivity. Otherwise it is 0, which puts
        // the bookstore at position 0.
        return activity instanceof MainActivity ? MainActivity.Companion.getMainTabIndex() : 0;
    }

    public final int getBookshelfIndex() {
        // Gives the other of the two slots: an index of 1 puts the bookshelf at 0. Any other
        // index, 0 included, puts it at 1.
        return getMainTabIndex() == 1 ? 0 : 1;
    }

    public final BookstoreFragment getIndexFragment() {
        // The cast holds because IndexFragmentFactory only ever builds a BookstoreFragment.
        return (BookstoreFragment) indexFragmentLazy.getValue();
    }

    public final IndexBookshelfFragment getBookshelfFragment() {
        return (IndexBookshelfFragment) bookshelfFragmentLazy.getValue();
    }

    public final BookstoreClassifyFragment getClassifyFragment() {
        return (BookstoreClassifyFragment) classifyFragmentLazy.getValue();
    }

    public final MeFragment getMeFragment() {
        return (MeFragment) meFragmentLazy.getValue();
    }

    public final PopularizeFragment getPopularizeFragment() {
        return (PopularizeFragment) popularizeFragmentLazy.getValue();
    }


    @Override
    public int getItemCount() {
        // This count must match the positions createFragment maps: 0 to 4.
        return 5;
    }

    /**
     * Each factory is a stateless singleton that builds a new fragment on every call. Its Lazy
     * calls it at most once per adapter.
     */
    public static final class IndexFragmentFactory extends Lambda<BookstoreFragment> implements Function0<BookstoreFragment> {

        public static final IndexFragmentFactory INSTANCE = new IndexFragmentFactory();

        public IndexFragmentFactory() {
            super(0);
        }
        @Override
        public final BookstoreFragment invoke() {
            return new BookstoreFragment();
        }
    }

    /**
     * Supplies the bookshelf fragment for whichever of positions 0 and 1 the bookstore does not
     * take.
     */
    public static final class BookshelfFragmentFactory extends Lambda<IndexBookshelfFragment> implements Function0<IndexBookshelfFragment> {

        public static final BookshelfFragmentFactory INSTANCE = new BookshelfFragmentFactory();

        public BookshelfFragmentFactory() {
            super(0);
        }
        @Override
        public final IndexBookshelfFragment invoke() {
            return new IndexBookshelfFragment();
        }
    }

    /**
     * Supplies the me page for position 4.
     */
    public static final class MeFragmentFactory extends Lambda<MeFragment> implements Function0<MeFragment> {

        public static final MeFragmentFactory INSTANCE = new MeFragmentFactory();

        public MeFragmentFactory() {
            super(0);
        }
        @Override
        public final MeFragment invoke() {
            return new MeFragment();
        }
    }

    /**
     * Supplies the classify bookstore for position 2.
     */
    public static final class ClassifyFragmentFactory extends Lambda<BookstoreClassifyFragment> implements Function0<BookstoreClassifyFragment> {

        public static final ClassifyFragmentFactory INSTANCE = new ClassifyFragmentFactory();

        public ClassifyFragmentFactory() {
            super(0);
        }
        @Override
        public final BookstoreClassifyFragment invoke() {
            return new BookstoreClassifyFragment();
        }
    }

    /**
     * Supplies the popularize page for position 3.
     */
    public static final class PopularizeFragmentFactory extends Lambda<PopularizeFragment> implements Function0<PopularizeFragment> {

        public static final PopularizeFragmentFactory INSTANCE = new PopularizeFragmentFactory();

        public PopularizeFragmentFactory() {
            super(0);
        }
        @Override
        public final PopularizeFragment invoke() {
            return new PopularizeFragment();
        }
    }

    /**
     * These Lazy fields are assigned in the constructor, even though they are declared below it.
     * The getters cast their values to the factory's fragment type.
     */
    public final Lazy classifyFragmentLazy;

    public final Lazy indexFragmentLazy;

    public final Lazy bookshelfFragmentLazy;

    public final Lazy meFragmentLazy;

    public final Lazy popularizeFragmentLazy;

    @Override
    public Fragment createFragment(int position) {
        // Positions 2 to 4 are fixed. Positions 0 and 1 depend on the main tab index.
        if (position != 0 && position != 1) {
            if (position == 2) {
                return getClassifyFragment();
            }
            if (position == 3) {
                return getPopularizeFragment();
            }
            if (position != 4) {
                // Only a position outside 0 to 4 reaches this line, and it gets an empty Fragment.
                return new Fragment();
            }
            return getMeFragment();
        } else if (getMainTabIndex() == position) {
            return getIndexFragment();
        } else {
            return getBookshelfFragment();
        }
    }
}
