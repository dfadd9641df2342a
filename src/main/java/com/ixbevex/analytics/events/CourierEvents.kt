/*
 * Holds courier event names and parameter keys as constants, and adds Analytics extension
 * functions that send each courier event. Functions with arguments build a String-to-String map,
 * with enum values passed by their id, and pass the event name and map to send. Functions without
 * arguments call send with the name alone. None of them keep state, so they can be called in any
 * order.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics

object CourierEvents {
    const val COURIER_SELECTED_PURCHASE_FLOW = "Courier: Selected purchase flow"
    const val COURIER_SELECTED_PARCEL_FLOW = "Courier: Selected parcel flow"
    const val COURIER_SELECTED_MERCHANT = "Courier: Selected merchant"
    const val COURIER_SEARCHED_FOR_MERCHANT = "Courier: Searched for merchant"
    const val COURIER_CONFIRMED_MERCHANT_PICKUP_LOCATION = "Courier: Confirmed merchant pickup location"
    const val COURIER_ADDED_ITEMS = "Courier: added items"
    const val COURIER_PICKUP_ITEMS_SCREEN_SHOWN = "Courier: Pickup items screen shown"
    const val PHOTO_TO_PRODUCT_ADDED = "Photo to product added"

    const val CHECKOUT_SELECTED_PICK_UP_TYPE = "Courier Checkout: Selected pick up type"
    const val CHECKOUT_SELECTED_DROP_OFF_TYPE = "Courier Checkout: Selected drop off type"
    const val WIZARD_SELECTED_PICK_UP_TYPE = "Courier Wizard: Selected pick up type"
    const val WIZARD_SELECTED_DROP_OFF_TYPE = "Courier Wizard: Selected drop off type"

    const val MERCHANT_NAME = "Merchant name"
    const val TOYOU_MERCHANT = "ToYou merchant"
    const val NUMBER_OF_POSITIONS = "Number of positions"
    const val SEARCH_STRING = "Search string"
    const val PRODUCT_NAME = "Product name"
    const val PRODUCT_TYPE = "Product type"
    const val PRODUCT_ID = "Product id"
    const val TYPE = "Type"
}

/**
 * The count is sent as text, so 3 gives "Number of positions" to "3". The event name and key are
 * literals that only match the CourierEvents constants by value.
 */
fun Analytics.trackCourierAddedItemsEvent(count: Int) {
    send("Courier: added items", mapOf("Number of positions" to count.toString()))
}

/**
 * A null id or name is left out of the map, so passing only productType sends just "Product type".
 */
fun Analytics.trackPhotoToProductAddedEvent(productId: String? = null, productName: String? = null, productType: CourierProductType) {
    val params = buildMap {
        productId?.let { put("Product id", it) }
        productName?.let { put("Product name", it) }
        put("Product type", productType.id)
    }
    send("Photo to product added", params)
}

/**
 * The Wizard and Checkout variants use the same "Type" key and differ only in event name, so one
 * enum value can appear under either event.
 */
fun Analytics.trackCourierWizardSelectedPickUpTypeEvent(pickUpType: CourierPickUpType) {
    send("Courier Wizard: Selected pick up type", mapOf("Type" to pickUpType.id))
}

fun Analytics.trackCourierCheckoutSelectedPickUpTypeEvent(pickUpType: CourierPickUpType) {
    send("Courier Checkout: Selected pick up type", mapOf("Type" to pickUpType.id))
}

/**
 * The drop-off id is sent under "Type", so FRIEND gives "Friend".
 */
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

/**
 * The search text is sent exactly as given, including an empty string.
 */
fun Analytics.trackCourierSearchedForMerchantEvent(search: String) {
    send("Courier: Searched for merchant", mapOf("Search string" to search))
}

/**
 * Sends two parameters: the merchant name and the merchantSource id under the "ToYou merchant"
 * key.
 */
fun Analytics.trackCourierSelectedMerchantEvent(merchantName: String, merchantSource: CourierMerchantSource) {
    send("Courier: Selected merchant", mapOf("Merchant name" to merchantName, "ToYou merchant" to merchantSource.id))
}

fun Analytics.trackCourierConfirmedMerchantPickupLocationEvent(merchantName: String) {
    send("Courier: Confirmed merchant pickup location", mapOf("Merchant name" to merchantName))
}

fun Analytics.trackCourierPickupItemsScreenShownEvent() {
    send("Courier: Pickup items screen shown")
}
