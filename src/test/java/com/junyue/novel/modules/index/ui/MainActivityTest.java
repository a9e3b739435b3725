/*
 * Checks that MainActivity's pager holds five fragments in a fixed order, where only the first two
 * swap places according to the main tab index.
 */
package com.junyue.novel.modules.index.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.junyue.novel.modules.index.ui.fragment.IndexBookshelfFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.index.me.BookstoreClassifyFragment;
import app.index.me.BookstoreFragment;
import app.index.me.MeFragment;
import app.index.me.PopularizeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheFivePagesInTheirOrder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.vp_main);
        int main = MainActivity.Companion.getMainTabIndex();
        Class<?>[] expected = new Class<?>[5];
        expected[main] = BookstoreFragment.class;
        // With main 0, the bookstore is page 0 and the bookshelf is page 1; with main 1 they swap.
        // Any other index would put a slot out of range.
        expected[1 - main] = IndexBookshelfFragment.class;
        expected[2] = BookstoreClassifyFragment.class;
        expected[3] = PopularizeFragment.class;
        expected[4] = MeFragment.class;
        assertEquals(5, pager.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            pager.setCurrentItem(i, false);
            // Selecting without animation and idling the main looper lets ViewPager2 create the
            // page, which its adapter tags "f" plus the position.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertEquals(expected[i], page.getClass());
        }
    }
}
