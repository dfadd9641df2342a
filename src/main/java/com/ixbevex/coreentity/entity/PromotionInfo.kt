/*
 * Describes a promotion in which type and name are required, while description, promoCode,
 * discountedDeliveryFee and promoCodeKind may be null. The property discountedDeliveryFee maps to
 * the JSON key estimatedDeliveryFeeAfterDiscount.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PromotionInfo(
        @Json(name = "type")
        val type: media.PromoCodeType,
        @Json(name = "name")
        val name: String,
        @Json(name = "description")
        val description: String?,
        @Json(name = "promoCode")
        val promoCode: String?,
        @Json(name = "estimatedDeliveryFeeAfterDiscount")
        val discountedDeliveryFee: BigDecimal?,
        @Json(name = "promoCodeKind")
        val promoCodeKind: media.OfferType?,
): Serializable
