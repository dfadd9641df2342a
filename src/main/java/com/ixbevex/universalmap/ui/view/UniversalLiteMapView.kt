/*
 * A FrameLayout that hosts a lite-mode Google MapView and hands callers the map wrapped as a
 * UniversalMap. The inner MapView is created lazily and once, on first access from the init block.
 * Hosts forward onCreate, onStart, onResume, onPause, onStop and onDestroy in lifecycle order, and
 * each of these only delegates to the MapView.
 */
package com.ixbevex.universalmap.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.ixbevex.universalmap.model.system.core.GmsUniversalMap
import com.ixbevex.universalmap.model.system.core.UniversalMap

open class UniversalLiteMapView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lite mode shows a static map with limited interaction, and the same instance serves every
     * method below.
     */
    private val googleMapView: MapView by lazy {
        MapView(context, GoogleMapOptions().liteMode(true))
    }

    private fun dispatchMapReady(onMapReady: (map: UniversalMap) -> Unit, map: GoogleMap) {
        onMapReady.invoke(GmsUniversalMap(map))
    }

    init {
        // Before attachment, rootView is this view itself, so the cast succeeds and the MapView
        // becomes this layout's child.
        rootView.run { (this as FrameLayout).addView(googleMapView) }
    }

    /**
     * The callback receives the Google map wrapped in UniversalMap, never the raw GoogleMap.
     */
    fun getMapAsync(onMapReady: (map: UniversalMap) -> Unit) {
        googleMapView.getMapAsync { map ->
            dispatchMapReady(onMapReady, map)
        }
    }

    fun onCreate(savedInstanceState: Bundle?) {
        googleMapView.onCreate(savedInstanceState)
    }

    fun onDestroy() {
        googleMapView.onDestroy()
    }

    fun onPause() {
        googleMapView.onPause()
    }

    fun onResume() {
        googleMapView.onResume()
    }

    fun onStart() {
        googleMapView.onStart()
    }

    fun onStop() {
        googleMapView.onStop()
    }
}
