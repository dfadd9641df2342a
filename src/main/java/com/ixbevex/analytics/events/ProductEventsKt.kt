/*
 * Extension functions on Analytics that turn Product and Merchant data into string-keyed property
 * maps and pass them to send under fixed event names. Three of them build the same four promotion
 * flags: promotionMark is compared with PromoType.DISCOUNT and PromoType.PROMO, and
 * merchantPromotions is scanned for PROMOCODE and DELIVERY entries, with a null list counting as
 * false. Each flag goes through convertToString. Product type comes from a case-insensitive match
 * of serviceGroup against the LOCATION_BASED_SERVICE name. The calls share no state, and each one
 * sends exactly one event.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.convertToString
import com.ixbevex.coreentity.entity.Product
import media.PromoType
import media.PromoCodeType
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.order.ServiceGroup
import java.math.BigDecimal

private const val PRODUCT_TYPE_SERVICE = "Service"
private const val PRODUCT_TYPE_PRODUCT = "Product"

/**
 * Reports the base price, not the discounted one, unlike the add-to-cart event.
 */
fun Analytics.trackProductAddedToFavoritesEvent(product: Product, merchant: Merchant?) {
    send(
        "Product added to favorites", mapOf(
            "Product id" to product.id,
            "Product name" to product.name,
            "Product price" to product.price.toString(),
            "Merchant id" to merchant?.id,
            "Merchant name" to merchant?.name,
            "Has discount mark" to convertToString(product.promotionMark == PromoType.DISCOUNT),
            "Has promo mark" to convertToString(product.promotionMark == PromoType.PROMO),
            "Has promo code promotion" to convertToString(product.merchantPromotions?.any { it.type == PromoCodeType.PROMOCODE } ?: false),
            "Has delivery discount promotion" to convertToString(product.merchantPromotions?.any { it.type == PromoCodeType.DELIVERY } ?: false)
        )
    )
}

fun Analytics.trackProductAddedToCartEvent(
    product: Product,
    addedToCartSource: ProductAddedToCartSource,
    merchant: Merchant? = null,
    note: String? = null,
    searchTerm: String? = null,
    currentBasketCost: BigDecimal
) {
    // The price prefers discountedPrice and falls back to price, so a product priced 10 with
    // discountedPrice 8 reports "8".
    val additionalInfo =
        mutableMapOf<String, String?>(
            "Product id" to product.id,
            "Product name" to product.name,
            "Product price" to (product.discountedPrice?.toString() ?: product.price.toString())
        )
    // Merchant name is sent only when a merchant is passed; otherwise only the id is sent, taken
    // from product.merchantId.
    if (merchant != null) {
        additionalInfo["Merchant id"] = merchant.id
        additionalInfo["Merchant name"] = merchant.name
    } else {
        additionalInfo["Merchant id"] = product.merchantId
    }
    // Note and Search term are always present as keys, with null values when the caller omits
    // them.
    additionalInfo["Note"] = note
    additionalInfo["Search term"] = searchTerm
    additionalInfo["Source"] = addedToCartSource.id
    additionalInfo["Has discount mark"] = convertToString(product.promotionMark == PromoType.DISCOUNT)
    additionalInfo["Has promo mark"] = convertToString(product.promotionMark == PromoType.PROMO)
    additionalInfo["Has promo code promotion"] = convertToString(product.merchantPromotions?.any { it.type == PromoCodeType.PROMOCODE } ?: false)
    additionalInfo["Has delivery discount promotion"] = convertToString(product.merchantPromotions?.any { it.type == PromoCodeType.DELIVERY } ?: false)
    // Uses BigDecimal.toString, which keeps the scale, so 12.50 is sent as "12.50".
    additionalInfo["Current basket cost"] = currentBasketCost.toString()
    send("Product added to cart", additionalInfo)
}

/**
 * A null serviceGroup never equals the enum name, so such products are reported with the Product
 * type.
 */
fun Analytics.trackProductDetailsShownEvent(product: Product) {
    send(
        "Product details shown",
        mapOf(
            "Product id" to product.id,
            "Product name" to product.name,
            "Product type" to if (ServiceGroup.LOCATION_BASED_SERVICE.name.lowercase() == product.serviceGroup?.lowercase()) PRODUCT_TYPE_SERVICE else PRODUCT_TYPE_PRODUCT,
            "Has discount mark" to convertToString(product.promotionMark == PromoType.DISCOUNT),
            "Has promo mark" to convertToString(product.promotionMark == PromoType.PROMO),
            "Has promo code promotion" to convertToString(product.merchantPromotions?.any { it.type == PromoCodeType.PROMOCODE } ?: false),
            "Has delivery discount promotion" to convertToString(product.merchantPromotions?.any { it.type == PromoCodeType.DELIVERY } ?: false)
        )
    )
}

fun Analytics.trackSelectedToShareProductEvent(productId: String) {
    send(
        "Selected to share product",
        mapOf("Product ID" to productId)
    )
}

/**
 * Only the first three product ids are reported, each under its own positional key.
 */
fun Analytics.trackViewListingEvent(products: List<Product>) {
    val listingProductsPropertyNames: List<String> = arrayListOf(
        "View listing first product id",
        "View listing second product id",
        "View listing third product id"
    )

    // With five products only three keys are sent; with one product only the first key is sent; an
    // empty list sends an empty map.
    send(
        "View listing",
        products.take(listingProductsPropertyNames.size).mapIndexed { index, element ->
            listingProductsPropertyNames[index] to element.id
        }.toMap()
    )
}

fun Analytics.trackProductScheduleExpanded(product: Product) {
    send(
        "Product schedule expanded",
        mapOf(
            "Product id" to product.id,
            "Product name" to product.name,
            "Product type" to if (ServiceGroup.LOCATION_BASED_SERVICE.name.lowercase() == product.serviceGroup?.lowercase()) PRODUCT_TYPE_SERVICE else PRODUCT_TYPE_PRODUCT
        )
    )
}

fun Analytics.trackAlsalorOnProductDetailsShownEvent(merchant: Merchant) {
    send(
        "Product details: alsalor bar shown",
        mapOf(
            "Merchant id" to merchant.id,
            "Merchant name" to merchant.name,
        )
    )
}

/**
 * Sent with no properties.
 */
fun Analytics.trackProductDetailsTapOnAlsalorBarEvent() {
    send("Product details: tapped upon alsalor bar")
}
