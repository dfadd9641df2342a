package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.checkout.model2.InstallmentOption
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.delivery.PosRecommendation
import com.ixbevex.coreentity.entity.referral.ReferralConditions
import com.ixbevex.coreentity.entity.subscription.CheckoutSubscriptionBanner

/**
 * hideSeldeTo defaults to true when the key is absent; all other non-null properties have no
 * default and must be present.
 */
@JsonClass(generateAdapter = true)
data class PosRecommendationsResponse(
    @Json(name = "availability") val availability: List<OrderItemAvailabilityResponse>,
    @Json(name = "merchant") val merchant: Merchant,
    @Json(name = "nearestPos") val nearestPos: PosRecommendation?,
    @Json(name = "maximumAvailabilityPos") val maximumAvailabilityPos: PosRecommendation?,
    @Json(name = "subscriptionBanner") val subscriptionBanner: CheckoutSubscriptionBanner?,
    @Json(name = "timeSlotAvailabilityTimeSpan") val timeSlotAvailabilityTimeSpan: Long?,
    @Json(name = "payLaterBannerTypes") val payLaterBannerTypes: List<InstallmentOption>,
    @Json(name = "referralConditions") val referralConditions: ReferralConditions?,
    @Json(name = "hideSeldeTo") val hideSeldeTo: Boolean = true
)
