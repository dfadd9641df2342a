/*
 * Collects the catalogue and search analytics strings in one internal object, so they are visible
 * only inside this module. Some constants are event names, such as screen-shown and selection
 * events. The rest are property keys for labelling values attached to those events, for example
 * the two languages of a catalogue language change or the result counts of a search. The object
 * holds constants only and sends nothing itself.
 */
package com.ixbevex.analytics.events

internal object CatalogEvents {

    const val PRODUCT_GROUP_SELECTED = "Product group selected"
    const val CATEGORIES_LIST_SCREEN_SHOWN = "Categories list screen shown"
    const val MERCHANT_LIST_SCREEN_SHOWN = "Merchants list screen shown"
    const val PRODUCT_TAG_SELECTED_IN_ACTION_SHEET_SELECTED = "Selected tag in action sheet Menu"
    const val PRODUCT_TAG_SELECTED_ON_TAGS_BAR_SELECTED = "Selected tag on Tags bar"

    const val APPLICATION_LANGUAGE = "Application language"

    const val HOME_SCREEN_SHOWN = "Home screen"
    const val CATALOG_LANGUAGE_CHANGED = "Catalogue language changed"
    /**
     * Property keys for the source and target languages of a catalogue language change.
     */
    const val FROM_LANGUAGE = "From language"
    const val TO_LANGUAGE = "To language"

    const val SELECTED_SEARCH = "Selected search"

    const val CATEGORY_SELECTED = "Category selected"

    const val NEAR_ME_CATEGORY_SELECTED = "Near me selected"

    const val SEARCH_SCREEN_OPENED = "Search screen opened"

    const val SEARCH_USED = "Search used"
    /**
     * Keys describing one search: the entered terms and how many merchants and products it
     * returned.
     */
    const val SEARCH_TERMS = "Search terms"
    const val SEARCH_MERCHANTS_COUNT = "Merchants count"
    const val SEARCH_PRODUCTS_COUNT = "Products count"

    const val DELIVERY_ADDRESS_TAPPED = "Tapped upon delivery address"
    const val FAR_LOCATION_NOTIFICATION_SHOWN = "Catalogue: Far location notification shown"
    const val CURRENT_ADDRESS_TYPE = "Current address type"


    /**
     * Paired id and name keys, so an entity can be reported by both its identifier and its
     * readable name.
     */
    const val CATEGORY_ID = "Category id"
    const val CATEGORY_NAME = "Category name"
    const val MERCHANT_ID = "Merchant id"
    const val MERCHANT_NAME = "Merchant name"
    const val GROUP_ID = "Group id"
    const val GROUP_NAME = "Group name"
    const val SECTION_ID = "Section id"
    const val SECTION_NAME = "Section name"
    const val PRODUCT_TAG_ID = "Product tag id"
    const val PRODUCT_TAG_NAME = "Product tag name"

    const val TAGS_MENU_ICON_TAPPED = "Tapped Tags menu icon"
    const val PLACE = "Place"

    const val SCREEN_NAME = "Screen name"
}
