/*
 * Reports a tap on the cart's edit option as one named analytics event carrying the product and
 * merchant ids, then hands it to the dispatcher.
 */
package app.callbacks2

import analytics5.AnalyticsEvent
import analytics5.AnalyticsManager

class EditOptionTracker : Listener {
    override fun onEvent(productId: String, merchantId: String) {
        AnalyticsEvent(
            name = "Cart: tapped upon edit option",
            params = mapOf(
                "ProductId" to productId,
                "MerchantId" to merchantId,
            )
        ).let(AnalyticsManager::dispatch)
    }
}
