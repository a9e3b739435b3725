/*
 * Exposes the fragment a FragmentStateAdapter holds for a page. It sits in the library's package
 * so it can read the adapter's package-private mFragmentManager.
 */
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** A FragmentStateAdapter that can find the fragment it holds at a position (see lazyFragment). */
public abstract class FragmentStateAdapter2 extends FragmentStateAdapter {

    public FragmentStateAdapter2(FragmentActivity activity) {
        super(activity);
    }

    /** The fragment added for this position, null when there is none. */
    Fragment findFragment(int position) {
        // Null until the adapter has added that page.
        return mFragmentManager.findFragmentByTag("f" + getItemId(position));
    }
}
