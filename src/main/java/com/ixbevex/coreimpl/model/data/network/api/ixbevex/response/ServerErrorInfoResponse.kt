package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import JA.e_2
import JA.g_2
import java.math.BigDecimal

/**
 * Each subclass carries the extra fields sent with one kind of server error. All fields are
 * non-null, so the adapters reject a payload that omits any of them.
 */
sealed class ServerErrorInfoResponse {

    /**
     * HighDemand comes with only a scheduledOrderOffset. Its unit is not fixed here.
     */
    @g_2(generateAdapter = true)
    data class HighDemand(@e_2(name = "scheduledOrderOffset") val scheduledOrderOffset: Long) :
        ServerErrorInfoResponse()

    /**
     * minBasketCost and costToReachMinBasket are BigDecimal, so money amounts keep their exact
     * decimal digits.
     */
    @g_2(generateAdapter = true)
    data class MinBasketCost(
        @e_2(name = "minBasketCost") val minBasketCost: BigDecimal,
        @e_2(name = "costToReachMinBasket") val costToReachMinBasket: BigDecimal,
    ) : ServerErrorInfoResponse()

    /**
     * OrderPaymentDebtFailed and OrderPaymentDebtInProgress have the same shape. Only the subclass
     * tells them apart.
     */
    @g_2(generateAdapter = true)
    data class OrderPaymentDebtFailed(
        @e_2(name = "orderId") val orderId: String,
    ) : ServerErrorInfoResponse()

    @g_2(generateAdapter = true)
    data class OrderPaymentDebtInProgress(
        @e_2(name = "orderId") val orderId: String,
    ) : ServerErrorInfoResponse()
}
