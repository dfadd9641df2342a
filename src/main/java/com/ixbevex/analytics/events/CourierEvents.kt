package com.ixbevex.analytics.events

/**
 * Event names above and property keys below are compared as exact strings, so renaming one splits
 * the data from earlier events.
 */
object CourierEvents {
    const val COURIER_SELECTED_PURCHASE_FLOW = "Courier: Selected purchase flow"
    const val COURIER_SELECTED_PARCEL_FLOW = "Courier: Selected parcel flow"
    const val COURIER_SELECTED_MERCHANT = "Courier: Selected merchant"
    const val COURIER_SEARCHED_FOR_MERCHANT = "Courier: Searched for merchant"
    const val COURIER_CONFIRMED_MERCHANT_PICKUP_LOCATION = "Courier: Confirmed merchant pickup location"
    const val COURIER_ADDED_ITEMS = "Courier: added items"
    const val COURIER_PICKUP_ITEMS_SCREEN_SHOWN = "Courier: Pickup items screen shown"
    const val PHOTO_TO_PRODUCT_ADDED = "Photo to product added"

    /**
     * Checkout and Wizard variants are kept as separate names so the two screens can be told
     * apart.
     */
    const val CHECKOUT_SELECTED_PICK_UP_TYPE = "Courier Checkout: Selected pick up type"
    const val CHECKOUT_SELECTED_DROP_OFF_TYPE = "Courier Checkout: Selected drop off type"
    const val WIZARD_SELECTED_PICK_UP_TYPE = "Courier Wizard: Selected pick up type"
    const val WIZARD_SELECTED_DROP_OFF_TYPE = "Courier Wizard: Selected drop off type"

    /**
     * The constants from here on are property keys, not event names.
     */
    const val MERCHANT_NAME = "Merchant name"
    /**
     * The key text itself holds the brand name.
     */
    const val TOYOU_MERCHANT = "ToYou merchant"
    const val NUMBER_OF_POSITIONS = "Number of positions"
    const val SEARCH_STRING = "Search string"
    const val PRODUCT_NAME = "Product name"
    const val PRODUCT_TYPE = "Product type"
    const val PRODUCT_ID = "Product id"
    const val TYPE = "Type"
}
