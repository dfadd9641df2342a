/*
 * Holds on/off switches read from and written to JSON; the first four are required, and the last
 * three default to false when absent.
 */
package com.ixbevex.coreentity.entity.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isLoyaltyEnabled is stored under the JSON key isLoyaltyEnabledV3.
 */
@JsonClass(generateAdapter = true)
data class FeatureToggles(
	@Json(name = "show3dsAsInAppScreen") val show3dsAsInAppScreen: Boolean,
	@Json(name = "showExpectedCustomItemsPrice") val showExpectedCustomItemsPrice: Boolean,
	@Json(name = "isWalletActive") val isWalletActive: Boolean,
	@Json(name = "isSubscriptionsActive") val isSubscriptionsActive: Boolean,
	@Json(name = "isLoyaltyEnabledV3") val isLoyaltyEnabled: Boolean = false,
	@Json(name = "isReferralEnabled") val isReferralEnabled: Boolean = false,
	@Json(name = "isBeDrivenCartEnabled") val isBeDrivenCartEnabled: Boolean = false,
)
