/*
 * Tracks whether any network is available and exposes this as a StateFlow that starts as false.
 * onLifecycleChanged gets the ConnectivityManager and registers one callback with a default
 * network request. The callback adds and removes networks in a shared set and sets the flow from
 * it. onLifecycleChanged must run before any registration, because the manager is only set there.
 */
package app.factory3

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.core.content.getSystemService
import androidx.lifecycle.LifecycleOwner
import app.callbacks4.LifecycleOwnerListener
import app.context5.ContextHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class NetworkMonitor(
    private val contextHolder: ContextHolder,
) : LifecycleOwnerListener {
    /**
     * This stays uninitialized until onLifecycleChanged runs, and any registration before that
     * throws.
     */
    private lateinit var connectivityManager: ConnectivityManager
    private val callback = ConnectivityCallback()
    private val networks = mutableSetOf<Network>()

    private val mutableAvailable = MutableStateFlow(false)
    val available: StateFlow<Boolean> = mutableAvailable.asStateFlow()

    val isAvailable: Boolean
        get() = available.value

    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        val cm = contextHolder.context.getSystemService<ConnectivityManager>()

        // This throws if the system returns no ConnectivityManager.
        connectivityManager = cm!!
        registerCallback()
    }

    private inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // The set ignores a network that is already tracked, so a repeated onAvailable just
            // keeps the flow true.
            networks.add(network)
            mutableAvailable.value = true
        }

        override fun onLost(network: Network) {
            networks.remove(network)
            // Still connected while any other tracked network remains
            mutableAvailable.value = networks.isNotEmpty()
        }

        /**
         * This marks the state unavailable and registers the same callback again with a new
         * request.
         */
        override fun onUnavailable() {
            mutableAvailable.value = false
            registerCallback()
        }
    }

    private fun registerCallback() {
        val request = NetworkRequest.Builder()
            .build()
        connectivityManager.registerNetworkCallback(request, callback)
    }
}
