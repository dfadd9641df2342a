/*
 * Builds Huawei map options, setting lite mode only when value is non-null.
 */
package map.conversion

import app.map.BooleanValue
import com.huawei.hms.maps.HuaweiMapOptions

fun BooleanValue.toHuaweiMapOptions(): HuaweiMapOptions {
    return HuaweiMapOptions().apply {
        value?.let { liteMode(it) }
    }
}
