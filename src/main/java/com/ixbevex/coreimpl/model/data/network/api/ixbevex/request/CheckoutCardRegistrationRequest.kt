/*
 * Request body that carries a card registration token and a CVV, serialized under the keys
 * cardRegistrationToken and cvv.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutCardRegistrationRequest
    (@Json(name = "cardRegistrationToken") val cardRegistrationToken: String,
     @Json(name = "cvv") val cvv: String)
