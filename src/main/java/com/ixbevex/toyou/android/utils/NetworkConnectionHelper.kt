/*
 * Tracks whether any network is connected by registering itself as a ConnectivityManager callback
 * as soon as it is constructed, using a request built with no extra settings. The available and
 * lost callbacks keep a set of live networks, and each change publishes a Boolean to
 * networkAvailabilityUpdates.
 */
package com.ixbevex.toyou.android.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.data.system.ContextHolder
import javax.inject.Inject

class NetworkConnectionHelper @Inject        constructor(contextHolder :ContextHolder) : ConnectivityManager.NetworkCallback() {
    private val connectivityManager = ContextCompat.getSystemService(contextHolder.context, ConnectivityManager::class.java)!!
    private val networks = linkedSetOf<Network>()
    private val networkAvailability = ObservableValue<Boolean>()

    val networkAvailabilityUpdates = networkAvailability.updates

    init {
        registerInternetConnectionMonitor()
    }

    private fun registerInternetConnectionMonitor() {
        val request = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(request, this)
    }

    override fun onAvailable(network: Network) {
        networks += network
        networkAvailability.set(true)
    }

    override fun onUnavailable() {
        networkAvailability.set(false)
        registerInternetConnectionMonitor()
    }

    override fun onLost(network: Network) {
        networks -= network
        // Availability stays true while another network remains: with Wi-Fi and cellular both up,
        // losing Wi-Fi still publishes true.
        networkAvailability.set(networks.isNotEmpty())
    }
}
