/*
 * Moshi-mapped response carrying a checkout id read from the "checkoutId" key, a card and an error
 * text, all nullable.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.ixbevex.coreentity.entity.payment.CreditCard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardPaymentCheckoutId(
    @Json(name = "checkoutId")
    val id: String?,
    @Json(name = "card")
    val card: CreditCard?,
    @Json(name = "error")
    val error: String?,
)
