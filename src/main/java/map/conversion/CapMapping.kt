/*
 * Maps PolylineCap to a Huawei Cap; its sole case, ButtCap2, yields a new ButtCap.
 */
package map.conversion

import app.map.ButtCap2
import app.map.PolylineCap
import com.huawei.hms.maps.model.ButtCap
import com.huawei.hms.maps.model.Cap

fun PolylineCap.toCap(): Cap {
    return when (this) {
        ButtCap2 -> ButtCap()
    }
}
