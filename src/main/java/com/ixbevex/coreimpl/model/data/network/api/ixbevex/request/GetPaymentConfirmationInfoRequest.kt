/*
 * Pairs a required sourceId string with a required OrderKind context; as a plain class, two
 * instances compare by identity.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import app.checkout.model2.OrderKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPaymentConfirmationInfoRequest(
    @Json(name = "sourceId") val sourceId: String,
    @Json(name = "context") val context: OrderKind
)
