/*
 * Checks the presenter's start-up work through the process-wide Global store. The column load must
 * fill Global with exactly what the server serves, a failed load must retry once when a network
 * callback reports availability, and the third-party SDK must start only for an enabled config.
 * The expected column is read from the same JSON file the server serves. The column entry is
 * nulled after each test, so later waits can only succeed on a fresh load.
 */
package app.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.junyue.basic.app.App;
import com.junyue.novel.sharebean.BookStoreColumn;
import com.junyue.repository.bean.AppConfig;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

import java.io.FileReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import app.LocalServer;
import core.config.ApiConfig;
import core.global.Global;
import server.StubServer;
import thirdparty.ThirdPartySdk;

@RunWith(RobolectricTestRunner.class)
public class IndexPresenterTest {

    /**
     * The path is relative to the working directory, so these tests must run from the project
     * root.
     */
    private static BookStoreColumn served() throws Exception {
        try (FileReader reader = new FileReader("stubs/server/data/column.json", StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, BookStoreColumn.class);
        }
    }

    /**
     * Compares only list size and each entry's id and name, in order; other Column fields are
     * ignored.
     */
    private static void assertSameColumn(BookStoreColumn expected, BookStoreColumn actual) {
        assertEquals(expected.list.size(), actual.list.size());
        for (int i = 0; i < expected.list.size(); i++) {
            assertEquals(expected.list.get(i).id, actual.list.get(i).id);
            assertEquals(expected.list.get(i).name, actual.list.get(i).name);
        }
    }

    /** Runs before Robolectric creates the App, whose start loads the column. */
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
        // Starts from no column so the waits below can only succeed on a load made in this run.
        Global.getInstance().put(BookStoreColumn.class, null);
    }

    @After
    public void clearColumn() {
        Global.getInstance().put(BookStoreColumn.class, null);
    }

    @Test
    public void theAppsStartStoresTheServersColumn() throws Exception {
        LocalServer.await(() -> Global.getInstance().get(BookStoreColumn.class) != null);
        assertSameColumn(served(), Global.getInstance().get(BookStoreColumn.class));
    }

    @Test
    public void aFailedLoadRetriesOnceWhenTheNetworkReturns() throws Exception {
        // Binding port 0 and closing the socket leaves a free port with nothing listening. A
        // request there is refused, and the server can bind the same port later.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Waits out the App's own start-up load first so it cannot refill Global after the null
        // below.
        LocalServer.await(() -> Global.getInstance().get(BookStoreColumn.class) != null);
        ApiConfig.INSTANCE.setBaseUrl("http://127.0.0.1:" + port + "/");
        Global.getInstance().put(BookStoreColumn.class, null);
        // The base URL now points at the closed port, so this load cannot store a column.
        new IndexPresenter().loadColumn();
        assertNull(Global.getInstance().get(BookStoreColumn.class));

        // A server on that same port lets the retried request succeed without changing the base
        // URL again.
        StubServer server = new StubServer(port).start();
        try {
            networkAvailable();
            LocalServer.await(() -> Global.getInstance().get(BookStoreColumn.class) != null);
            assertSameColumn(served(), Global.getInstance().get(BookStoreColumn.class));

            // A second availability event after the successful retry must not load again, so
            // Global stays null.
            Global.getInstance().put(BookStoreColumn.class, null);
            networkAvailable();
            assertNull(Global.getInstance().get(BookStoreColumn.class));
        } finally {
            // Stops the temporary server and points ApiConfig back at the shared server for the
            // tests that follow.
            server.stop();
            LocalServer.start();
        }
    }

    /**
     * Calls onAvailable on every callback registered with the shadow ConnectivityManager, as the
     * system would when a network appears.
     */
    private static void networkAvailable() {
        ConnectivityManager cm = App.getInstance().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
    }

    @Test
    public void theSdkStartsOnlyWhenItsConfigEnablesIt() {
        IndexPresenter presenter = new IndexPresenter();
        Gson gson = new Gson();
        // Cases pair by index with starts. No config, a config without thirdPartyConfig, and
        // enable 0 each add nothing. Only enable 1 raises the count by one.
        String[] configs = {null, "{}", "{\"thirdPartyConfig\":{\"enable\":0,\"appId\":\"a\",\"appKey\":\"k\"}}",
                "{\"thirdPartyConfig\":{\"enable\":1,\"appId\":\"id1\",\"appKey\":\"key1\"}}"};
        int[] starts = {0, 0, 0, 1};
        for (int i = 0; i < configs.length; i++) {
            // The SDK's start count is shared and keeps rising across calls, so each case is
            // measured against the count taken just before it.
            int before = ThirdPartySdk.Companion.getStartCount();
            Global.getInstance().put(AppConfig.class, configs[i] == null ? null : gson.fromJson(configs[i], AppConfig.class));
            presenter.initThirdParty();
            // The config string is the failure message, so it names the case that broke.
            assertEquals(configs[i], before + starts[i], ThirdPartySdk.Companion.getStartCount());
        }
        // Only the enabled config passed its id and key on to the SDK.
        assertEquals("id1", ThirdPartySdk.Companion.getAppId());
        assertEquals("key1", ThirdPartySdk.Companion.getAppKey());
        Global.getInstance().put(AppConfig.class, null);
    }
}
