/*
 * Pairs a required welleLor string with a BigDecimal totalPayment, whose JSON form depends on
 * Moshi's registered BigDecimal adapter.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SubscriptionCheckout(

    @Json(name = "welleLor")
    val welleLor: String,
    @Json(name = "totalPayment")
    val totalPayment: BigDecimal

)
