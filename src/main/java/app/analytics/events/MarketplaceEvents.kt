/*
 * Reports catalog, favorites, digital goods, merchant card and navigation events through
 * AnalyticsManager.trackEvent. Screen properties come from AppScreen.screenName, yes-or-no flags
 * from booleanText, and the saved address type from describeSource. Optional values are handled in
 * one of two ways, depending on the event: some are put directly even when null, and others are
 * dropped with let inside buildMap. A merchant card's loyalty rate is rounded to two decimals
 * before sending.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText
import analytics5.describeSource
import app.availability.LocationSelection
import app.route.AppScreen
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The price is sent as the string the caller passes in, with no formatting here. The two mark
 * flags become text through booleanText.
 */
internal fun AnalyticsManager.addProductToFavorites(
    productId: String,
    productName: String,
    productPrice: String,
    hasDiscountMark: Boolean,
    hasPromoMark: Boolean,
) {
    trackEvent(
        "Product added to favorites",
        mapOf(
            "Product id" to productId,
            "Product name" to productName,
            "Product price" to productPrice,
            "Has discount mark" to hasDiscountMark.booleanText(),
            "Has promo mark" to hasPromoMark.booleanText()
        )
    )
}

internal fun AnalyticsManager.addMerchantToFavorites(merchantId: String, merchantName: String) {
    trackEvent(
        "Catalog: added merchant to favorites",
        mapOf(
            "Merchant id" to merchantId,
            "Merchant name" to merchantName
        )
    )
}

/**
 * categoryName is written even when null, unlike the digital events below, which leave out a
 * missing name.
 */
internal fun AnalyticsManager.selectCategory(categoryId: String, categoryName: String?) {
    trackEvent(
        "Category selected",
        mapOf(
            "Category id" to categoryId,
            "Category name" to categoryName
        )
    )
}

/**
 * A null productName drops the "Product name" key, so the event carries either one or two
 * properties.
 */
internal fun AnalyticsManager.tapDigitalBuyButton(productId: String, productName: String?) {
    trackEvent(
        "Digital: Group details: Tapped upon Buy button",
        buildMap {
            put("Product id", productId)
            productName?.let { put("Product name", it) }
        }
    )
}

/**
 * The group id is always sent; the group name is added only when non-null.
 */
internal fun AnalyticsManager.tapDigitalGroup(groupId: String, groupName: String?) {
    trackEvent(
        "Digital: Group list: Tapped upon group",
        buildMap {
            put("Group id", groupId)
            groupName?.let { put("Group name", it) }
        }
    )
}

internal fun AnalyticsManager.tapDigitalGroupProduct(productId: String, productName: String?) {
    trackEvent(
        "Digital: Group details: Tapped upon product",
        buildMap {
            put("Product id", productId)
            productName?.let { put("Product name", it) }
        }
    )
}

/**
 * Tags follow the same pattern: the id is always sent, and the name only when non-null.
 */
internal fun AnalyticsManager.tapDigitalGroupTag(tagId: String, tagName: String?) {
    trackEvent(
        "Digital: Group details: Tapped upon tag",
        buildMap {
            put("Tag id", tagId)
            tagName?.let { put("Tag name", it) }
        }
    )
}

internal fun AnalyticsManager.tapDigitalMerchant(merchantId: String) {
    trackEvent(
        "Digital: Tapped upon digital merchant",
        mapOf(
            "Merchant id" to merchantId
        )
    )
}

internal fun AnalyticsManager.tapDigitalProductBuy(productId: String, productName: String) {
    trackEvent(
        "Digital: Product details: Tapped upon Buy button",
        mapOf(
            "Product id" to productId,
            "Product name" to productName
        ))
}

internal fun AnalyticsManager.tapDigitalProductShowLess() {
    trackEvent(
        "Digital: Product details: Tapped upon Show less button"
    )
}

internal fun AnalyticsManager.tapDigitalProductShowMore() {
    trackEvent(
        "Digital: Product details: Tapped upon Show more button"
    )
}

internal fun AnalyticsManager.shareDigitalProduct(productId: String, productName: String) {
    trackEvent(
        "Digital: Product details: Tapped upon Share button",
        mapOf(
            "Product id" to productId,
            "Product name" to productName,
        )
    )
}

internal fun AnalyticsManager.viewHomeScreen() {
    trackEvent("Home screen")
}

internal fun AnalyticsManager.showNeedLocationEmptyState(appScreen: AppScreen) {
    trackEvent(
        "Need location empty state shown",
        mapOf(
            "Screen name" to appScreen.screenName
        )
    )
}

/**
 * The first eight keys are always present, and the nullable fees, distance and promo type are put
 * even when null. The last four keys are added only when their value is non-null.
 */
internal fun AnalyticsManager.viewMerchantCard(
    actualDeliveryFee: String?,
    deliveryDistance: String?,
    discountedDeliveryFee: String?,
    eta: String,
    merchantId: String,
    merchantName: String,
    promoType: String?,
    appScreen: AppScreen,
    loyaltyLevel: String?,
    loyaltyPointsPerSar: BigDecimal?,
    labels: List<String>?,
    ribbon: String?
) {
    trackEvent(
        "Merchant card viewed",
        buildMap {
            put("Actual delivery fee", actualDeliveryFee)
            put("Delivery distance ", deliveryDistance)
            put("Discounted delivery fee", discountedDeliveryFee)
            put("ETA", eta)
            put("Merchant id", merchantId)
            put("Merchant name", merchantName)
            put("Promo type", promoType)
            put("Screen name", appScreen.screenName)

            loyaltyLevel?.let { put("Loyalty level", it) }
            // The rate is rounded to two decimals with HALF_DOWN: 1.235 gives "1.23", 1.236 gives
            // "1.24", and 2 gives "2.00".
            loyaltyPointsPerSar?.let {
                put("Loyalty points per sar", it.setScale(2, RoundingMode.HALF_DOWN).toString())
            }
            // Labels are joined with commas and no spaces, so ["new","fast"] is sent as
            // "new,fast".
            labels?.let { put("Labels", it.joinToString(",")) }
            ribbon?.let { put("Ribbon", it) }
        }
    )
}

/**
 * The compact and large view events carry only the screen name. The parameter named screenName is
 * an AppScreen, and its screenName is what gets sent.
 */
internal fun AnalyticsManager.switchToCompactView(screenName: AppScreen) {
    trackEvent(
        "Switched catalog to compact view",
        mapOf("Screen name" to screenName.screenName)
    )
}

internal fun AnalyticsManager.switchToLargeView(screenName: AppScreen) {
    trackEvent(
        "Switched catalog to large view",
        mapOf("Screen name" to screenName.screenName)
    )
}

/**
 * The plus and minus events share product id and name and differ only in the event name.
 */
internal fun AnalyticsManager.tapMinusButton(productId: String, productName: String) {
    trackEvent(
        "Tapped upon minus button",
        mapOf(
            "Product id" to productId,
            "Product name" to productName
        )
    )
}

internal fun AnalyticsManager.tapPlusButton(productId: String, productName: String) {
    trackEvent(
        "Tapped upon plus button",
        mapOf(
            "Product id" to productId,
            "Product name" to productName
        )
    )
}

internal fun AnalyticsManager.tapDeliveryAddress(
    deliveryLocation: LocationSelection.SavedLocation,
    appScreen: AppScreen
) {
    // The current address type is derived by describeSource from the saved location and reported
    // together with the screen name.
    trackEvent(
        "Tapped upon delivery address",
        mapOf(
            "Current address type" to deliveryLocation.describeSource(),
            "Screen name" to appScreen.screenName
        )
    )
}


internal fun AnalyticsManager.tapOaSelector() {
    trackEvent("Tapped upon OA selector")
}

internal fun AnalyticsManager.tapSelectLocation(
    appScreen: AppScreen,
) {
    trackEvent(
        "Tapped upon Select location",
        mapOf("Screen name" to appScreen.screenName)
    )
}

internal fun AnalyticsManager.tapCartButton(screenName: AppScreen) {
    trackEvent(
        "Tapped upon Cart button",
        mapOf(
            "Screen name" to screenName.screenName
        )
    )
}

internal fun AnalyticsManager.tapFiltersButton(
    screenName: AppScreen
) {
    trackEvent("Tapped upon Filters button", mapOf(
        "Screen name" to screenName.screenName
    ))
}
