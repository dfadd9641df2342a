/*
 * Sends analytics for payment outcomes: success dispatches product info built from the product id,
 * while failure dispatches an event carrying the product id and the screen source.
 */
package analytics.products

import analytics5.AnalyticsEvent
import analytics5.AnalyticsManager
import app.productinfo2.ProductInfoFactory

class ProductOptionsAnalytics : PaymentCallbacks {
    override fun onSuccess(productId: String) {
        val info = ProductInfoFactory.createProductInfo(productId)
        AnalyticsManager.dispatch(info)
    }

    override fun onFailure(productId: String, screenSource: String) {
        val event = AnalyticsEvent(
            "Product options edit shown",
            mapOf("ProductId" to productId, "Source" to screenSource)
        )
        AnalyticsManager.dispatch(event)
    }
}
