package app.analytics7

import analytics5.AnalyticsEvent
import analytics5.AnalyticsManager
import app.productinfo2.ProductInfoFactory

class AnalyticsProductTracker : MessageSink {

    /**
     * Dispatches product info built from the id alone.
     */
    override fun showText(productId: String) {
        AnalyticsManager.dispatch(
            response = ProductInfoFactory.createProductInfo(
                productId = productId
            )
        )
    }

    /**
     * Despite the name, this records a tap on allergies for the product rather than an error.
     */
    override fun showError(productId: String) {
        AnalyticsManager.dispatch(
            response = AnalyticsEvent(name = "Tapped upon allergies", parameters = mapOf("ProductId" to productId))
        )
    }
}
