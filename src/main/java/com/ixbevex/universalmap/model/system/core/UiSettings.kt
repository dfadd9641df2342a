package com.ixbevex.universalmap.model.system.core

/**
 * The map's user interface switches (controls and gestures), independent of the map provider.
 */
interface UiSettings {
    var isZoomControlsEnabled: Boolean
    var isCompassEnabled: Boolean
    var isMyLocationButtonEnabled: Boolean
    var isIndoorLevelPickerEnabled: Boolean
    var isScrollGesturesEnabled: Boolean
    var isScrollGesturesEnabledDuringRotateOrZoom: Boolean
    var isZoomGesturesEnabled: Boolean
    var isTiltGesturesEnabled: Boolean
    var isRotateGesturesEnabled: Boolean
    var isMapToolbarEnabled: Boolean

    fun setAllGesturesEnabled(enabled: Boolean)
}
