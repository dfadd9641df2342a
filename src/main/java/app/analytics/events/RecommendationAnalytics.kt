/*
 * Records that a recommendation section was displayed, either in the cart or on a product details
 * screen. Both public functions funnel into sendRecommendationEvent, which builds the parameter
 * map; the product variant adds product id and name, while the cart variant leaves them null so
 * those keys are left out.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText

fun AnalyticsManager.trackCartRecommendationShown(
    merchantId: String,
    merchantName: String?,
    items: List<String>?,
    experimentName: String?,
    modelName: String?,
    groupName: String?
) {
    sendRecommendationEvent(
        eventName = "Cart: recommendation section",
        items = items,
        merchantId = merchantId,
        merchantName = merchantName,
        experimentName = experimentName,
        modelName = modelName,
        groupName = groupName
    )
}

fun AnalyticsManager.trackProductRecommendationShown(
    productId: String,
    productName: String,
    merchantId: String,
    merchantName: String?,
    items: List<String>?,
    experimentName: String?,
    modelName: String?,
    groupName: String?
) {
    sendRecommendationEvent(
        eventName = "Product details: recommendation section",
        items = items,
        merchantId = merchantId,
        merchantName = merchantName,
        experimentName = experimentName,
        modelName = modelName,
        groupName = groupName,
        productId = productId,
        productName = productName
    )
}

private fun AnalyticsManager.sendRecommendationEvent(
    eventName: String,
    items: List<String>?,
    merchantId: String,
    merchantName: String?,
    experimentName: String?,
    modelName: String?,
    groupName: String?,
    productId: String? = null,
    productName: String? = null,
) {
    // Shown depends only on whether items has entries: null and empty both count as not shown, and
    // the event still fires, just without Items or Count.
    val shown = (items != null && items.isNotEmpty()).booleanText()
    val parameters = buildMap<String, String> {
        put("Shown", shown)
        put("Merchant id", merchantId)
        merchantName?.let { put("Merchant name", it) }
        productId?.let { put("Product Id", it) }
        productName?.let { put("Product name", it) }
        if (!items.isNullOrEmpty()) {
            // Items lists at most the first six ids, joined with a comma and a space, while Count
            // is the full size; for ten ids, Items holds six of them and Count is 10.
            items.take(6)
                .joinToString()
                .let { put( "Items", it) }
            put("Count", items.count().toString())
        }
        experimentName?.let { put("Experiment Id", it) }
        modelName?.let { put("Model Id", it) }
        groupName?.let { put("Group", it) }
    }
    trackEvent(
        eventName,
        parameters
    )
}
