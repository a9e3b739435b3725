/*
 * Maps a service interface to its one implementation, with type-checked reads.
 */
package core.module;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The service registry: the program registers its implementations at start, the pages look them up. */
public final class ModuleServices {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> service, T implementation) {
        // A later register replaces the earlier one. A null implementation throws, since the map
        // cannot hold null.
        SERVICES.put(service, implementation);
    }

    /** Null when nothing is registered for the service. */
    public static <T> T get(Class<T> service) {
        return service.cast(SERVICES.get(service));
    }
}
