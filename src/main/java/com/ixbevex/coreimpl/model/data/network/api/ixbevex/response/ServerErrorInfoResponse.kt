/*
 * Typed details the server can attach to an error, in one of four shapes: a Long offset, two
 * BigDecimal amounts, or an order id in one of two order states.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Sealed, so a when over these details can be exhaustive. Each subtype is read and written by its
 * own adapter class.
 */
sealed class ServerErrorInfoResponse {

    @JsonClass(generateAdapter = true)
    data class HighDemand(@Json(name = "scheduledOrderOffset") val scheduledOrderOffset: Long) :
        ServerErrorInfoResponse()

    @JsonClass(generateAdapter = true)
    data class MinBasketCost(
        @Json(name = "minBasketCost") val minBasketCost: BigDecimal,
        @Json(name = "costToReachMinBasket") val costToReachMinBasket: BigDecimal,
    ) : ServerErrorInfoResponse()

    @JsonClass(generateAdapter = true)
    data class OrderPaymentDebtFailed(
        @Json(name = "orderId") val orderId: String,
    ) : ServerErrorInfoResponse()

    @JsonClass(generateAdapter = true)
    data class OrderPaymentDebtInProgress(
        @Json(name = "orderId") val orderId: String,
    ) : ServerErrorInfoResponse()
}
