package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import media.PromoType

import app.catalog.model.DeliveryTimeMode
import app.catalog.model.FulfillmentType
import app.catalog.model.HomeSection

import com.ixbevex.coreentity.entity.Eta
import com.ixbevex.coreentity.entity.PromotionInfo
import com.ixbevex.coreentity.entity.loyalty.LoyaltyRewardInfoWithDescription
import com.ixbevex.coreentity.entity.order.CostValue

import java.io.Serializable
import java.math.BigDecimal

/**
 * Moshi applies the default for showAlsalor only when the key is absent; the other nullable
 * fields still need their keys or a null.
 */
@JsonClass(generateAdapter = true)
data class Merchant(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "description")
    val description: String?,

    @Json(name = "imageLogo")
    val image: String?,

    @Json(name = "rating")
    val rating: Float?,

    @Json(name = "contains")
    val contains: HomeSection,

    @Json(name = "workSchedule")
    val workSchedule: WorkSchedule?,

    @Json(name = "imageBackground")
    val imageBackground: String?,

    @Json(name = "enabled")
    val isEnabled: Boolean?,

    @Json(name = "promotionsList")
    val promotionsList: List<PromotionInfo>?,

    @Json(name = "promotionMark")
    val promotionMark: PromoType?,

    @Json(name = "eta")
    val eta: Eta?,

    @Json(name = "timeSelectionOption")
    val timeSelectionOption: DeliveryTimeMode,

    @Json(name = "estimatedDeliveryFee")
    val estimatedDeliveryFee: CostValue?,

    @Json(name = "distanceMeters")
    val distanceMeters: Double?,

    @Json(name = "minBasketCost")
    val minBasketCost: BigDecimal?,

    //Alsalor
    @Json(name = "showAlsalor")
    val isShowAlsalor: Boolean = true,

    @Json(name = "alsalorDeliveryIntervals")
    val alsalorDeliveryIntervals: List<AlsalorDelivery>?,

    @Json(name = "subscriptionDetails")
    val subscriptionDetails: List<MerchantSubscriptionDetails>?,

    @Json(name = "merchantType")
    val merchantType: FulfillmentType?,

    @Json(name = "loyaltyRewardInfo")
    val loyaltyRewardInfo: LoyaltyRewardInfoWithDescription?,
) : Serializable {

    // With alsalor off, the interval table is ignored and the estimated fee alone is used.
    fun getDeliveryFee(basketSum: BigDecimal?): BigDecimal? {
        if (!isShowAlsalor) {
            return estimatedDeliveryFee?.value
        }

        // Picks the last interval whose threshold the basket reaches, or the first one without a basket sum
        alsalorDeliveryIntervals
            ?.sortedWith(
                compareBy { it.basketCostFrom }
            )
            ?.let { sorted ->
                return if (basketSum == null) {
                    // With no basket sum, the interval with the lowest threshold applies, as for
                    // an empty basket.
                    sorted.getOrNull(0)?.deliveryFee
                } else {
                    // Once any interval list exists, a basket below every basketCostFrom yields
                    // null rather than the estimated fee. Example: thresholds 0 and 50 with basket
                    // 30 pick the 0 interval.
                    sorted.lastOrNull { basketSum >= it.basketCostFrom }?.deliveryFee
                }
            }

        // Reached only when alsalorDeliveryIntervals is null; an empty interval list returns
        // null from the let block instead of falling back to the estimated fee.
        return estimatedDeliveryFee?.value
    }

    fun getPromotionsForBasket(basketSum: BigDecimal? = null): List<PromotionInfo>? {
        if (!isShowAlsalor) {
            return promotionsList
        }

        // Picks the last interval whose threshold the basket reaches, or the first one without a basket sum
        alsalorDeliveryIntervals
            ?.sortedWith(
                compareBy { it.basketCostFrom }
            )
            ?.let { sorted ->
                return if (basketSum == null) {
                    sorted.getOrNull(0)?.promotions
                } else {
                    sorted.lastOrNull { basketSum >= it.basketCostFrom }?.promotions
                }
            }

        // Used only when there are no alsalor intervals; an empty interval list or a basket
        // below every threshold gives null, not this list.
        return promotionsList
    }
}
