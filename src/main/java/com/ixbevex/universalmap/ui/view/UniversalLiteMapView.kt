package com.ixbevex.universalmap.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.HuaweiMapOptions
import com.huawei.hms.maps.MapView
import mapwrapper.UniversalMap

open class UniversalLiteMapView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val huaweiMapView: MapView by lazy {
        // Lite mode is fixed here; the map is built once, on first access.
        MapView(context, HuaweiMapOptions().liteMode(true))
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
     * The callback receives the HMS map wrapped in UniversalMap, never the raw HuaweiMap.
     */
    fun getMapAsync(onMapReady: (map: UniversalMap) -> Unit) {
        huaweiMapView.getMapAsync { map ->
            dispatchMapReady(onMapReady, map)
        }
    }

    /**
     * Must be called from the host's onCreate before the map lifecycle methods; the rest forward
     * host lifecycle events one to one.
     */
    fun createMap(savedInstanceState: Bundle?) {
        huaweiMapView.onCreate(savedInstanceState)
    }

    fun destroyMap() {
        huaweiMapView.onDestroy()
    }

    fun pauseMap() {
        huaweiMapView.onPause()
    }

    fun resumeMap() {
        huaweiMapView.onResume()
    }

    fun startMap() {
        huaweiMapView.onStart()
    }

    fun stopMap() {
        huaweiMapView.onStop()
    }
}
