/*
 * Maps a taxi service type to a drawable by an exact match on its id and falls back to the default
 * taxi icon for any other id.
 */
package app.taxi

import androidx.annotation.DrawableRes
import app.session.Icons
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType

@DrawableRes
fun TaxiServiceType.getTaxiIconRes(): Int {
    return when (id) {
        "taxi-comfort" -> Icons.taxiComfort
        "taxi-business" -> Icons.taxiBusiness
        "taxi-lux" -> Icons.taxiLux
        "taxi-suv" -> Icons.taxiSuv
        // По умолчанию
        else -> Icons.taxiDefault
    }
}
