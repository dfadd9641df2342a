/*
 * Sends product events to analytics: showText dispatches a factory-built product info for the id,
 * and showError dispatches a fixed allergies-tap event with the id under "ProductId".
 */
package app.analytics7

import analytics5.AnalyticsEvent
import analytics5.AnalyticsManager
import app.productinfo2.ProductInfoFactory

class AnalyticsProductTracker : MessageSink {

    override fun showText(productId: String) {
        AnalyticsManager.dispatch(
            ProductInfoFactory.createProductInfo(
                productId = productId
            )
        )
    }

    override fun showError(productId: String) {
        AnalyticsManager.dispatch(
            AnalyticsEvent("Tapped upon allergies", mapOf("ProductId" to productId))
        )
    }
}
