/*
 * Extension functions on AnalyticsManager for search events: history, popular and related
 * suggestion blocks being shown or tapped, plus the search screen, the search button and search
 * use. Optional merchant fields are added to the parameter map only when non-null, so a null
 * merchant id or name drops that key instead of sending an empty value. Tap events carry the
 * element's text and its position as a decimal string.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import app.route.AppScreen

/**
 * The three shown events build the same map and differ only in event name; with both merchant
 * arguments null, an empty map is sent.
 */
fun AnalyticsManager.trackHistoryShown(merchantId: String?, merchantName: String?) {
    trackEvent(
        "History elements are shown",
        mutableMapOf<String, String>().apply {
            merchantId?.let { put("Merchant id", it) }
            merchantName?.let { put("Merchant name", it) }
        }
    )
}

fun AnalyticsManager.trackPopularShown(merchantId: String?, merchantName: String?) {
    trackEvent(
        "Popular elements are shown",
        mutableMapOf<String, String>().apply {
            merchantId?.let { put("Merchant id", it) }
            merchantName?.let { put("Merchant name", it) }
        }
    )
}

fun AnalyticsManager.trackRelatedShown(merchantId: String?, merchantName: String?) {
    trackEvent(
        "Related elements are shown",
        mutableMapOf<String, String>().apply {
            merchantId?.let { put("Merchant id", it) }
            merchantName?.let { put("Merchant name", it) }
        }
    )
}

fun AnalyticsManager.trackSearchScreenOpened() {
    trackEvent("Search screen opened")
}

/**
 * Screen name is sent every time, while the merchant fields appear only when present.
 */
fun AnalyticsManager.trackSearchSelected(appScreen: AppScreen, merchantId: String?, merchantName: String?) {
    trackEvent(
        "Selected search",
        mutableMapOf<String, String>().apply {
            put("Screen name", appScreen.screenName)
            merchantId?.let { put("Merchant id", it) }
            merchantName?.let { put("Merchant name", it) }
        }
    )
}

/**
 * Each count is optional on its own: a productsCount of 0 still sends Products count as "0", while
 * null omits that key.
 */
fun AnalyticsManager.trackSearchUsed(
    searchTerms: String,
    appScreen: AppScreen,
    merchantsCount: Int?,
    productsCount: Int?,
    merchantId: String?
) {
    trackEvent(
        "Search used",
        buildMap<String, String> {
            put("Search terms", searchTerms)
            put("Screen name", appScreen.screenName)
            merchantsCount?.let { put("Merchants count", it.toString()) }
            productsCount?.let { put("Products count", it.toString()) }
            merchantId?.let { put("Merchant id", it) }
        }
    )
}

fun AnalyticsManager.trackClearHistoryTapped() {
    trackEvent("Tapped upon clear history")
}

/**
 * Position is passed through unchanged, so it keeps whatever indexing the caller uses.
 */
fun AnalyticsManager.trackHistoryElementTapped(textOfElement: String, position: Int) {
    trackEvent(
        "Tapped upon history",
        mapOf(
            "Text of element" to textOfElement,
            "Position" to position.toString()
        )
    )
}

/**
 * Unlike history and related taps, popular taps also report the element's type through
 * EntityType.id.
 */
fun AnalyticsManager.trackPopularElementTapped(textOfElement: String, type: EntityType, position: Int) {
    trackEvent(
        "Tapped upon popular",
        mapOf(
            "Text of element" to textOfElement,
            "Type of element" to type.id,
            "Position" to position.toString()
        )
    )
}

fun AnalyticsManager.trackRelatedElementTapped(textOfElement: String, position: Int) {
    trackEvent(
        "Tapped upon related",
        mapOf(
            "Text of element" to textOfElement,
            "Position" to position.toString()
        )
    )
}

fun AnalyticsManager.trackSearchButtonTapped() {
    trackEvent("Tapped upon search button")
}
