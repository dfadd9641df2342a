/*
 * Status of a top-up payment, held in CreateTopUpPaymentResult.Success and matched to JSON by
 * name.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json

enum class TopUpPaymentStatus {
    @Json(name = "IN_PROGRESS")
    IN_PROGRESS,
    @Json(name = "SUCCESSFUL")
    SUCCESSFUL,
    @Json(name = "FAILED")
    FAILED
}
