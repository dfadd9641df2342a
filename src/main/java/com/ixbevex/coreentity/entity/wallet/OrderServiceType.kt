/*
 * Service kinds an order can have, each mapped by Moshi to a JSON string of the same name.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json

enum class OrderServiceType {
    @Json(name = "DELIVERY")
    DELIVERY,
    @Json(name = "TAXI")
    TAXI,
    @Json(name = "COURIER")
    COURIER
}
