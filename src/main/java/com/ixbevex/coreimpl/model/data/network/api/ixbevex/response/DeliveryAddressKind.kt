/*
 * Maps the JSON address kinds USER_DEFINED, FAVORITE and HISTORY onto identically named constants
 * via Moshi.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json

enum class DeliveryAddressKind {
    @Json(name = "USER_DEFINED")
    USER_DEFINED,

    @Json(name = "FAVORITE")
    FAVORITE,

    @Json(name = "HISTORY")
    HISTORY
}
