package com.ixbevex.toyou.android.app.ui.ordernotification.common

/**
 * The map callbacks of an order notification screen's presenter: the screen calls them once its
 * map is ready and when the map is tapped.
 */
interface OnMapReadyListener {
    fun onMapReady()

    fun onMapClick()
}
