package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics

/**
 * The count goes out as its decimal string, for example 3 becomes "3", since the parameter map
 * holds strings only.
 */
fun Analytics.trackCourierAddedItemsEvent(count: Int) {
    send("Courier: added items", mapOf("Number of positions" to count.toString()))
}

/**
 * Both ids default to null, and a null id leaves its key out of the map, so no "null" value is
 * ever sent.
 */
fun Analytics.trackPhotoToProductAddedEvent(productId: String? = null, productName: String? = null, productType: CourierProductType) {
    val params = buildMap {
        productId?.let { put("Product id", it) }
        productName?.let { put("Product name", it) }
        put("Product type", productType.id)
    }
    send("Photo to product added", params)
}

fun Analytics.trackCourierWizardSelectedPickUpTypeEvent(pickUpType: CourierPickUpType) {
    send("Courier Wizard: Selected pick up type", mapOf("Type" to pickUpType.id))
}

fun Analytics.trackCourierCheckoutSelectedPickUpTypeEvent(pickUpType: CourierPickUpType) {
    send("Courier Checkout: Selected pick up type", mapOf("Type" to pickUpType.id))
}

fun Analytics.trackCourierWizardSelectedDropOffTypeEvent(dropOffType: CourierDropOffType) {
    send("Courier Wizard: Selected drop off type", mapOf("Type" to dropOffType.id))
}

fun Analytics.trackCourierCheckoutSelectedDropOffTypeEvent(dropOffType: CourierDropOffType) {
    send("Courier Checkout: Selected drop off type", mapOf("Type" to dropOffType.id))
}

fun Analytics.trackCourierSelectedPurchaseFlowEvent() {
    send("Courier: Selected purchase flow")
}

fun Analytics.trackCourierSelectedParcelFlowEvent() {
    send("Courier: Selected parcel flow")
}

fun Analytics.trackCourierSearchedForMerchantEvent(search: String) {
    send("Courier: Searched for merchant", mapOf("Search string" to search))
}

fun Analytics.trackCourierSelectedMerchantEvent(merchantName: String, merchantSource: CourierMerchantSource) {
    // The "ToYou merchant" value comes from the source id, so it is "Yes", "No" or "Wrong OA" and
    // not a boolean.
    send("Courier: Selected merchant", mapOf("Merchant name" to merchantName, "ToYou merchant" to merchantSource.id))
}

fun Analytics.trackCourierConfirmedMerchantPickupLocationEvent(merchantName: String) {
    send("Courier: Confirmed merchant pickup location", mapOf("Merchant name" to merchantName))
}

fun Analytics.trackCourierPickupItemsScreenShownEvent() {
    send("Courier: Pickup items screen shown")
}
