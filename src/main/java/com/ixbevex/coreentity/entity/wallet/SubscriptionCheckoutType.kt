/*
 * Kinds of subscription checkout, each bound by Moshi to a JSON string of the same name.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json

enum class SubscriptionCheckoutType {
    @Json(name = "SUBSCRIBE")
    SUBSCRIBE,
    @Json(name = "UPGRADE")
    UPGRADE,
    @Json(name = "PROLONGATE")
    PROLONGATE
}
