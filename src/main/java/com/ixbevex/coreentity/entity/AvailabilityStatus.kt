/*
 * Moshi maps these exact JSON strings to the constants, and an unlisted string fails parsing
 * unless another adapter handles it.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.Json

enum class AvailabilityStatus {
    @Json(name = "AVAILABLE") AVAILABLE,
    @Json(name = "REMOVED") REMOVED,
    @Json(name = "TEMPORARY_UNAVAILABLE") TEMPORARY_UNAVAILABLE,
    @Json(name = "SCHEDULED_AVAILABILITY") SCHEDULED_AVAILABILITY
}
