/*
 * Holds one delivery fee band: a required lower basket cost, a nullable upper basket cost, the fee
 * and an optional promotions list. Moshi maps it from JSON, and it is Java Serializable.
 */
package com.ixbevex.coreentity.entity.catalog

import com.ixbevex.coreentity.entity.PromotionInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class AlsalorDelivery(
    @Json(name = "basketCostFrom") val basketCostFrom: BigDecimal,
    @Json(name = "basketCostTo") val basketCostTo: BigDecimal?,
    @Json(name = "deliveryFee") val deliveryFee: BigDecimal,
    @Json(name = "promotionsList") val promotions: List<PromotionInfo>?,
) : Serializable
