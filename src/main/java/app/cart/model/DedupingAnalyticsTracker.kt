/*
 * Reports each cart recommendation to AnalyticsManager as a "shown" event at most once per tracker
 * instance. The set of values already reported lives as long as the tracker, so repeated onEvent
 * calls with an equal value are dropped.
 */
package app.cart.model

import analytics5.AnalyticsManager
import app.analytics.events.trackCartRecommendationShown
import app.base2.CartRecommendationAnalytics

class DedupingAnalyticsTracker : EventListener2 {

    private val reported = mutableSetOf<CartRecommendationAnalytics>()

    override fun onEvent(analyticsData: CartRecommendationAnalytics) {
        // add returns false when an equal value is already in the set, so duplicates skip
        // tracking. The set only ever grows.
        if (reported.add(analyticsData)) {
            AnalyticsManager.trackCartRecommendationShown(
                analyticsData.merchantId,
                analyticsData.merchantName,
                analyticsData.recommendedItemIds,
                analyticsData.experimentId,
                analyticsData.modelId,
                analyticsData.group,
            )
        }
    }
}
