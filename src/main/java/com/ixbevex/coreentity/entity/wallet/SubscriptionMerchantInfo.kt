/*
 * Holds a merchant's id, name and optional logo, with a Moshi-generated adapter; Serializable lets
 * instances pass through Java serialization.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SubscriptionMerchantInfo(
    @param:Json(name = "merchantId")
    val merchantId: String,

    @param:Json(name = "merchantName")
    val merchantName: String,

    @param:Json(name = "merchantLogo")
    val merchantLogo: String?,
) : Serializable
