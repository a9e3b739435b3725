/*
 * Supplies the two pages inside a BookstoreFragment. These are reader tabs from ReaderTabFactory,
 * ordered by the sex in the stored ReadingPref. createFragment also maps positions 2 and 3 to
 * fragments from FragmentService. If a page cannot be made, an empty Fragment is returned instead.
 * The clearFragments override removes the cached fragments in one transaction and refreshes the
 * pager, so the pages are made again on later access.
 */
package app.index.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.junyue.novel.sharebean.ReadingPref;

import app.index.me.BookstoreFragment;
import app.index.me.ReaderTabFactory;

import core.adapter.BaseFragmentPagerAdapter;
import core.global.Global;
import core.module.ModuleServices;

import service.FragmentService;

public final class ReaderPagerAdapter extends BaseFragmentPagerAdapter {

    public final FragmentService fragmentProvider;

    public final BookstoreFragment host;

    public ReaderPagerAdapter(BookstoreFragment fragment) {
        super(fragment);
        host = fragment;
        fragmentProvider = ModuleServices.get(FragmentService.class);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public void clearFragments() {
        // Only the first getCount slots of the base class's mFragments are cleared.
        int count = getCount();
        Fragment[] fragments = this.mFragments;
        // With no fragment array there is nothing to remove, and the pager is not refreshed.
        if (fragments != null) {
            FragmentTransaction transaction = this.mFm.beginTransaction();
            for (int i = 0; i < count; i++) {
                Fragment fragment = fragments[i];
                // The slot is emptied whether or not it held a fragment.
                fragments[i] = null;
                if (fragment != null) {
                    this.mRemovedFragments.add(fragment);
                    transaction.remove(fragment);
                }
            }
            // commitAllowingStateLoss lets the removal be committed even after the host's state
            // has been saved. notifyDataSetChanged then asks the pager for its pages again.
            transaction.commitAllowingStateLoss();
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment createFragment(int position) {
        int sex;
        Fragment fragment = null;

        if (!(position == 0 || position == 1)) {
            if (position == 2) {
                if (fragmentProvider != null) {
                    fragment = fragmentProvider.getFragment();
                }
            } else if (position == 3) {
                if (fragmentProvider != null) {
                    fragment = fragmentProvider.getFragment(0, true);
                }
            }
        } else {
            Global global = Global.getInstance();
            ReadingPref readingPref = global.get(ReadingPref.class);
            if (readingPref != null) {
                sex = readingPref.getSex();
            } else {
                // If there is no ReadingPref, the value 1 is used, which gives the default tab
                // order.
                sex = 1;
            }
            // A sex of 0 or 1 puts tab 0 at position 0 and tab 1 at position 1. Any other value
            // swaps them, so a sex of 2 puts tab 1 at position 0.
            if (sex == 1 || sex == 0) {
                fragment = position == 0 ? ReaderTabFactory.Companion.newInstance(0, host) : ReaderTabFactory.Companion.newInstance(1, host);
            } else {
                fragment = position == 0 ? ReaderTabFactory.Companion.newInstance(1, host) : ReaderTabFactory.Companion.newInstance(0, host);
            }
        }
        // A null result, such as no FragmentService or an unmapped position, becomes an empty
        // Fragment.
        return fragment != null ? fragment : new Fragment();
    }
}
