/*
 * Turns the GMS status code behind a wrapper ApiException into a fixed set of known codes.
 */
package com.ixbevex.universalcore.model.extension

import com.ixbevex.universalcore.entity.GmsApiException
import com.ixbevex.universalcore.entity.common.LocationSettingsStatusCodes
import com.ixbevex.universalcore.entity.exception.ApiException

// Known status codes pass through unchanged; anything else, or a missing cause, maps to Int.MAX_VALUE.
fun ApiException.getStatusCode(): Int {
    // For example, a GMS cause with status 8502 returns 8502, and status 9 returns Int.MAX_VALUE.
    // A cause that is not a GMS exception gives null, which also returns Int.MAX_VALUE.
    return when((cause as? GmsApiException)?.statusCode) {
        -1 -> -1
        0 -> 0
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        6 -> 6
        7 -> 7
        8 -> 8
        10 -> 10
        13 -> 13
        14 -> 14
        15 -> 15
        16 -> 16
        17 -> 17
        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE
        else -> Int.MAX_VALUE
    }
}
