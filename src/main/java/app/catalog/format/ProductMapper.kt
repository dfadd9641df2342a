/*
 * Copies a product's fields one-to-one into a ProductData item; isRecommended is the only value
 * not taken from the product and comes from the caller, false by default.
 */
package app.catalog.format

import app.productoptions.ProductData
import com.ixbevex.coreentity.entity.Product

fun Product.toProductItem(isRecommended: Boolean = false): ProductData {
    return ProductData(
        id = id,
        name = name,
        options = options,
        availabilityStatus = availabilityStatus,
        availableSince = availableSince,
        price = price,
        discountedPrice = discountedPrice,
        mediaItems = mediaItems,
        merchantId = merchantId,
        isRecommended = isRecommended,
        nutrients = nutrients,
        allergens = allergens,
    )
}
