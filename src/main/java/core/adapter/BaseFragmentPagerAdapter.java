/*
 * Makes each page's fragment once, caches it and keeps it added for good. Adds from one pager
 * update are batched into a single transaction, committed at finishUpdate. clearFragments removes
 * every cached fragment and marks it. getItemPosition then reports those marked fragments as gone,
 * so the pager asks getItem again and createFragment builds fresh ones.
 */
package core.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager adapter of fragments made by createFragment and kept once made. clearFragments drops them, so
 * the pager asks for new ones.
 */
public abstract class BaseFragmentPagerAdapter extends PagerAdapter {

    protected final FragmentManager mFm;
    protected Fragment[] mFragments;
    /**
     * Holds the fragments dropped by clearFragments until the pager has asked about each one once.
     */
    protected final List<Fragment> mRemovedFragments = new ArrayList<>();
    private Fragment mCurrentFragment;
    private FragmentTransaction mTransaction;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        mFm = fm;
    }

    public BaseFragmentPagerAdapter(Fragment host) {
        this(host.getChildFragmentManager());
    }

    public abstract Fragment createFragment(int position);

    public Fragment getItem(int position) {
        if (mFragments == null) {
            // The array is sized once from getCount, on the first call.
            mFragments = new Fragment[getCount()];
        }
        if (mFragments[position] == null) {
            mFragments[position] = createFragment(position);
        }
        return mFragments[position];
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public void clearFragments() {
        if (mFragments != null) {
            FragmentTransaction transaction = mFm.beginTransaction();
            for (int i = 0; i < mFragments.length; i++) {
                if (mFragments[i] != null) {
                    mRemovedFragments.add(mFragments[i]);
                    transaction.remove(mFragments[i]);
                    mFragments[i] = null;
                }
            }
            transaction.commitAllowingStateLoss();
            // The pager then calls getItemPosition for each page it holds. That call is what marks
            // the dropped pages for rebuilding.
            notifyDataSetChanged();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (!fragment.isAdded()) {
            if (mTransaction == null) {
                mTransaction = mFm.beginTransaction();
            }
            // Adds are collected here rather than committed one at a time. A page that is already
            // added is returned unchanged.
            mTransaction.add(container.getId(), fragment);
        }
        return fragment;
    }

    /** Pages stay added while they are kept; dropped ones were removed by clearFragments. */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentFragment = (Fragment) object;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mTransaction != null) {
            // The commit happens now rather than later, so the fragments' views exist before
            // isViewFromObject compares them.
            mTransaction.commitNowAllowingStateLoss();
            mTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is matched by the fragment's own root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Each dropped fragment is reported gone only once. For example, after clearing pages 0
        // and 1, the first query for page 0 returns POSITION_NONE and takes it off the list, and
        // any later query returns POSITION_UNCHANGED.
        return mRemovedFragments.remove(object) ? POSITION_NONE : POSITION_UNCHANGED;
    }
}
