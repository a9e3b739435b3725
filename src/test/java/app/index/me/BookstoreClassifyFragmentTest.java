/*
 * Opens MainActivity at position 2, whose fragment is a BookstoreClassifyFragment. Its two gender
 * pages must come from the module's FragmentService and follow the ReadingPref held in Global, and
 * selectTab must scroll a named section into view. The short 320dp screen pushes later sections
 * below the fold, so the scrolling can be observed. ReadingPref is nulled around each test, so
 * every test starts with the boy page first.
 */
package app.index.me;

import static app.index.me.BookstoreFragmentTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.junyue.novel.modules.index.ui.MainActivity;
import com.junyue.novel.sharebean.ReadingPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import app.LocalServer;
import app.Routes;
import core.global.Global;
import core.module.ModuleServices;
import service.FragmentService;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h320dp")
public class BookstoreClassifyFragmentTest {

    private ActivityController<MainActivity> controller;
    private BookstoreClassifyFragment classify;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        Global.getInstance().put(ReadingPref.class, null);
        controller = LocalServer.open(2);
        // The cast fails at once if position 2 holds another fragment type.
        classify = (BookstoreClassifyFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f2");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        Global.getInstance().put(ReadingPref.class, null);
    }

    /**
     * A page's getPosition is the gender it loads (0 boy, 1 girl), which is independent of its
     * item index in the pager.
     */
    private ClassifyPageFragment page(int item) {
        return (ClassifyPageFragment) classify.getPagerAdapter().getItem(item);
    }

    @Test
    public void theGenderPagesComeFromTheServiceAndLoad() throws Exception {
        // assertSame shows the adapter holds the service instance itself as its page source.
        assertSame(ModuleServices.get(FragmentService.class), classify.getPagerAdapter().fragmentProvider);
        assertEquals(List.of("男生", "女生"), titles(classify.getIndicator()));
        assertEquals(0, page(0).getPosition());
        assertEquals(1, page(1).getPosition());
        // The awaited strings are section titles from each gender's served data, so the wait ends
        // only once both pages have loaded.
        LocalServer.await(() -> page(0).getAdapter().rows.contains("热门推荐") && page(1).getAdapter().rows.contains("言情精选"));
    }

    @Test
    public void aGenderChangeFlipsTitlesAndPagesOnce() throws Exception {
        // Storing pref 2 makes the fragment post a rebuild; idling runs it, after which item 0 is
        // the girl page, position 1.
        Global.getInstance().put(ReadingPref.class, new ReadingPref(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("女生", "男生"), titles(classify.getIndicator()));
        assertEquals(1, page(0).getPosition());
        // Storing the same gender again must not flip the order a second time.
        Global.getInstance().put(ReadingPref.class, new ReadingPref(2));
        assertEquals(List.of("女生", "男生"), titles(classify.getIndicator()));
        Global.getInstance().put(ReadingPref.class, new ReadingPref(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("男生", "女生"), titles(classify.getIndicator()));
        assertEquals(0, page(0).getPosition());
        // The dropped pages' loads were still running: they end without touching the pages.
        LocalServer.await(() -> page(0).getAdapter().getItemCount() > 0 && page(1).getAdapter().getItemCount() > 0);
    }

    @Test
    public void selectTabShowsTheNamedSectionOfTheGenderPageInBothModes() throws Exception {
        // The tab argument is a ReadingPref-style gender, 1 boy and 2 girl. It selects whichever
        // item holds that gender: girl is item 1 in the default order and item 0 once girl comes
        // first.
        assertSelects(2, "完结经典", 1, 1);
        Global.getInstance().put(ReadingPref.class, new ReadingPref(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertSelects(2, "完结经典", 0, 1);
        assertSelects(1, "新书上架", 1, 0);
    }

    /**
     * Passes when the section's row is past the top, the list has scrolled off row 0, and the row
     * lies between the first visible and last fully visible rows. For example, row 5 with rows 3
     * to 7 showing passes.
     */
    private void assertSelects(int tab, String section, int item, int gender) throws Exception {
        classify.selectTab(tab, section);
        assertEquals(item, classify.getViewPager().getCurrentItem());
        ClassifyPageFragment page = page(item);
        assertEquals(gender, page.getPosition());
        LocalServer.await(() -> {
            LinearLayoutManager layout = (LinearLayoutManager) page.getRecyclerView().getLayoutManager();
            int row = page.getAdapter().rows.indexOf(section);
            return row > 0 && layout.findFirstVisibleItemPosition() > 0 && layout.findFirstVisibleItemPosition() <= row
                    && layout.findLastCompletelyVisibleItemPosition() >= row;
        });
    }

    @Test
    public void searchOpensTheSearchRoute() throws Exception {
        // The search page belongs to another module, so ARouter loses the route and last() is this
        // click's postcard.
        Routes.record();
        classify.getSearchView().performClick();
        assertEquals("/search/my_search", Routes.last().getPath());
    }
}
