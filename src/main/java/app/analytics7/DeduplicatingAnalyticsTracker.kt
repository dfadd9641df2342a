package app.analytics7

import analytics5.AnalyticsManager
import app.analytics.events.trackProductRecommendationShown
import app.recommendation.analytics.ProductRecommendationAnalyticsData
import app.cart.model.EventListener2

class DeduplicatingAnalyticsTracker : EventListener2 {

    /**
     * Grows for the tracker's lifetime; nothing removes entries.
     */
    private val seenEvents = LinkedHashSet<ProductRecommendationAnalyticsData>()

    override fun onEvent(analyticsData: ProductRecommendationAnalyticsData) {
        // add returns false for a value already present, so each distinct data value is tracked at
        // most once per tracker instance; equality of the data class decides duplicates.
        if (seenEvents.add(analyticsData)) {
            trackProductRecommendationShown(
                analyticsManager = AnalyticsManager,
                productId = analyticsData.productId,
                productName = analyticsData.productName,
                merchantId = analyticsData.merchantId,
                merchantName = analyticsData.merchantName,
                recommendedProductIds = analyticsData.recommendedItemsIds,
                experimentId = analyticsData.experimentId,
                modelId = analyticsData.modelId,
                group = analyticsData.group
            )
        }
    }
}
