/*
 * Carries an order's merchant as read from JSON under the imageURL, merchantId and merchantName
 * keys; only the logo may be null.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderMerchant(

    @Json(name = "imageURL")
    val logoUrl: String?,

    @Json(name = "merchantId")
    val id: String,

    @Json(name = "merchantName")
    val name: String,

    ) : Serializable
