/*
 * Turns Android connectivity callbacks into a stream of Booleans: the system calls the registered
 * callback when a cellular, Wi-Fi or VPN network appears or disappears, the callback pushes true
 * or false into a relay, and subscribers read it through networkAvailable.
 */
package com.ixbevex.chat.coreui.model.system

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class NetworkStateReceiver(connectivityManager: ConnectivityManager) {

    /**
     * PublishRelay keeps no last value, so a subscriber hears only the changes that happen after
     * it subscribes, not the current state.
     */
    private val relay = PublishRelay.create<Boolean>()

    val networkAvailable: Observable<Boolean> = relay.hide()

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                relay.accept(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                relay.accept(false)
            }
        }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .build(), networkCallback
        )
    }
}
