/*
 * Holds the card id read from or written to the JSON key id.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboundCreditCardInfo(
    @Json(name = "id") val id: String

)
