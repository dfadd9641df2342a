/*
 * Three subscription states whose JSON names match the constant names exactly, uppercase included.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json

enum class MerchantSubscriptionState {
    @Json(name = "AVAILABLE")
    AVAILABLE,

    @Json(name = "ACTIVE")
    ACTIVE,

    @Json(name = "ACTIVE_LIMIT_REACHED")
    ACTIVE_LIMIT_REACHED;
}
