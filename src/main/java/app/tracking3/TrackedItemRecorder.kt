/*
 * Records merchant cards shown on screen and sends a view event the first time each distinct card
 * is seen. An incoming MerchantModel is copied into a displayed.MerchantModel together with the
 * screen. That copy is used both as the dedup key and as the source of the analytics event's
 * fields.
 */
package app.tracking3

import analytics5.AnalyticsManager
import app.analytics.events.MarketplaceEvents
import app.merchant2.MerchantModel
import app.route.AppScreen

internal class TrackedItemRecorder : ItemDisplayedTracker {
    /**
     * Deduplication depends on the equals and hashCode of displayed.MerchantModel. Entries are
     * never removed here, so the set grows for the recorder's lifetime.
     */
    private val trackedItems: MutableSet<displayed.MerchantModel> = LinkedHashSet()

    override fun track(item: MerchantModel, appScreen: AppScreen) {
        // Because the screen is part of the key, a card with identical fields shown on another
        // screen can count as a new item.
        val trackedItem = item.toTrackedItem(appScreen)
        // Each distinct item is reported only once
        if (trackedItems.add(trackedItem)) {
            // add returns false for a duplicate, so repeat displays send nothing.
            trackedItem.sendTrackedItem()
        }
    }

    private fun MerchantModel.toTrackedItem(appScreen: AppScreen): displayed.MerchantModel {
        return when (this) {
            is MerchantModel.Merchant2 -> displayed.MerchantModel.Merchant2(
                actualDeliveryFee = actualDeliveryFee,
                deliveryDistance = deliveryDistance,
                discountedDeliveryFee = discountedDeliveryFee,
                eta = eta,
                merchantId = merchantId,
                merchantName = merchantName,
                promoType = promoType,
                screen = appScreen,
                loyaltyLevel = loyaltyLevel,
                loyaltyPointsPerSar = loyaltyPointsPerSar,
                labels = labels,
                ribbon = ribbon,
            )
        }
    }

    /**
     * Copies every field of the tracked item into a viewMerchantCard event sent through
     * AnalyticsManager.
     */
    private fun displayed.MerchantModel.sendTrackedItem() {
        when (this) {
            is displayed.MerchantModel.Merchant2 -> MarketplaceEvents.viewMerchantCard(
                analytics = AnalyticsManager,
                actualDeliveryFee = actualDeliveryFee,
                deliveryDistance = deliveryDistance,
                discountedDeliveryFee = discountedDeliveryFee,
                eta = eta,
                merchantId = merchantId,
                merchantName = merchantName,
                promoType = promoType,
                appScreen = screen,
                loyaltyLevel = loyaltyLevel,
                loyaltyPointsPerSar = loyaltyPointsPerSar,
                labels = labels,
                ribbon = ribbon,
            )
        }
    }
}
