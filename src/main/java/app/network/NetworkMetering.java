/*
 * Reports whether the active network is metered, via the given ConnectivityManager.
 */
package app.network;

import android.net.ConnectivityManager;

public abstract class NetworkMetering {

    public static boolean isMetered(ConnectivityManager connectivityManager) {
        return connectivityManager.isActiveNetworkMetered();
    }
}
