/*
 * Same merchant fields as OrderMerchant, plus a required posId string read from the posId key;
 * only the logo may be null.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderMerchantPos(

    @Json(name = "imageURL")
    val logoUrl: String?,

    @Json(name = "merchantId")
    val id: String,

    @Json(name = "merchantName")
    val name: String,

    @Json(name = "posId")
    val posId: String

) : Serializable
