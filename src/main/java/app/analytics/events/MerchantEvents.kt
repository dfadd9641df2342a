/*
 * Reports merchant-details analytics for promo codes, favorites, subscription and alsalor bars,
 * sharing and merchant views. Most functions send a fixed event name with the merchant id and name
 * taken as plain strings, so the caller must read them from the merchant first. Nothing is stored
 * between calls.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import app.route.ScreenRoute
import com.ixbevex.coreentity.entity.catalog.Merchant

fun AnalyticsManager.trackPromoCodeCopied(promoCodeValue: String) {
    trackEvent("Copied promo code", mapOf(
        "Promo code value" to promoCodeValue,
    ))
}

fun AnalyticsManager.trackMerchantAddedToFavorites(merchantId: String, merchantName: String) {
    trackEvent("Merchant details: added merchant to favorites", mapOf(
        "Merchant id" to merchantId,
        "Merchant name" to merchantName,
    ))
}

fun AnalyticsManager.trackMerchantSubscriptionBarShown(merchantId: String, merchantName: String) {
    trackEvent("Merchant details: Subscription bar shown", mapOf(
        "Merchant id" to merchantId,
        "Merchant name" to merchantName,
    ))
}

/**
 * Unlike the matching shown event, the tap event carries no merchant properties.
 */
fun AnalyticsManager.trackMerchantAlsalorBarTapped() {
    trackEvent("Merchant details: tapped upon alsalor bar")
}

fun AnalyticsManager.trackMerchantAlsalorBarShown(merchantId: String, merchantName: String) {
    trackEvent("Merchant details: alsalor bar shown", mapOf(
        "Merchant id" to merchantId,
        "Merchant name" to merchantName,
    ))
}

/**
 * Sends nothing itself and forwards both arguments to trackMerchantShown, so any change to the
 * reported properties belongs there.
 */
fun AnalyticsManager.trackMerchantViewed(merchant: Merchant, navigationSource: ScreenRoute) {
    trackMerchantShown(merchant, navigationSource)
}

/**
 * Only the id is sent here, unlike the other merchant events, which also send the name.
 */
fun AnalyticsManager.trackMerchantShared(merchantId: String) {
    trackEvent("Selected to share merchant", mapOf("Merchant id" to merchantId))
}

fun AnalyticsManager.trackSubscriptionsBlockShown(merchantId: String, merchantName: String) {
    trackEvent("Subscriptions block is shown", mapOf(
        "Merchant id" to merchantId,
        "Merchant name" to merchantName,
    ))
}

fun AnalyticsManager.trackPromoCodesSheetTapped(merchantId: String, merchantName: String) {
    trackEvent("Tapped upon promo codes bottom sheet", mapOf(
        "Merchant id" to merchantId,
        "Merchant name" to merchantName,
    ))
}

fun AnalyticsManager.trackSubscriptionsBlockTapped(merchantId: String, merchantName: String) {
    trackEvent("Tapped upon subscriptions block", mapOf(
        "Merchant id" to merchantId,
        "Merchant name" to merchantName,
    ))
}
