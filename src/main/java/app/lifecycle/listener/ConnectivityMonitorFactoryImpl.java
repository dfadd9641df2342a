/*
 * Chooses a connectivity monitor by permission. With ACCESS_NETWORK_STATE granted it returns a
 * registry-backed monitor; otherwise it returns a listener whose lifecycle calls all do nothing.
 */
package app.lifecycle.listener;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class ConnectivityMonitorFactoryImpl implements ConnectivityMonitorFactory {
    @Override
    public ConnectivityListener createMonitor(Context context, ConnectivityListener.Callback callback) {

        int res = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
        final boolean hasPermission = res == PackageManager.PERMISSION_GRANTED;

        Log.isLoggable("ConnectivityMonitor", Log.DEBUG);

        // Without the permission the callback is never registered, so it never hears of any
        // change.
        return hasPermission ? new ConnectivityMonitorImpl(context, callback) : new NoopConnectivityListener();
    }
}
