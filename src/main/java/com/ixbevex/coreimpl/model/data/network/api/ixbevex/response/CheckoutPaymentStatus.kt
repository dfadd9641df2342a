/*
 * Maps the JSON checkout payment states completed, inProgress and error onto constants via Moshi.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json

enum class CheckoutPaymentStatus {
    @Json(name = "completed")
    COMPLETED,
    @Json(name = "inProgress")
    IN_PROGRESS,
    @Json(name = "error")
    ERROR
}
