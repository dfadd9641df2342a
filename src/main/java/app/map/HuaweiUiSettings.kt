/*
 * Forwards each UiSettings2 toggle to the matching property or setter of the wrapped Huawei
 * UiSettings, so a change applies to that object at once and nothing is cached here.
 */
package app.map

import com.huawei.hms.maps.UiSettings

/**
 * A wrapper around Huawei UiSettings interface
 */
class HuaweiUiSettings(private val huaweiUiSettings: UiSettings) : UiSettings2 {

    /**
     * Switches every gesture at once through the SDK's bulk setter.
     */
    override fun setAllGesturesEnabled(enabled: Boolean) {
        huaweiUiSettings.setAllGesturesEnabled(enabled)
    }

    override fun setCompassEnabled(enabled: Boolean) {
        huaweiUiSettings.isCompassEnabled = enabled
    }

    override fun setMapToolbarEnabled(enabled: Boolean) {
        huaweiUiSettings.isMapToolbarEnabled = enabled
    }

    override fun setMyLocationButtonEnabled(enabled: Boolean) {
        huaweiUiSettings.isMyLocationButtonEnabled = enabled
    }

    override fun setZoomControlsEnabled(enabled: Boolean) {
        huaweiUiSettings.isZoomControlsEnabled = enabled
    }
}
