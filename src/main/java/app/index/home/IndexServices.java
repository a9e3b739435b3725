/*
 * Supplies bookstore list pages to other modules and selects sections in them.
 */
package app.index.home;

import androidx.fragment.app.Fragment;

import com.junyue.novel.sharebean.ReadingPref;

import app.index.me.ClassifyPageFragment;
import app.index.me.ReaderTabFactory;
import app.service.tab.TabSelectService;
import core.global.Global;
import service.FragmentService;

/** The program's own services, registered by the App at start. */
public final class IndexServices implements FragmentService, TabSelectService {

    @Override
    public Fragment getFragment(int position) {
        ReadingPref pref = Global.getInstance().get(ReadingPref.class);
        // A stored reading preference with gender 2 reverses the order; having no preference keeps
        // the order as it is.
        return getFragment(position, pref != null && pref.getGender() == 2);
    }

    @Override
    public Fragment getFragment() {
        return getFragment(0, false);
    }

    @Override
    public Fragment getFragment(int position, boolean reversed) {
        // Reversed maps 0 to 1 and 1 to 0, so with gender 2 position 0 gets page index 1. The page
        // is made with no cover host.
        return ReaderTabFactory.Companion.newInstance(reversed ? 1 - position : position, null);
    }

    @Override
    public void selectTab(Fragment fragment, String tab) {
        // Other fragments are ignored.
        if (fragment instanceof ClassifyPageFragment) {
            ((ClassifyPageFragment) fragment).selectSection(tab);
        }
    }
}
