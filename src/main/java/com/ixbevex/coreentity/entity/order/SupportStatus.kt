/*
 * Support states, mapped by Moshi to identically named JSON strings.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class SupportStatus {
    @Json(name = "IN_SUPPORT")
    IN_SUPPORT,

    @Json(name = "NONE")
    NONE
}
