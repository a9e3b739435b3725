/*
 * Keeps one value per class in an app-wide store and tells that class's listeners of each put,
 * synchronously and on the caller's thread. Registering can also hand the listener the current
 * value at once. get casts to the asked class and returns null when nothing is stored.
 */
package core.global;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide store: one value per class, with listeners told of every put.
 */
public final class Global {

    public interface Listener<T> {
        void onChanged(T value);
    }

    private static final Global INSTANCE = new Global();

    private final Map<Class<?>, Object> values = new ConcurrentHashMap<>();
    private final Map<Class<?>, List<Listener<?>>> listeners = new ConcurrentHashMap<>();

    public static Global getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> cls) {
        return cls.cast(values.get(cls));
    }

    /** A null value removes the stored one; the listeners hear of it either way. */
    @SuppressWarnings("unchecked")
    public <T> void put(Class<T> cls, T value) {
        // A ConcurrentHashMap cannot hold null, so a null put removes the entry instead.
        if (value == null) {
            values.remove(cls);
        } else {
            values.put(cls, value);
        }
        // Listeners hear of every put, even one that repeats the value already stored.
        for (Listener<?> listener : listenersOf(cls)) {
            ((Listener<T>) listener).onChanged(value);
        }
    }

    public <T> void register(Class<T> cls, Listener<T> listener, boolean notifyNow) {
        listenersOf(cls).add(listener);
        if (notifyNow) {
            // The listener may receive null here when nothing is stored yet.
            listener.onChanged(get(cls));
        }
    }

    public <T> void unregister(Class<T> cls, Listener<T> listener) {
        listenersOf(cls).remove(listener);
    }

    private List<Listener<?>> listenersOf(Class<?> cls) {
        // Lists are made on demand. Copy-on-write lets a listener unregister during a notification
        // without upsetting the loop.
        return listeners.computeIfAbsent(cls, c -> new CopyOnWriteArrayList<>());
    }
}
