/*
 * Opens MainActivity on its main tab, whose fragment is a BookstoreFragment holding two
 * ClassifyPageFragment gender pages. Checks cover the page order against ReadingPref, a page's
 * spinner and pull-to-refresh, and refreshCurrentPage's choice between scrolling up and reloading.
 * They also cover the header cover, taken from the current page only, and the search route. Native
 * graphics give real bitmap pixels, so cover colours can be sampled. page() and titles() are
 * package-level so the classify fragment test reuses them.
 */
package app.index.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.junyue.novel.modules.index.bean.BookstoreBean;
import com.junyue.novel.modules.index.ui.MainActivity;
import com.junyue.novel.sharebean.ReadingPref;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.LocalServer;
import app.Routes;
import app.index.indicator.IndicatorTabView;
import core.global.Global;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h480dp")
public class BookstoreFragmentTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        // With no stored pref the boy page comes first, unless a test stores one before launch().
        Global.getInstance().put(ReadingPref.class, null);
    }

    @After
    public void tearDown() {
        // controller is set by launch(), which every test here calls.
        controller.pause().stop().destroy();
        Global.getInstance().put(ReadingPref.class, null);
    }

    /**
     * Returns only after both pages have rows, so every test starts from loaded pages.
     */
    private BookstoreFragment launch() throws Exception {
        controller = LocalServer.open(MainActivity.Companion.getMainTabIndex());
        BookstoreFragment bookstore = (BookstoreFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("f" + MainActivity.Companion.getMainTabIndex());
        LocalServer.await(() -> page(bookstore, 0).getAdapter().getItemCount() > 0 && page(bookstore, 1).getAdapter().getItemCount() > 0);
        return bookstore;
    }

    static ClassifyPageFragment page(BookstoreFragment bookstore, int item) {
        return (ClassifyPageFragment) bookstore.getPagerAdapter().getItem(item);
    }

    static List<String> titles(MagicIndicator indicator) {
        // Walks two first-child levels down to the strip of tab views; each strip child is cast to
        // IndicatorTabView.
        ViewGroup strip = (ViewGroup) ((ViewGroup) indicator.getChildAt(0)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((IndicatorTabView) strip.getChildAt(i)).titleView.getText().toString());
        }
        return titles;
    }

    @Test
    public void titlesAndPagesFollowTheReadingGender() throws Exception {
        // The pref is stored before launch, so the pages are built girl first from the start
        // rather than flipped later.
        Global.getInstance().put(ReadingPref.class, new ReadingPref(2));
        BookstoreFragment bookstore = launch();
        assertEquals(List.of("女生", "男生"), titles(bookstore.getIndicator()));
        assertEquals(1, page(bookstore, 0).getPosition());
        assertEquals(0, page(bookstore, 1).getPosition());
        ViewGroup strip = (ViewGroup) ((ViewGroup) bookstore.getIndicator().getChildAt(0)).getChildAt(0);
        ((IndicatorTabView) strip.getChildAt(1)).containerView.performClick();
        assertEquals(1, bookstore.getViewPager().getCurrentItem());
    }

    @Test
    public void aGenderChangeFlipsTitlesAndPages() throws Exception {
        BookstoreFragment bookstore = launch();
        assertEquals(List.of("男生", "女生"), titles(bookstore.getIndicator()));
        ClassifyPageFragment boyPage = page(bookstore, 0);
        assertEquals(0, boyPage.getPosition());

        Global.getInstance().put(ReadingPref.class, new ReadingPref(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("女生", "男生"), titles(bookstore.getIndicator()));
        assertEquals(1, page(bookstore, 0).getPosition());
        assertEquals(0, page(bookstore, 1).getPosition());
        // assertNotSame shows the flip builds new page fragments rather than moving the old boy
        // page to item 1.
        assertNotSame(boyPage, page(bookstore, 1));

        Global.getInstance().put(ReadingPref.class, new ReadingPref(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("男生", "女生"), titles(bookstore.getIndicator()));
        assertEquals(0, page(bookstore, 0).getPosition());
    }

    @Test
    public void aListPageLoadsUnderTheSpinnerAndPullToRefreshReloads() throws Exception {
        ClassifyPageFragment page = page(launch(), 0);
        assertTrue(rows(page).contains("剑指苍穹 · 风行者"));
        assertFalse(page.getRefreshLayout().isRefreshing());

        // Emptying the sections makes the item count zero, so the reload shows up as the count
        // rising again.
        page.getAdapter().setBookstore(new Gson().fromJson("{\"sections\":[]}", BookstoreBean.class));
        // SwipeRefreshLayout keeps its listener in the private mListener field; calling it
        // directly stands in for a pull gesture without simulating touches.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.getRefreshLayout())).onRefresh();
        // The page turns the spinner on when the refresh starts and off when the load ends.
        assertTrue(page.getRefreshLayout().isRefreshing());
        LocalServer.await(() -> page.getAdapter().getItemCount() > 0);
        assertFalse(page.getRefreshLayout().isRefreshing());
    }

    @Test
    public void refreshCurrentPageScrollsUpOrReloadsHalfASecondLater() throws Exception {
        BookstoreFragment bookstore = launch();
        ClassifyPageFragment page = page(bookstore, 0);
        // After scrolling 300px down the list can scroll up, which is the scrolled case.
        page.getRecyclerView().scrollBy(0, 300);
        assertTrue(page.getRecyclerView().canScrollVertically(-1));
        bookstore.refreshCurrentPage();
        // Two seconds of looper time let the scroll back to the top finish, and the spinner must
        // stay off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(page.getRecyclerView().canScrollVertically(-1));
        assertFalse(page.getRefreshLayout().isRefreshing());

        // With an empty list, refreshCurrentPage shows the spinner at once but holds the load
        // back. After 490 ms of looper time the list is still empty, and the wait then lets the
        // delayed load run.
        page.getAdapter().setBookstore(new Gson().fromJson("{\"sections\":[]}", BookstoreBean.class));
        bookstore.refreshCurrentPage();
        assertTrue(page.getRefreshLayout().isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(490));
        assertEquals(0, page.getAdapter().getItemCount());
        LocalServer.await(() -> page.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theHeaderShowsTheCoverOfTheCurrentPageOnly() throws Exception {
        BookstoreFragment bookstore = launch();
        // Both the cover image and the header background must become bitmaps loaded for page 0.
        LocalServer.await(() -> bookstore.getCoverImage().getDrawable() instanceof BitmapDrawable
                && bookstore.getCoverBg().getBackground() instanceof BitmapDrawable);
        assertTrue(isBlue(bookstore.getCoverImage().getDrawable()));
        assertTrue(isBlue(bookstore.getCoverBg().getBackground()));

        Drawable shown = bookstore.getCoverImage().getDrawable();
        // A cover load for page 1 while page 0 is current must not change the header. The 300 ms
        // of real time lets that load finish before idling delivers any result.
        bookstore.loadCover("covers/girl.png", page(bookstore, 1));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, bookstore.getCoverImage().getDrawable());

        bookstore.getViewPager().setCurrentItem(1, false);
        LocalServer.await(() -> !isBlue(bookstore.getCoverImage().getDrawable()));
        // The ints widen to assertEquals(expected, actual, delta), so the red channel must lie
        // within 40 of 255, that is from 215 to 255.
        assertEquals(Color.red(pixel(bookstore.getCoverImage().getDrawable())), 255, 40);
    }

    /**
     * Samples the centre pixel, for example (50, 50) in a 100x100 bitmap. Integer division floors
     * odd sizes.
     */
    private static int pixel(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Blue means the blue channel exceeds twice the red. For example, red 40 and blue 200 passes,
     * while red 120 and blue 200 fails.
     */
    private static boolean isBlue(Drawable drawable) {
        int pixel = pixel(drawable);
        return Color.blue(pixel) > 2 * Color.red(pixel);
    }

    @Test
    public void searchOpensTheSearchRoute() throws Exception {
        Routes.record();
        launch().getSearchView().performClick();
        assertEquals("/search/my_search", Routes.last().getPath());
    }

    /**
     * The rows list holds the adapter's row texts, such as section and book titles.
     */
    private static List<String> rows(ClassifyPageFragment page) {
        return page.getAdapter().rows;
    }
}
