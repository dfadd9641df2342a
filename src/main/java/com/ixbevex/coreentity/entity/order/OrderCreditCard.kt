/*
 * Describes a payment card on an order. Every field is optional, and some JSON names differ from
 * the Kotlin names, such as cardId mapping to id.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.checkout.model2.CardBrand
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderCreditCard(
    @Json(name = "brand") val brand: CardBrand?,
    @Json(name = "cardId") val id: String?,
    @Json(name = "last4") val last4: String?,
    @Json(name = "exp_month") val expMonth: Int?,
    @Json(name = "exp_year") val expYear: Int?,
    @Json(name = "name") val name: String?
) : Serializable {
    /**
     * True when no display field is set; id is not part of the check.
     */
    val isEmpty: Boolean
        get() = (brand == null && last4 == null && expMonth == null && expYear == null && name == null)
}
