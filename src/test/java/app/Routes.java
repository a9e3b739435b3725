/*
 * Makes Recorder ARouter's DegradeService by writing its RouteMeta straight into ARouter's private
 * Warehouse maps through reflection. After that, navigation to a path with no route ends in
 * onLost, and the postcard is appended to the static LOST list. record() also empties LOST, so
 * last() returns the postcard of the most recent lost navigation made since then.
 */
package app;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test help: the routes the app asks ARouter for. Their pages belong to other modules, so ARouter loses them. */
public final class Routes {

    public static final List<Postcard> LOST = new ArrayList<>();

    public static class Recorder implements DegradeService {
        @Override
        public void onLost(Context context, Postcard postcard) {
            LOST.add(postcard);
        }

        @Override
        public void init(Context context) {
        }
    }

    /** Has ARouter hand every path it has no route for to the recorder. */
    public static void record() throws Exception {
        // One RouteMeta is stored twice. Under the provider index it is keyed by the
        // DegradeService interface name, so a lookup of that service finds it. Under the route
        // table it is keyed by its own path, so that lookup resolves to Recorder.
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, Recorder.class, "/test/recorder", "test", -1, Integer.MIN_VALUE);
        warehouse("providersIndex").put(DegradeService.class.getName(), meta);
        warehouse("routes").put("/test/recorder", meta);
        LOST.clear();
    }

    /**
     * Throws IndexOutOfBoundsException when nothing has been recorded since the last record().
     */
    public static Postcard last() {
        return LOST.get(LOST.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> warehouse(String name) throws Exception {
        // Warehouse's fields are static, so get(null) returns the shared map itself, and writes to
        // it change ARouter's live state for the rest of the JVM.
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(name);
        field.setAccessible(true);
        return (Map<String, Object>) field.get(null);
    }
}
