/*
 * Embeds a map view from createMapView as a child of this FrameLayout, passing it this view's
 * attributes, style and optional MapOptions. Hosts must forward each lifecycle and state call, and
 * each one is relayed one to one to the child's LifecycleDelegate. The view also keeps the child's
 * visibility in step with its own, and it can stop ancestor containers from taking touch gestures.
 */
package com.ixbevex.servicesmaps.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.map.engine.MapEngine
import mapfactory.createMapView
import mapoptions.MapOptions
import app.maps2.LifecycleDelegate

open class UniversalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    options: MapOptions? = null
) : FrameLayout(context, attrs, defStyle) {
    /**
     * When true, each dispatched touch asks ancestors such as a scrolling parent not to intercept,
     * so drags stay on the map; false lets them intercept again on the next touch.
     */
    var disallowIntercept = false
    private val googleMapView: LifecycleDelegate by lazy { createGoogleMapView(context, attrs, defStyle, options) }

    init {
        (rootView as FrameLayout).addView(googleMapView as View)
    }

    fun onCreate(savedInstanceState: Bundle?) {
        googleMapView.onCreate(savedInstanceState)
    }

    fun onDestroy() {
        googleMapView.onDestroy()
    }

    fun onStart() {
        googleMapView.onStart()
    }

    fun onResume() {
        googleMapView.onResume()
    }

    fun onPause() {
        googleMapView.onPause()
    }

    fun onStop() {
        googleMapView.onStop()
    }

    fun onSaveInstanceState(outState: Bundle) {
        googleMapView.onSaveInstanceState(outState)
    }

    fun onLowMemory() {
        googleMapView.onLowMemory()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        requestDisallowInterceptTouchEvent(disallowIntercept)
        return super.dispatchTouchEvent(ev)
    }

    fun getMapAsync(onMapReady: (MapEngine) -> Unit) {
        googleMapView.addCallback(onMapReady)
    }

    private fun createGoogleMapView(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        options: MapOptions?
    ) = createMapView(context, context, attrs, defStyle, options)

    /**
     * Mirrors the same visibility onto the map child as well as this container.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        (googleMapView as View).visibility = visibility
    }
}
