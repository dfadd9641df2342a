package com.ixbevex.coreentity.entity

import com.ixbevex.coreentity.entity.product.Allergen
import com.ixbevex.coreentity.entity.product.Nutrient
import com.ixbevex.toyou.android.model.client.order.orderitems.product.MerchantSchedule
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import media.ProductAvailability
import media.PromoType
import java.io.Serializable
import java.math.BigDecimal
import java.time.Instant

/**
 * A catalog product. id, name, merchantId, options, availabilityStatus, price and isDigital are
 * required; the JSON keys "media" and "merchantPromotionsList" feed mediaItems and
 * merchantPromotions.
 */
@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "merchantId")
    val merchantId: String,
    @Json(name = "options")
    val options: List<ProductOption>,
    @Json(name = "availabilityStatus")
    val availabilityStatus: ProductAvailability,
    @Json(name = "availableSince")
    val availableSince: Instant?,
    @Json(name = "merchantSchedule")
    val merchantSchedule: MerchantSchedule?,
    @Json(name = "brand")
    val brand: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "discountedPrice")
    val discountedPrice: BigDecimal?,
    @Json(name = "media")
    val mediaItems: List<MediaItem>?,
    @Json(name = "price")
    val price: BigDecimal,
    @Json(name = "serviceGroup")
    val serviceGroup: String?,
    @Json(name = "serviceTypeId")
    val serviceTypeId: String?,
    @Json(name = "merchantPromotionsList")
    val merchantPromotions: List<PromotionInfo>?,
    @Json(name = "promotionMark")
    val promotionMark: PromoType?,
    @Json(name = "isDigital")
    val isDigital: Boolean,
    @Json(name = "analyticData")
    val analyticData: AnalyticsData?,
    @Json(name = "nutrients")
    val nutrients: List<Nutrient>?,
    @Json(name = "allergens")
    val allergens: List<Allergen>?
) : Serializable {
    /**
     * Unit price (discountedPrice over price) plus, for each selected option value, its price
     * times the selected quantity; the sum times itemCount. Option values not in selectedOptions
     * and a null option price add nothing.
     */
    fun calculateFullPrice(selectedOptions: Map<String, Int>, itemCount: Int): BigDecimal {
        val optionsPrice = options.fold(BigDecimal.ZERO) { sum, option ->
            option.values.fold(sum) { optionSum, value ->
                val quantity = selectedOptions[value.id] ?: 0
                optionSum.add((value.price ?: BigDecimal.ZERO).multiply(BigDecimal(quantity)))
            }
        }
        return (discountedPrice ?: price).add(optionsPrice).multiply(BigDecimal(itemCount))
    }
}
