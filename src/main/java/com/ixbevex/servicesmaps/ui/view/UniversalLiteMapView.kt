/*
 * Wraps a lite-mode map view built by createMapView as a child of this FrameLayout, and forwards
 * map-ready callbacks and lifecycle calls to it. The child gets null attributes and zero style, so
 * XML attributes set on this view are not passed on.
 */
package com.ixbevex.servicesmaps.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.map.engine.MapEngine
import mapfactory.createMapView
import mapoptions.MapOptions

open class UniversalLiteMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val googleMapView by lazy { createGoogleMapView(context) }

    /**
     * During construction rootView is this view itself, since it has no parent yet, so the map
     * becomes its child; this access also forces the lazy creation.
     */
    init {
        (rootView as FrameLayout).addView(googleMapView as View)
    }

    fun getMapAsync(onMapReady: (MapEngine) -> Unit) {
        googleMapView.addCallback(onMapReady)
    }

    fun onCreate(savedInstanceState: Bundle?) {
        googleMapView.onCreate(savedInstanceState)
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

    fun onDestroy() {
        googleMapView.onDestroy()
    }

    private fun createGoogleMapView(context: Context) =
        createMapView(context, context, null, 0, MapOptions().apply { liteMode(true) })
}
