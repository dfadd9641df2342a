/*
 * Reports recommendation-shown events at most once per distinct analytics record for each tracker
 * instance.
 */
package app.analytics7

import analytics5.AnalyticsManager
import app.analytics.events.trackProductRecommendationShown
import app.recommendation.analytics.ProductRecommendationAnalyticsData

class DeduplicatingAnalyticsTracker : ProductEventListener {

    /**
     * Every value reported so far; nothing is removed here, so repeats stay skipped for this
     * instance's lifetime.
     */
    private val seenEvents = LinkedHashSet<ProductRecommendationAnalyticsData>()

    override fun onEvent(analyticsData: ProductRecommendationAnalyticsData) {
        // add returns false for a value equal to one already held, so duplicates end here; null
        // item ids are filtered out before sending.
        if (seenEvents.add(analyticsData)) {
            AnalyticsManager.trackProductRecommendationShown(
                productId = analyticsData.productId,
                productName = analyticsData.productName,
                merchantId = analyticsData.merchantId,
                merchantName = analyticsData.merchantName,
                items = analyticsData.recommendedItemsIds?.filterNotNull(),
                experimentName = analyticsData.experimentId,
                modelName = analyticsData.modelId,
                groupName = analyticsData.group
            )
        }
    }
}
