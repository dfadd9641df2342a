/*
 * Turns platform connectivity callbacks into a stream of Booleans. Registering in the constructor
 * makes the callback push true when a matching network becomes available and false when one is
 * lost. Subscribers read these values through connectionEvents.
 */
package app.network5

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.jakewharton.rxrelay2.PublishRelay

class NetworkMonitor(connectivityManager: ConnectivityManager) {
    private val connectionRelay = PublishRelay.create<Boolean>()
    /**
     * Hiding the relay lets callers subscribe but not emit, and a PublishRelay replays nothing to
     * late subscribers.
     */
    val connectionEvents = connectionRelay.hide()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            connectionRelay.accept(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            connectionRelay.accept(false)
        }
    }

    init {
        // The request matches cellular, Wi-Fi or VPN transports.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .build(),
            networkCallback
        )
    }
}
