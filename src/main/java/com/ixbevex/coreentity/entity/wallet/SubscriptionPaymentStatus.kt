/*
 * Status values of a subscription payment, each bound by Moshi to a JSON string of the same name.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json

enum class SubscriptionPaymentStatus {
    @Json(name = "IN_PROGRESS")
    IN_PROGRESS,

    @Json(name = "SUCCESSFUL")
    SUCCESSFUL,

    @Json(name = "FAILED")
    FAILED
}
