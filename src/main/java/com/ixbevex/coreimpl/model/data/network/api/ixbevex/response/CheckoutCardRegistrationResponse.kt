/*
 * Moshi-mapped card registration checkout result: a required status and gateway response code,
 * plus an optional card, gateway message and redirect3dsUrl.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.ixbevex.coreentity.entity.payment.CreditCard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.state2.ItemStatus

@JsonClass(generateAdapter = true)
data class CheckoutCardRegistrationResponse(
    @Json(name = "status")
    val status: ItemStatus,
    @Json(name = "card")
    val card: CreditCard?,
    @Json(name = "gatewayResponseCode")
    val gatewayResponseCode: String,
    @Json(name = "gatewayResponseMessage")
    val gatewayResponseMessage: String?,
    @Json(name = "redirect3dsUrl")
    val redirect3dsUrl: String?,
)
