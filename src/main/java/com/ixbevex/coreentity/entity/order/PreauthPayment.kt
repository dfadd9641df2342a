/*
 * Holds one PaymentOption, read from and written to the JSON key paymentKind, and is Java
 * Serializable.
 */
package com.ixbevex.coreentity.entity.order

import app.checkout.model2.PaymentOption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PreauthPayment(
    @Json(name = "paymentKind") val paymentKind: PaymentOption
): Serializable
