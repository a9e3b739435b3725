package app.index.home.adapter;

import androidx.fragment.app.Fragment;

import core.adapter.BaseFragmentPagerAdapter;
import core.module.ModuleServices;

import service.FragmentService;

public final class IndexPagerAdapter extends BaseFragmentPagerAdapter {


    public final FragmentService fragmentProvider;

    /** Girl mode: the girl page comes first. */
    public boolean girlMode;


    public IndexPagerAdapter(Fragment fragment) {
        super(fragment.getChildFragmentManager());
        // May be null. createFragment then falls back to blank pages.
        fragmentProvider = ModuleServices.get(FragmentService.class);
    }

    @Override
    public Fragment createFragment(int position) {
        // A blank Fragment is returned when no provider exists or it yields null, so a page is
        // never null.
        if (fragmentProvider != null) {
            Fragment fragment = fragmentProvider.getFragment(position);
            if (fragment != null) {
                return fragment;
            }
        }
        return new Fragment();
    }

    /** The pages follow the mode: a flip drops them, so the service makes them again in the new order. */
    public void setGirlMode(boolean girl) {
        if (girlMode != girl) {
            girlMode = girl;
            clearFragments();
        }
    }

    @Override
    public int getCount() {
        // Positions 0 and 1 are the only ones passed to the provider.
        return 2;
    }
}
