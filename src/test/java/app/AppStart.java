/*
 * Runs one whole-app session and reports it. The static server start comes before Robolectric
 * creates the App. The test then polls until Global holds the column and builds MainActivity. For
 * each of the first five pager positions it waits, reads that page's fragment, gathers its visible
 * texts and draws the decor view into a PNG. Output goes only to stdout and target/pages; the only
 * failure check is await's timeout.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.junyue.novel.modules.index.ui.MainActivity;
import com.junyue.novel.sharebean.BookStoreColumn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import core.global.Global;

/**
 * The README's start command: runs the app in Robolectric against the stub server, prints the column that the
 * App's start stored, walks the five main pages, prints each page's class and texts, and saves a picture of each
 * as target/pages/page-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    /** Runs before Robolectric creates the App, so that the App's own start-up load reaches the stub server. */
    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("Server: " + LocalServer.start());
    }

    @Test
    public void start() throws Exception {
        // Runs the main looper for up to about five seconds and fails with "timed out" if the
        // App's start never stored a column; the loop below reads that column.
        LocalServer.await(() -> Global.getInstance().get(BookStoreColumn.class) != null);
        for (BookStoreColumn.Column entry : Global.getInstance().get(BookStoreColumn.class).list) {
            System.out.println("Column: " + entry.id + " " + entry.name);
        }
        // setup() carries the activity through create, start, resume and visible, so the decor
        // view is laid out at the configured 360x720dp before anything is drawn.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.vp_main);
        File dir = new File("target/pages");
        dir.mkdirs();
        for (int i = 0; i < 5; i++) {
            // false skips the smooth scroll, so the page switch happens at once.
            pager.setCurrentItem(i, false);
            // The await condition is only a clock check, so this runs the looper in 10 ms steps
            // for about 1.5 s. That gives the new page's loads time to land, and it stays under
            // await's five-second limit.
            long end = System.currentTimeMillis() + 1500;
            LocalServer.await(() -> System.currentTimeMillis() > end);
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + i);
            List<String> texts = new ArrayList<>();
            collectTexts(page.getView(), texts);
            System.out.println("Page " + i + ": " + page.getClass().getName() + " " + texts);
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out pixel size, so the picture covers the
            // whole window.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(dir, "page-" + i + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file.getPath());
        }
    }

    /**
     * Walks the tree depth-first, adding a parent's own text before its children's. A view that is
     * not VISIBLE returns early, which hides its whole subtree. TextView subclasses such as
     * buttons count, and empty texts are skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
