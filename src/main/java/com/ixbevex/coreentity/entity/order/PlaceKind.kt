/*
 * Place kinds; Moshi reads and writes each as a JSON string equal to its constant name.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class PlaceKind {
    @Json(name = "ME")
    ME,

    @Json(name = "USER_ID")
    USER_ID,

    @Json(name = "POS_ID")
    POS_ID,

    @Json(name = "MERCHANT_ID")
    MERCHANT_ID,

    @Json(name = "CUSTOM_MERCHANT")
    CUSTOM_MERCHANT
}
