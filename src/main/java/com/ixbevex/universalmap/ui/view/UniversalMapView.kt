/*
 * A FrameLayout that hosts an interactive Google MapView, built from explicit options, XML
 * attributes or context alone, and returns the map wrapped as a UniversalMap. The init block adds
 * the lazily created MapView as its child. Hosts forward lifecycle calls, including low memory and
 * state saving, which pass straight through. Touch interception and visibility changes are also
 * carried to the inner map.
 */
package com.ixbevex.universalmap.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.ixbevex.universalmap.model.system.core.GmsUniversalMap
import com.ixbevex.universalmap.model.system.core.UniversalMap

open class UniversalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    mapConfig: GoogleMapOptions? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    private val googleMapView: MapView by lazy {
        // Explicit map options take precedence over XML attributes; without attributes the
        // MapView is built from context alone, so defStyleAttr is ignored.
        mapConfig?.let { MapView(context, it) }
            ?: attrs?.run { MapView(context, attrs, defStyleAttr) } ?: MapView(context)
    }

    private fun dispatchMapReady(onMapReady: (map: UniversalMap) -> Unit, map: GoogleMap) {
        onMapReady.invoke(GmsUniversalMap(map))
    }

    init {
        // While unattached, rootView is this view, so the MapView is added here as its child.
        rootView.run { (this as FrameLayout).addView(googleMapView) }
    }

    /**
     * When true, every touch asks ancestors such as scrolling containers not to intercept, so map
     * gestures stay with the map.
     */
    var disallowIntercept = false

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Applied on each event, so changing the flag takes effect on the next touch, and false
        // lets parents intercept again.
        requestDisallowInterceptTouchEvent(disallowIntercept)
        return super.dispatchTouchEvent(event)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Mirrors the value onto the inner MapView so it hides and shows with this container.
        googleMapView.visibility = visibility
    }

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

    fun onLowMemory() {
        googleMapView.onLowMemory()
    }

    fun onPause() {
        googleMapView.onPause()
    }

    fun onResume() {
        googleMapView.onResume()
    }

    /**
     * Forward from the host's onSaveInstanceState so onCreate can restore the map state.
     */
    fun onSaveInstanceState(outState: Bundle) {
        googleMapView.onSaveInstanceState(outState)
    }

    fun onStart() {
        googleMapView.onStart()
    }

    fun onStop() {
        googleMapView.onStop()
    }
}
