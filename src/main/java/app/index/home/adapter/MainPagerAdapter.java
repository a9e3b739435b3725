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
 * getMainTabIndex. 2 is the column, 3 the rank and 4 the channel page.
 */
public final class MainPagerAdapter extends FragmentStateAdapter2 {

    public final FragmentActivity activity;

    public MainPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        activity = fragmentActivity;
        // Each lazy is registered with the position it serves. The index and bookshelf positions
        // are read once here from getMainTabIndex.
        columnFragmentLazy = _FragmentStateAdapterExtKt.lazyFragment(this, 2, ColumnFragmentFactory.INSTANCE);
        indexFragmentLazy = _FragmentStateAdapterExtKt.lazyFragment(this, getMainTabIndex(), IndexFragmentFactory.INSTANCE);
        bookshelfFragmentLazy = _FragmentStateAdapterExtKt.lazyFragment(this, getBookshelfIndex(), BookshelfFragmentFactory.INSTANCE);
        channelFragmentLazy = _FragmentStateAdapterExtKt.lazyFragment(this, 4, ChannelFragmentFactory.INSTANCE);
        rankFragmentLazy = _FragmentStateAdapterExtKt.lazyFragment(this, 3, RankFragmentFactory.INSTANCE);
    }

    public final int getMainTabIndex() {
        // Any host other than MainActivity puts the bookstore at position 0.
        return activity instanceof MainActivity ? MainActivity.Companion.getMainTabIndex() : 0;
    }

    public final int getBookshelfIndex() {
        // Always the other of 0 and 1. A main index of 1 gives 0, and any other value gives 1.
        return getMainTabIndex() == 1 ? 0 : 1;
    }

    /**
     * The getters below return the lazily created fragment for their slot, so repeated calls
     * return the same instance.
     */
    public final BookstoreFragment getIndexFragment() {
        return (BookstoreFragment) indexFragmentLazy.getValue();
    }

    public final IndexBookshelfFragment getBookshelfFragment() {
        return (IndexBookshelfFragment) bookshelfFragmentLazy.getValue();
    }

    public final BookstoreClassifyFragment getColumnFragment() {
        return (BookstoreClassifyFragment) columnFragmentLazy.getValue();
    }

    public final MeFragment getChannelFragment() {
        return (MeFragment) channelFragmentLazy.getValue();
    }

    public final PopularizeFragment getRankFragment() {
        return (PopularizeFragment) rankFragmentLazy.getValue();
    }


    @Override
    public int getItemCount() {
        // Must match the positions 0 to 4 handled in createFragment.
        return 5;
    }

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

    public static final class ChannelFragmentFactory extends Lambda<MeFragment> implements Function0<MeFragment> {

        public static final ChannelFragmentFactory INSTANCE = new ChannelFragmentFactory();

        public ChannelFragmentFactory() {
            super(0);
        }
        @Override
        public final MeFragment invoke() {
            return new MeFragment();
        }
    }

    public static final class ColumnFragmentFactory extends Lambda<BookstoreClassifyFragment> implements Function0<BookstoreClassifyFragment> {

        public static final ColumnFragmentFactory INSTANCE = new ColumnFragmentFactory();

        public ColumnFragmentFactory() {
            super(0);
        }
        @Override
        public final BookstoreClassifyFragment invoke() {
            return new BookstoreClassifyFragment();
        }
    }

    public static final class RankFragmentFactory extends Lambda<PopularizeFragment> implements Function0<PopularizeFragment> {

        public static final RankFragmentFactory INSTANCE = new RankFragmentFactory();

        public RankFragmentFactory() {
            super(0);
        }
        @Override
        public final PopularizeFragment invoke() {
            return new PopularizeFragment();
        }
    }

    public final Lazy columnFragmentLazy;

    public final Lazy indexFragmentLazy;

    public final Lazy bookshelfFragmentLazy;

    public final Lazy channelFragmentLazy;

    public final Lazy rankFragmentLazy;

    @Override
    public Fragment createFragment(int position) {
        if (position != 0 && position != 1) {
            if (position == 2) {
                return getColumnFragment();
            }
            if (position == 3) {
                return getRankFragment();
            }
            // Any position outside 0 to 4 gets a blank Fragment.
            if (position != 4) {
                return new Fragment();
            }
            return getChannelFragment();
        } else if (getMainTabIndex() == position) {
            return getIndexFragment();
        } else {
            return getBookshelfFragment();
        }
    }
}
