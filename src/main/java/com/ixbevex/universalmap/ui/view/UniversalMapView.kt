package com.ixbevex.universalmap.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import mapwrapper.MapConfig
import mapwrapper.UniversalMap

open class UniversalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    mapConfig: MapConfig? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    private val huaweiMapView: MapView by lazy {
        // Without XML attributes the MapView is built from context alone, so defStyleAttr is
        // ignored.
        attrs?.run { MapView(context, attrs, defStyleAttr) } ?: MapView(context)
    }

    private fun dispatchMapReady(onMapReady: (map: UniversalMap) -> Unit, map: HuaweiMap) {
        onMapReady.invoke(UniversalMap(map))
    }

    init {
        // Assumes the root view is a FrameLayout; any other root throws ClassCastException during
        // construction.
        rootView.run { (this as FrameLayout).addView(huaweiMapView) }
    }

    /**
     * When true, parents are asked not to intercept touches, so map gestures are not taken by
     * scrolling containers.
     */
    var disallowIntercept = false

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Reapplied on every touch event, since a parent may reset the flag between gestures.
        requestDisallowInterceptTouchEvent(disallowIntercept)
        return super.dispatchTouchEvent(event)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Mirrors visibility onto the inner MapView so it always matches this container.
        huaweiMapView.visibility = visibility
    }

    fun getMapAsync(onMapReady: (map: UniversalMap) -> Unit) {
        huaweiMapView.getMapAsync { map ->
            dispatchMapReady(onMapReady, map)
        }
    }

    fun createMap(savedInstanceState: Bundle?) {
        huaweiMapView.onCreate(savedInstanceState)
    }

    fun destroyMap() {
        huaweiMapView.onDestroy()
    }

    fun lowMemory() {
        huaweiMapView.onLowMemory()
    }

    fun pauseMap() {
        huaweiMapView.onPause()
    }

    fun resumeMap() {
        huaweiMapView.onResume()
    }

    /**
     * Forward from the host's onSaveInstanceState so createMap can restore the map state.
     */
    fun saveMapState(outState: Bundle) {
        huaweiMapView.onSaveInstanceState(outState)
    }

    fun startMap() {
        huaweiMapView.onStart()
    }

    fun stopMap() {
        huaweiMapView.onStop()
    }
}
