/*
 * Payment progress states whose Moshi JSON names match the constant names exactly.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class PaymentStatus {
    @Json(name = "NOT_STARTED")
    NOT_STARTED,

    @Json(name = "IN_PROGRESS")
    IN_PROGRESS,

    @Json(name = "SUCCESSFUL")
    SUCCESSFUL,

    @Json(name = "FAILED")
    FAILED
}
