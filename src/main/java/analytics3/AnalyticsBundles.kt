/*
 * Converts analytics parameter maps into Android Bundles, dropping null values, and merges an
 * event's partner, callback and cached global parameters into one map.
 */
package analytics3

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import location.analytics.AnalyticsGlobalParamsCache

fun Map<String, String?>.toBundle(): Bundle {
    return Bundle().apply {
        this@toBundle.forEach { (key, value) ->
            if (value != null) {
                putString(key, value)
            }
        }
    }
}

fun AnalyticsEvent.mergeParameters(
    globalParameterCache: AnalyticsGlobalParamsCache
): Map<String, String?> {
    // On a duplicate key the right-hand map wins, so a cached global value overrides a callback
    // value, which overrides a partner value.
    return partnerParameters + callbackParameters + globalParameterCache.all
}
