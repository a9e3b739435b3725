/*
 * Registers a default-network callback once per monitor. Each time a network becomes available or
 * is lost, it builds a new state and hands it to every listener. The state gives no network
 * detail, only whether a network is there. A listener registered late does not learn the state it
 * missed.
 */
package core.network;

import android.net.ConnectivityManager;
import android.net.Network;

import com.junyue.basic.app.App;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the device's default network through ConnectivityManager and tells its listeners when it comes and goes.
 * Listeners are called on the thread that delivers the connectivity callback.
 */
public final class NetworkMonitor {

    public interface OnNetworkChangedListener {
        void onNetworkChanged(NetworkState network);
    }

    public static final class NetworkState {
        private final boolean available;

        public NetworkState(boolean available) {
            this.available = available;
        }

        public boolean isAvailable() {
            return available;
        }
    }

    private static NetworkMonitor instance;

    private final App app;
    private final List<OnNetworkChangedListener> listeners = new CopyOnWriteArrayList<>();

    private NetworkMonitor(App app) {
        this.app = app;
        // The callback is registered in the constructor, so building a monitor is enough to start
        // hearing changes.
        app.getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyListeners(true);
            }

            @Override
            public void onLost(Network network) {
                notifyListeners(false);
            }
        });
    }

    /** One monitor per running App. */
    public static synchronized NetworkMonitor getInstance() {
        // A new App instance gets a new monitor. Listeners registered on the earlier monitor do
        // not carry over to it.
        if (instance == null || instance.app != App.getInstance()) {
            instance = new NetworkMonitor(App.getInstance());
        }
        return instance;
    }

    public void register(OnNetworkChangedListener listener) {
        listeners.add(listener);
    }

    public void unregister(OnNetworkChangedListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners(boolean available) {
        NetworkState state = new NetworkState(available);
        // The copy-on-write list lets listeners unregister while this loop runs.
        for (OnNetworkChangedListener listener : listeners) {
            listener.onNetworkChanged(state);
        }
    }
}
