/*
 * Holds a product read from JSON and turns it into the shared Product entity. Moshi fills each
 * constructor parameter from the key named in its @Json annotation, using ProductV1JsonAdapter,
 * and toProduct then copies every field across, converting the options one by one.
 */
package com.ixbevex.chat.model.data.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import media.ProductAvailability
import media.PromoType

import com.ixbevex.coreentity.entity.AnalyticsData
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.toyou.android.model.client.order.orderitems.product.MerchantSchedule
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.PromotionInfo

import java.math.BigDecimal
import java.time.Instant

/**
 * Non-null parameters (id, name, merchantId, options, availabilityStatus, price) are required by
 * the adapter, while the nullable ones may be absent or JSON null.
 */
@JsonClass(generateAdapter = true)
data class ProductV1(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "merchantId") val merchantId: String,
    @Json(name = "options") val options: List<ProductOptionV1>,
    @Json(name = "availabilityStatus") val availabilityStatus: ProductAvailability,
    @Json(name = "availableSince") val availableSince: Instant?,
    @Json(name = "merchantSchedule") val merchantSchedule: MerchantSchedule?,
    @Json(name = "brand") val brand: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "discountedPrice") val discountedPrice: BigDecimal?,
    @Json(name = "media") val mediaItems: List<MediaItem>?,
    @Json(name = "price") val price: BigDecimal,
    @Json(name = "serviceGroup") val serviceGroup: String?,
    @Json(name = "serviceTypeId") val serviceTypeId: String?,
    @Json(name = "merchantPromotionsList") val merchantPromotions: List<PromotionInfo>?,
    @Json(name = "promotionMark") val promotionMark: PromoType?,
    @Json(name = "analyticData") val analyticData: AnalyticsData?
) {
    /**
     * Arguments are positional, so they must follow Product's parameter order; the literal false
     * and the two nulls fill Product parameters this class has no field for, and each
     * ProductOptionV1 is converted through toProductOption.
     */
    fun toProduct() = Product(
        id,
        name,
        merchantId,
        options.map { it.toProductOption() },
        availabilityStatus,
        availableSince,
        merchantSchedule,
        brand,
        description,
        discountedPrice,
        mediaItems,
        price,
        serviceGroup,
        serviceTypeId,
        merchantPromotions,
        promotionMark,
        false,
        analyticData,
        null,
        null
    )
}
