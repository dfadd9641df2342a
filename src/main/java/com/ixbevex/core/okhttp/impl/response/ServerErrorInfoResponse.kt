/*
 * Groups server error details under one sealed type. Each subtype is a data class with one or two
 * required fields, read by its own generated Moshi adapter. No subtype declares a discriminator
 * field, so the JSON alone does not name which subtype it holds.
 */
package com.ixbevex.core.okhttp.impl.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

sealed class ServerErrorInfoResponse {

    @JsonClass(generateAdapter = true)
    data class OrderPaymentDebtFailed(
        @Json(name = "orderId") val orderId: String,
    ) : ServerErrorInfoResponse()

    @JsonClass(generateAdapter = true)
    data class OrderPaymentDebtInProgress(
        @Json(name = "orderId") val orderId: String,
    ) : ServerErrorInfoResponse()

    @JsonClass(generateAdapter = true)
    data class HighDemand(
        @Json(name = "scheduledOrderOffset") val scheduledOrderOffset: Long,
    ) : ServerErrorInfoResponse()

    @JsonClass(generateAdapter = true)
    data class MinBasketCost(
        @Json(name = "minBasketCost") val minBasketCost: BigDecimal,
        @Json(name = "costToReachMinBasket") val costToReachMinBasket: BigDecimal,
    ) : ServerErrorInfoResponse()
}
