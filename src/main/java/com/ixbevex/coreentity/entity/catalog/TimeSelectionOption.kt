/*
 * Three time-selection modes; the @Json names fix the JSON strings even if constants are renamed.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json

enum class TimeSelectionOption {
    @Json(name = "TIME_SLOTS_AND_NOW") TIME_SLOTS_AND_NOW,
    @Json(name = "EXACT_TIME") EXACT_TIME,
    @Json(name = "TIME_SLOTS_ONLY") TIME_SLOTS_ONLY
}
