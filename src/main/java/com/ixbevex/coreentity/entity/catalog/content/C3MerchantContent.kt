package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import promo.ActionModel
import app.ui.promo.MerchantDisplayType
import app.ui.promo.C3MerchantSubscriptions
import app.ui.promo.PromotionMark
import com.ixbevex.coreentity.entity.loyalty.LoyaltyRewardInfoWithDescription

/**
 * Only id, name and uiKind are required non-null; isClosed and isOnlyScheduledOrders default to
 * false when absent. Several properties use names that differ from their JSON keys, such as
 * background for backgroundImage and mark for the promotion marker, so any
 * adapter must map them by key.
 */
@JsonClass(generateAdapter = true)
data class C3MerchantContent(
    @Json(name = "backgroundImage") val background: String?,
    @Json(name = "banners") val banners: List<ActionModel>?,
    @Json(name = "delivery") val delivery: C3MerchantDelivery?,
    @Json(name = "fees") val fees: C3MerchantFees?,
    @Json(name = "id") val id: String,
    @Json(name = "logoImage") val logoImage: String?,
    @Json(name = "mark") val mark: PromotionMark?,
    @Json(name = "name") val name: String,
    @Json(name = "openClosedNearestDate") val openClosedNearestDate: Long?,
    @Json(name = "rating") val rating: Float?,
    @Json(name = "subscription") val subscription: C3MerchantSubscriptions?,
    @Json(name = "uiKind") val uiKind: MerchantDisplayType,
    @Json(name = "isClosed") val isClosed: Boolean = false,
    @Json(name = "isOnlyScheduledOrders") val isOnlyScheduledOrders: Boolean = false,
    @Json(name = "loyaltyRewardInfo") val loyaltyRewardInfo: LoyaltyRewardInfoWithDescription?,
    @Json(name = "promoLabels") val promoLabels: List<C3PromoLabel>?,
    @Json(name = "mainPromoLabel") val mainPromoLabel: C3PromoLabel?
)
