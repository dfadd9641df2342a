/*
 * Builds analytics events for product screens, favorites, schedule expansion, the alsalor bar and
 * listings. Each function ends in one trackEvent call with an event name and a string property
 * map. Four events (food, grocery, favorites, details) derive the same promotion flags from the
 * product's promotion mark and its merchant promotions. The three view-item events share a
 * fifteen-property core, with productType choosing the type label. Map values may be null in most
 * events, so a key can be present with no value.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText
import analytics5.formatScaled
import app.route.ScreenRoute
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import media.PromoCodeType
import media.PromoType

/**
 * Value of the "Product type" property: digital first, then location-based service, else product.
 */
private fun productType(product: Product): String = when {
    product.isDigital -> "Digital"
    // The nullable equals with ignoreCase returns false for a null serviceGroup, so such a product
    // becomes "Product" unless it is digital. A digital product with "location_based_service" is
    // still "Digital", because the first branch wins.
    product.serviceGroup.equals("LOCATION_BASED_SERVICE", ignoreCase = true) -> "Service"
    else -> "Product"
}

/**
 * Event: **Food view item**.
 */
fun AnalyticsManager.trackFoodProductDetailsShownEvent(
    product: Product,
    currency: String,
    orderId: String?,
) {
    // These fifteen properties match the grocery and product-details events key for key, so a
    // change to one should be mirrored in the others.
    trackEvent(
        "Food view item",
        buildMap<String, String?> {
            put("Product id", product.id)
            put("Product name", product.name)
            put("Product type", productType(product))
            // A null promotionMark compares unequal to both marks, so both flags come out false.
            put("Has discount mark",       booleanText(product.promotionMark == PromoType.DISCOUNT))
            put("Has promo mark",          booleanText(product.promotionMark == PromoType.PROMO))
            // When merchantPromotions is null, any yields null, and comparing with true makes that
            // false. Missing promotions therefore report the same as an empty list.
            put("Has promo code promotion", booleanText(product.merchantPromotions?.any { it.type == PromoCodeType.PROMOCODE } == true))
            put("Has delivery discount promotion", booleanText(product.merchantPromotions?.any { it.type == PromoCodeType.DELIVERY } == true))
            put("Merchant id", product.merchantId)
            put("Product price", product.price.formatScaled())
            // Unlike the price, a missing discounted price is put as a null value, so the key is
            // still present.
            put("Product discounted price", product.discountedPrice?.formatScaled())
            put("Currency", currency)
            // If analyticData or its productCategory is null, all three category keys carry null
            // values.
            put("Category Item Id",    product.analyticData?.productCategory?.id)
            put("Category item name ar", product.analyticData?.productCategory?.nameAr)
            put("Category item name en", product.analyticData?.productCategory?.nameEng)
            put("Order id",            orderId)
        }
    )
}

/**
 * Event: **Grocery view item**.
 */
fun AnalyticsManager.trackGroceryProductDetailsShownEvent(
    product: Product,
    currency: String,
    orderId: String?,
) {
    // The grocery event differs from the food event only in its event name.
    trackEvent(
        "Grocery view item",
        buildMap<String, String?> {
            put("Product id", product.id)
            put("Product name", product.name)
            put("Product type", productType(product))
            put("Has discount mark",       booleanText(product.promotionMark == PromoType.DISCOUNT))
            put("Has promo mark",          booleanText(product.promotionMark == PromoType.PROMO))
            put("Has promo code promotion", booleanText(product.merchantPromotions?.any { it.type == PromoCodeType.PROMOCODE } == true))
            put("Has delivery discount promotion", booleanText(product.merchantPromotions?.any { it.type == PromoCodeType.DELIVERY } == true))
            put("Merchant id", product.merchantId)
            put("Product price", product.price.formatScaled())
            put("Product discounted price", product.discountedPrice?.formatScaled())
            put("Currency", currency)
            put("Category Item Id",    product.analyticData?.productCategory?.id)
            put("Category item name ar", product.analyticData?.productCategory?.nameAr)
            put("Category item name en", product.analyticData?.productCategory?.nameEng)
            put("Order id",            orderId)
        }
    )
}

/**
 * Event: **Product added to favorites**.
 *
 * @param product  The product being tracked
 * @param merchant  The merchant that owns the product; when `null`, the merchant
 *                  properties are sent as `null`.
 */
fun AnalyticsManager.trackProductAddedToFavorites(
    product: Product,
    merchant: Merchant?,
) {
    trackEvent(
        "Product added to favorites",
        buildMap<String, String?> {
            put("Product id",   product.id)
            put("Product name", product.name)
            // The price is sent through toString rather than formatScaled, so its text can differ
            // from the price in the view-item events.
            put("Product price", product.price.toString())
            put("Merchant id",   merchant?.id)
            put("Merchant name", merchant?.name)
            put("Has discount mark",       booleanText(product.promotionMark == PromoType.DISCOUNT))
            put("Has promo mark",          booleanText(product.promotionMark == PromoType.PROMO))
            put("Has promo code promotion", booleanText(product.merchantPromotions?.any { it.type == PromoCodeType.PROMOCODE } == true))
            put("Has delivery discount promotion", booleanText(product.merchantPromotions?.any { it.type == PromoCodeType.DELIVERY } == true))
        }
    )
}

/**
 * Event: **Product details shown**.
 */
fun AnalyticsManager.trackProductDetailsShownEvent(
    product: Product,
    currency: String,
    orderId: String?,
    navigationSource: ScreenRoute,
    recommended: Boolean = false
) {
    // This event takes the fifteen shared view-item properties and adds option count, the
    // recommended flag and the source route.
    trackEvent(
        "Product details shown",
        buildMap<String, String?> {
            put("Product id", product.id)
            put("Product name", product.name)
            put("Product type", productType(product))
            put("Has discount mark",       booleanText(product.promotionMark == PromoType.DISCOUNT))
            put("Has promo mark",          booleanText(product.promotionMark == PromoType.PROMO))
            put("Has promo code promotion", booleanText(product.merchantPromotions?.any { it.type == PromoCodeType.PROMOCODE } == true))
            put("Has delivery discount promotion", booleanText(product.merchantPromotions?.any { it.type == PromoCodeType.DELIVERY } == true))
            put("Merchant id", product.merchantId)
            put("Product price", product.price.formatScaled())
            put("Product discounted price", product.discountedPrice?.formatScaled())
            put("Currency", currency)
            put("Category Item Id",    product.analyticData?.productCategory?.id)
            put("Category item name ar", product.analyticData?.productCategory?.nameAr)
            put("Category item name en", product.analyticData?.productCategory?.nameEng)
            put("Order id",            orderId)
            // The count is sent as text, for example three options give "3".
            put("Option count", product.options.size.toString())
            // recommended defaults to false, so callers that omit it send the false text.
            put("Recommended", booleanText(recommended))
            // The source is the route name of the screen the user came from, taken from
            // navigationSource.
            put("Source", navigationSource.routeName)
        }
    )
}

/**
 * Event: **Product details: tapped upon alsalor bar**.
 */
fun AnalyticsManager.trackAlsalorBarTapped() {
    // This event carries no properties, only its name.
    trackEvent("Product details: tapped upon alsalor bar")
}

/**
 * Event: **Product schedule expanded**.
 */
fun AnalyticsManager.trackProductScheduleExpanded(
    product: Product
) {
    // Both sides are lowercased, so the match ignores case. A null serviceGroup stays null and
    // never equals the constant.
    val serviceGroup = "LOCATION_BASED_SERVICE".lowercase()
    val productServiceGroup = product.serviceGroup?.lowercase()
    trackEvent(
        "Product schedule expanded",
        buildMap<String, String?> {
            put("Product id",   product.id)
            put("Product name", product.name)
            // Unlike productType, isDigital is not checked here. A digital location-based product
            // is reported as "Service" in this event but as "Digital" in the view-item events.
            put("Product type",    if (serviceGroup == productServiceGroup) "Service" else "Product")
        }
    )
}

/**
 * Event: **Product details: alsalor bar shown**.
 */
fun AnalyticsManager.trackAlsalorBarShown(merchant: Merchant) {
    trackEvent(
        "Product details: alsalor bar shown",
        buildMap<String, String?> {
            // The merchant is non-null here, so both keys always have values, unlike in the
            // favorites event.
            put("Merchant id", merchant.id)
            put("Merchant name", merchant.name)
        }
    )
}

/**
 * Sends at most the first three product ids, in the given order.
 * Event: **View listing**.
 */
fun AnalyticsManager.trackListingViewed(productIds: List<String>) {
    val keys = listOf(
        "View listing first product id",
        "View listing second product id",
        "View listing third product id"
    )
    val props = buildMap<String, String> {
        // take caps the list at three. For example, five ids fill all three keys, while one id
        // sets only the "first" key and leaves the other two absent.
        productIds.take(keys.size).forEachIndexed { index, id ->
            put(keys[index], id)
        }
    }
    // An empty list still sends the event, with an empty property map.
    trackEvent("View listing", props)
}
