/*
 * Holds one StubServer per test JVM in a static field. start() creates it only once but always
 * points ApiConfig back at it, which lets a test that changed the base URL restore it. open() and
 * await() both run the main looper by hand, so posted work runs only while a test idles it.
 */
package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.junyue.novel.modules.index.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import core.config.ApiConfig;
import server.StubServer;

/** Test help: the stub server on this machine, the app's pages, and waiting for work that other threads post to the main thread. */
public final class LocalServer {

    private static StubServer server;

    /** Starts the stub server once and points ApiConfig at it. */
    public static String start() throws Exception {
        if (server == null) {
            // Port 0 asks for any free port, and getUrl reports the address that was bound.
            server = new StubServer(0).start();
        }
        ApiConfig.INSTANCE.setBaseUrl(server.getUrl());
        return server.getUrl();
    }

    /** Starts MainActivity and shows its page at this position; the page is the fragment tagged "f" + position. */
    public static ActivityController<MainActivity> open(int position) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager2) controller.get().findViewById(R.id.vp_main)).setCurrentItem(position, false);
        // Idling runs the work the page switch queued, so the page fragment exists when this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 10 ms of real time and then runs 10 ms of looper time. Background
        // threads get wall time to post their results, and delayed posts fall due. An already-true
        // condition returns without idling, and 500 rounds caps the wait.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The final check lets a condition met in the last round still pass.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
