/*
 * Builds the analytics event for a tap on product info, with the product id as its only parameter.
 */
package app.productinfo2

import analytics5.AnalyticsEvent

object ProductInfoFactory {

    fun createProductInfo(productId: String): AnalyticsEvent {
        return AnalyticsEvent(
            name = "Tapped upon product info",
            params = mapOf<String, Any>(
                "ProductId" to productId
            )
        )
    }

}
