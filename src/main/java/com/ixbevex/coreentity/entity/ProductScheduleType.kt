/*
 * Moshi converts each constant to and from the exact JSON string in its @Json name.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.Json

enum class ProductScheduleType {
    @Json(name = "REGULAR") REGULAR,
    @Json(name = "RAMADAN") RAMADAN
}
