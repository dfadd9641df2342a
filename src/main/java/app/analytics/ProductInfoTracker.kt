/*
 * Reports every result to analytics as a "Product info shown" event whose ProductId property holds
 * the received id.
 */
package app.analytics

import analytics5.AnalyticsEvent
import analytics5.AnalyticsManager

class ProductInfoTracker : ResultListener {
    override fun onResult(productId: String) {
        AnalyticsManager.dispatch(
            AnalyticsEvent(
                "Product info shown",
                mapOf("ProductId" to productId)
            )
        )
    }
}
