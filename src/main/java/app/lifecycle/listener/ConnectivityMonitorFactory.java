/*
 * Builds a ConnectivityListener for a context and a connectivity change callback.
 */
package app.lifecycle.listener;

import android.content.Context;

public interface ConnectivityMonitorFactory {
    ConnectivityListener createMonitor(Context context, ConnectivityListener.Callback callback);
}
