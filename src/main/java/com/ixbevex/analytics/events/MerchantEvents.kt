/*
 * Turns merchant-related user actions into analytics events passed to the Analytics send call,
 * using the names and property keys held in MerchantEvents. Several helpers send a fixed event
 * name with no properties. The selected and shown helpers build a property map from a Merchant,
 * reporting its promotion mark and basket promotions as strings through convertToString. The shown
 * event also adds a subscription state that convertToStateString derives from the merchant's
 * subscription details.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.convertToString
import media.PromoType
import media.PromoCodeType
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails

/**
 * Event names and property keys are plain strings handed to send, so changing a value changes the
 * recorded event or property name.
 */
object MerchantEvents {
    const val MERCHANT_ID = "Merchant id"
    const val MERCHANT_NAME = "Merchant name"
    const val CONVERSATION_ID = "Conversation ID"
    const val FIRST_PART_META = "Meta"
    const val HAS_DISCOUNT = "Has discount mark"
    const val HAS_DELIVERY_DISCOUNT_PROMOTION = "Has delivery discount promotion"
    const val HAS_PROMO = "Has promo mark"
    const val HAS_PROMO_CODE_PROMOTION = "Has promo code promotion"
    const val ALSALOR_ENABLED = "Alsalor flag shown"

    const val SUBSCRIPTION_STATE = "Subscription state"

    const val SELECTED_TO_SHARE_MERCHANT = "Selected to share merchant"
    const val MERCHANT_SHOWN = "Merchant shown"
    const val MERCHANT_DETAILS_ALSALOR_BAR_SHOWN = "Merchant details: alsalor bar shown"
    const val MERCHANT_DETAILS_ALSALOR_BAR_TAP =
        "Merchant details: tapped upon alsalor bar"
    const val NEAR_ME_MERCHANTS_SELECTED = "Near me selected"
    const val ADDED_TO_FAVORITE_MERCHANT_FROM_LIST =
        "Merchants list: added merchant to favorites"
    const val ADDED_TO_FAVORITE_MERCHANT_FROM_DETAILS =
        "Merchant details: added merchant to favorites"
}

/**
 * Reports which merchant was chosen for sharing, identified only by its id.
 */
internal fun Analytics.trackSelectedToShareMerchantEvent(merchantId: String) {
    send(
        eventName = MerchantEvents.SELECTED_TO_SHARE_MERCHANT,
        eventProperties = mapOf(
            "Merchant ID" to merchantId
        )
    )
}

internal fun Analytics.trackAddedMerchantToFavoritesFromList() {
    send(
        eventName = MerchantEvents.ADDED_TO_FAVORITE_MERCHANT_FROM_LIST
    )
}

internal fun Analytics.trackAddedMerchantToFavoritesFromDetails() {
    send(
        eventName = MerchantEvents.ADDED_TO_FAVORITE_MERCHANT_FROM_DETAILS
    )
}

internal fun Analytics.trackSelectedNearMeMerchantsEvent() {
    send(
        eventName = MerchantEvents.NEAR_ME_MERCHANTS_SELECTED
    )
}

/**
 * The event name comes from source.id, so each SelectedMerchantSource records its own event with
 * the same merchant properties. A null basket promotion list counts as no delivery promotion.
 */
internal fun Analytics.trackSelectedMerchantEvent(
    merchant: Merchant,
    source: SelectedMerchantSource,
    conversationId: String = "",
    firstPartMeta: String? = null,
) {
    send(
        eventName = source.id,
        eventProperties = mutableMapOf(
            MerchantEvents.MERCHANT_ID to merchant.id,
            MerchantEvents.MERCHANT_NAME to merchant.name,
            MerchantEvents.HAS_DISCOUNT to convertToString(merchant.promotionMark == PromoType.DISCOUNT),
            MerchantEvents.HAS_PROMO to convertToString(merchant.promotionMark == PromoType.PROMO),
            MerchantEvents.HAS_DELIVERY_DISCOUNT_PROMOTION to convertToString(
                merchant.getPromotionsForBasket()?.any { it.type == PromoCodeType.DELIVERY } ?: false
            ),
        ).apply {
            // Conversation properties are attached only for the CONVERSATION source, and other
            // sources ignore conversationId and firstPartMeta. A null firstPartMeta leaves out the
            // Meta key rather than sending null.
            if (source == SelectedMerchantSource.CONVERSATION) {
                put(MerchantEvents.CONVERSATION_ID, conversationId)
                firstPartMeta?.let { put(MerchantEvents.FIRST_PART_META, it) }
            }
        }
    )
}

/**
 * Sends the selected-event properties plus the promo code flag and the alsalor flag. Each basket
 * promotion check calls getPromotionsForBasket separately and treats a null result as false.
 */
internal fun Analytics.trackMerchantShownEvent(merchant: Merchant) {
    send(
        eventName = MerchantEvents.MERCHANT_SHOWN,
        eventProperties = mutableMapOf(
            MerchantEvents.MERCHANT_ID to merchant.id,
            MerchantEvents.MERCHANT_NAME to merchant.name,
            MerchantEvents.HAS_DISCOUNT to convertToString(merchant.promotionMark == PromoType.DISCOUNT),
            MerchantEvents.HAS_PROMO to convertToString(merchant.promotionMark == PromoType.PROMO),
            MerchantEvents.HAS_PROMO_CODE_PROMOTION to convertToString(
                merchant.getPromotionsForBasket()?.any { it.type == PromoCodeType.PROMOCODE } ?: false
            ),
            MerchantEvents.HAS_DELIVERY_DISCOUNT_PROMOTION to convertToString(
                merchant.getPromotionsForBasket()?.any { it.type == PromoCodeType.DELIVERY } ?: false
            ),
            MerchantEvents.ALSALOR_ENABLED to convertToString(merchant.isShowAlsalor),
        ).apply {
            // A null subscription list leaves out Subscription state entirely, while an empty list
            // still reports "Not active".
            merchant.subscriptionDetails?.let {
                put(MerchantEvents.SUBSCRIPTION_STATE, convertToStateString(it))
            }
        }
    )
}

/**
 * Sends only the merchant's id and name, without promotion data.
 */
internal fun Analytics.trackAlsalorOnMerchantDetailsShownEvent(
    merchant: Merchant,
) {
    send(
        eventName = MerchantEvents.MERCHANT_DETAILS_ALSALOR_BAR_SHOWN,
        eventProperties = mapOf(
            MerchantEvents.MERCHANT_ID to merchant.id,
            MerchantEvents.MERCHANT_NAME to merchant.name,
        )
    )
}

internal fun Analytics.trackMerchantDetailsTapOnAlsalorBarEvent() {
    send(
        eventName = MerchantEvents.MERCHANT_DETAILS_ALSALOR_BAR_TAP
    )
}

/**
 * The checks run in priority order, so any active entry wins: one limit-reached entry plus one
 * active entry yields "Active". "Exceeded the limit" needs no active entry, and an empty list
 * yields "Not active".
 */
private fun convertToStateString(details: List<MerchantSubscriptionDetails>): String {
    return when {
        details.any { it.isActive() } -> "Active"
        details.any { it.isActiveLimitReached() } -> "Exceeded the limit"
        else -> "Not active"
    }
}
