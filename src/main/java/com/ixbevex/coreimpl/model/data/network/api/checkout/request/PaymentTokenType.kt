/*
 * Payment token kinds; Moshi writes and reads CARD as the JSON string "card".
 */
package com.ixbevex.coreimpl.model.data.network.api.checkout.request

import com.squareup.moshi.Json

enum class PaymentTokenType {
    @Json(name = "card")
    CARD
}
