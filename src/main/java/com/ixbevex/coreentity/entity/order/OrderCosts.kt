/*
 * Holds the cost breakdown of an order in a form that both Moshi and Java serialization can
 * handle. Only orderTotal, the low-basket flag and vat are required; the other cost lines may be
 * absent.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class OrderCosts(
    @Json(name = "cancellationFee") val cancellationFee: CostValue?,
    @Json(name = "cost") val cost: CostValue?,
    @Json(name = "deliveryFee") val deliveryFee: CostValue?,
    @Json(name = "discount") val discount: CostValue?,
    @Json(name = "orderTotal") val orderTotal: CostValue,
    @Json(name = "serviceFee") val serviceFee: CostValue?,
    @Json(name = "lowBasketCostFee") val isServiceFeeLowBasketCostFee: Boolean,
    @Json(name = "vat") val vat: BigDecimal
) : Serializable {
    /**
     * True when a subscription is set on the discount of any of these four: discount, delivery
     * fee, service fee or order total. The cost and cancellationFee lines are not checked.
     */
    val hasAppliedSubscription: Boolean
        get() = discount?.discount?.subscription != null ||
                (deliveryFee?.discount?.subscription != null) ||
                (serviceFee?.discount?.subscription != null) ||
                (orderTotal.discount?.subscription != null)
}
