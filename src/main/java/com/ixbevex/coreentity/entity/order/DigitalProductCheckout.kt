/*
 * Pairs a digital product with its receipt and an optional payment context, and maps them to the
 * JSON keys named in the annotations for Moshi.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.digitalproducts.DigitalProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigitalProductCheckout(
    @Json(name = "digitalProduct", ignore = false)
    val product: DigitalProduct,
    @Json(name = "receipt", ignore = false)
    val receipt: TeldaNorReceipt,
    @Json(name = "paymentContext", ignore = false)
    val paymentContext: String?
)
