/*
 * Maps the JSON location types HOME, WORK, OTHER and HISTORY onto identically named constants via
 * Moshi.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json

enum class DeliveryLocationType {
    @Json(name = "HOME")
    HOME,
    @Json(name = "WORK")
    WORK,
    @Json(name = "OTHER")
    OTHER,
    @Json(name = "HISTORY")
    HISTORY
}
