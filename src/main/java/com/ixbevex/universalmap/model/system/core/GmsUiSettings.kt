/*
 * Exposes Google Maps UiSettings through the map-neutral UiSettings interface. No property has a
 * backing field: each getter reads the wrapped Google object and each setter writes to it straight
 * away. Values therefore always reflect the live map state, and wrappers around the same Google
 * object see each other's changes.
 */
package com.ixbevex.universalmap.model.system.core

class GmsUiSettings(private val googleUiSettings: com.google.android.gms.maps.UiSettings) : UiSettings {
    override var isZoomControlsEnabled: Boolean
        get() = googleUiSettings.isZoomControlsEnabled
        set(value) {
            googleUiSettings.isZoomControlsEnabled = value
        }
    override var isCompassEnabled: Boolean get() = googleUiSettings.isCompassEnabled
        set(value) { googleUiSettings.isCompassEnabled = value }
    override var isMyLocationButtonEnabled: Boolean get() = googleUiSettings.isMyLocationButtonEnabled
        set(value) { googleUiSettings.isMyLocationButtonEnabled = value }
    override var isIndoorLevelPickerEnabled: Boolean
        get() = googleUiSettings.isIndoorLevelPickerEnabled
        set(value) { googleUiSettings.isIndoorLevelPickerEnabled = value
        }
    override var isScrollGesturesEnabled: Boolean get() = googleUiSettings.isScrollGesturesEnabled
        set(value) { googleUiSettings.isScrollGesturesEnabled = value }
    /**
     * Controls whether panning stays possible while a rotate or zoom gesture is in progress, and
     * is passed through unchanged like the rest.
     */
    override var isScrollGesturesEnabledDuringRotateOrZoom: Boolean
        get() = googleUiSettings.isScrollGesturesEnabledDuringRotateOrZoom
        set(value) { googleUiSettings.isScrollGesturesEnabledDuringRotateOrZoom = value
        }
    override var isZoomGesturesEnabled: Boolean get() = googleUiSettings.isZoomGesturesEnabled
        set(value) { googleUiSettings.isZoomGesturesEnabled = value }
    override var isTiltGesturesEnabled: Boolean
        get() = googleUiSettings.isTiltGesturesEnabled
        set(value) { googleUiSettings.isTiltGesturesEnabled = value }
    override var isRotateGesturesEnabled: Boolean get() = googleUiSettings.isRotateGesturesEnabled
        set(value) { googleUiSettings.isRotateGesturesEnabled = value }
    override var isMapToolbarEnabled: Boolean get() = googleUiSettings.isMapToolbarEnabled
        set(value) { googleUiSettings.isMapToolbarEnabled = value }

    /**
     * Calls Google's bulk gesture switch directly. The per-gesture properties above read the same
     * object, so they report its effect rather than any value held here.
     */
    override fun setAllGesturesEnabled(enabled: Boolean) {
        googleUiSettings.setAllGesturesEnabled(enabled)
    }

}
