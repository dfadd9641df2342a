/*
 * A lifecycle listener whose nested Callback reports each connectivity change as a boolean.
 */
package app.lifecycle.listener;

public interface ConnectivityListener extends LifecycleListener {
    interface Callback {
        void onConnectivityChanged(boolean isConnected);
    }
}
