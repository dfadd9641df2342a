/*
 * Holds card data read from JSON, mapping snake_case keys such as default_card and exp_year to
 * Kotlin names. Only name and token may be null; CreditCardJsonAdapter rejects the other fields
 * when they are missing or null.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.checkout.model2.CardBrand
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CreditCard(
    @Json(name = "brand")
    val brand: CardBrand,
    @Json(name = "default_card")
    val isDefaultCard: Boolean,
    @Json(name = "exp_month")
    val expMonth: Int,
    @Json(name = "exp_year")
    val expYear: Int,
    @Json(name = "id")
    val id: String,
    @Json(name = "last4")
    val last4: String,
    @Json(name = "name")
    val name: String?,
    @Json(name = "token")
    val token: String?
) : Serializable
