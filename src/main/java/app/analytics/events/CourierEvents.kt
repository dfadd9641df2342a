/*
 * Extension functions on AnalyticsManager that report steps of the courier flow as named events,
 * each building a map of string parameters and passing it to trackEvent. The checkout and wizard
 * functions send the same type id under different event names, so the two places where a type is
 * picked can be told apart.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import com.ixbevex.analytics.events.CourierPickUpType

fun AnalyticsManager.logNumberOfPositions(positions: Int) {
    // The count is sent as text, so 3 positions is reported as "3".
    trackEvent(
        "Courier: added items",
        mapOf("Number of positions" to positions.toString()),
    )
}

fun AnalyticsManager.logCheckoutDropOffType(dropOffType: RecipientType) {
    trackEvent("Courier Checkout: Selected drop off type", mapOf("Type" to dropOffType.id))
}

fun AnalyticsManager.logCheckoutPickUpType(pickUpType: CourierPickUpType) {
    trackEvent("Courier Checkout: Selected pick up type", mapOf("Type" to pickUpType.id))
}

fun AnalyticsManager.logMerchantPickupConfirmed(merchantName: String) {
    trackEvent("Courier: Confirmed merchant pickup location", mapOf("Merchant name" to merchantName))
}

fun AnalyticsManager.logPickupItemsScreenShown() {
    trackEvent("Courier: Pickup items screen shown")
}

fun AnalyticsManager.logMerchantSearched(search: String) {
    trackEvent("Courier: Searched for merchant", mapOf("Search string" to search))
}

fun AnalyticsManager.logMerchantSelected(
    merchantName: String,
    merchantSource: MerchantAnswer
) {
    // The merchant's name and the id of its MerchantAnswer source are sent together in one event.
    trackEvent(
        "Courier: Selected merchant",
        mapOf(
            "Merchant name" to merchantName,
            "ToYou merchant" to merchantSource.id
        )
    )
}

fun AnalyticsManager.logParcelFlowSelected() {
    trackEvent("Courier: Selected parcel flow")
}

fun AnalyticsManager.logPurchaseFlowSelected() {
    trackEvent("Courier: Selected purchase flow")
}

fun AnalyticsManager.logWizardDropOffType(dropOffType: RecipientType) {
    trackEvent("Courier Wizard: Selected drop off type", mapOf("Type" to dropOffType.id))
}

fun AnalyticsManager.logWizardPickUpType(pickUpType: CourierPickUpType) {
    trackEvent("Courier Wizard: Selected pick up type", mapOf("Type" to pickUpType.id))
}

/**
 * Product type is always added, so a call that passes only productType produces a map with one
 * entry.
 */
fun AnalyticsManager.logPhotoToProductAdded(
    productId: String? = null,
    productName: String? = null,
    productType: AnalyticsEvent
) {
    // Id and name are only sent when known
    val params = mutableMapOf<String, String>()
    productId?.let { params["Product id"] = it }
    productName?.let { params["Product name"] = it }
    params["Product type"] = productType.id
    trackEvent("Photo to product added", params)
}
