/*
 * Reports catalogue, search, category, tag and delivery-address interactions as named events
 * through Analytics.send, and each extension builds its own string-keyed payload. Source enums
 * such as SearchSource, DeliveryAddressSource and FarFromLocationSource contribute only their id.
 * DeliveryLocation.Defined is turned into a label by the private convertToString at the end. The
 * functions share no state, so they can be called in any order.
 */
@file:JvmName("CatalogEventsKt")

package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation

@Suppress("unused")
fun Analytics.trackSearchSelectedEvent(
    searchSource: SearchSource
) {
    send(
        "Selected search", mapOf(
            "Screen name" to searchSource.id
        )
    )
}

fun Analytics.trackSearchScreenOpenedEvent() {
    send("Search screen opened")
}

fun Analytics.trackCatalogSearchUsedEvent(
    searchSource: SearchSource?,
    productsCount: Int = 0,
    merchantCount: Int = 0,
    searchText: String? = null
) {
    // Search terms is left out when searchText is null, but a null searchSource still writes
    // Screen name as an empty string. The counts default to 0, so a call with only a source sends
    // Products count "0" and Merchants count "0".
    val data = mutableMapOf<String, String>()
    searchText?.let {
        data["Search terms"] = it
    }
    data["Products count"] = productsCount.toString()
    data["Merchants count"] = merchantCount.toString()
    data["Screen name"] = searchSource?.id ?: ""

    send("Search used", data)
}

fun Analytics.trackCategorySelectedEvent(
    categoryId: String,
    categoryName: String?,
    sectionId: String?,
    sectionName: String?
) {
    // Unlike the product group event, null names and section values are not dropped here; they go
    // into the map as null values under their keys.
    send(
        "Category selected", mapOf(
            "Category id" to categoryId,
            "Category name" to categoryName,
            "Section id" to sectionId,
            "Section name" to sectionName
        )
    )
}

fun Analytics.trackNearMeCategorySelectedEvent() {
    send("Near me selected")
}

fun Analytics.trackProductGroupSelectedEvent(
    groupId: String,
    groupName: String?,
    merchantId: String?,
    merchantName: String?
) {
    // Group name may be null in the map, but the merchant keys are added only when their values
    // are non-null, so a group with no merchant sends just the two group keys.
    val data = mutableMapOf(
        "Group id" to groupId,
        "Group name" to groupName
    )
    merchantId?.let { data["Merchant id"] = it }
    merchantName?.let { data["Merchant name"] = it }
    send("Product group selected", data)
}

fun Analytics.trackTappedTagsMenuIcon() {
    send("Tapped Tags menu icon")
}

fun Analytics.trackSelectedTagInActionSheetMenu(
    tagId: String,
    tagName: String
) {
    send(
        "Selected tag in action sheet Menu", mapOf(
            "Product tag id" to tagId,
            "Product tag name" to tagName
        )
    )
}

fun Analytics.trackSelectedTagOnTagsBar(
    tagId: String,
    tagName: String
) {
    send(
        "Selected tag on Tags bar", mapOf(
            "Product tag id" to tagId,
            "Product tag name" to tagName
        )
    )
}

fun Analytics.trackHomeScreenShownEvent() {
    send("Home screen")
}

fun Analytics.trackOnCatalogLanguageChanged(
    fromLang: String,
    toLang: String,
    appLang: String
) {
    send(
        "Catalogue language changed", mapOf(
            "From language" to fromLang,
            "To language" to toLang,
            "Application language" to appLang
        )
    )
}

fun Analytics.trackTappedUponDeliveryAddress(
    deliveryLocation: DeliveryLocation.Defined,
    deliveryAddressSource: DeliveryAddressSource,
) {
    send(
        "Tapped upon delivery address", mapOf(
            "Current address type" to deliveryLocation.convertToString(),
            "Screen name" to deliveryAddressSource.id
        )
    )
}

fun Analytics.trackMerchantListScreenShown() {
    send("Merchants list screen shown")
}

fun Analytics.trackCategoriesListScreenShown() {
    send("Categories list screen shown")
}

fun Analytics.trackCatalogFarLocationNotificationShownEvent(source: FarFromLocationSource) {
    send(
        "Catalogue: Far location notification shown", mapOf(
            "Place" to source.id
        )
    )
}

/**
 * Maps each saved-location kind to its reported label. The when has no else, so a new subtype of
 * DeliveryLocation.Defined stops this from compiling until it gets a label.
 */
private fun DeliveryLocation.Defined.convertToString() = when (this) {
    is DeliveryLocation.Defined.Favorite -> "Favorite"
    is DeliveryLocation.Defined.History -> "Last used"
    is DeliveryLocation.Defined.Selected -> "Selected location"
}
