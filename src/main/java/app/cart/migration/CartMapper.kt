/*
 * Converts legacy cart entities into the newer cart item, quantity and merchant-grouped shopping
 * cart models, and converts cart items back to the legacy form. Items are matched to products by
 * product id, which gives each item its merchant and lets PriceCalculator price the line from the
 * item's options and count. toMerchantCarts runs the full conversion. It groups legacy items by
 * merchant, prices them and attaches per-merchant bonus data. It then orders merchants by their
 * newest item date and totals quantities through quantitiesOf.
 */
package app.cart.migration

import app.cart2.CartProductQuantities
import app.cart2.CartSource
import app.cart2.ItemDescriptor
import app.cart2.MerchantCartItem
import app.cart2.ProductCartItem
import app.cart2.ShoppingCart
import cart.recommendation.LegacyShoppingCart
import cart.recommendation.toOptionMap
import com.ixbevex.core.cart.CartItem
import com.ixbevex.core.cart.ItemOption
import com.ixbevex.core.cart.MerchantCartInfo
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.cart.LegacyCartItem
import com.ixbevex.coreentity.entity.loyalty.BonusInfoResponse
import java.math.BigDecimal
import java.time.Instant

// Low-level mappers for cart entities.

/**
 * Sums the prices of the cart items whose products belong to the given merchant.
 */
private fun LegacyShoppingCart.getMerchantTotal(merchantId: String): BigDecimal {
    // Stays zero when no merchant has the given id; items whose product is not among that
    // merchant's products add nothing.
    var total = BigDecimal.ZERO
    merchants.find { it.id == merchantId }?.let { merchant ->
        val merchantProducts = products.filter { it.merchantId == merchant.id }
        // Each matched item adds the PriceCalculator total for its product, options and count; for
        // example, lines priced 3.50 and 1.50 give 5.00.
        total = cartItems
            .mapNotNull { cartItem ->
                merchantProducts.find { it.id == cartItem.productId }?.let { product -> Pair(cartItem, product) }
            }
            .fold(BigDecimal.ZERO) { acc, (cartItem, product) ->
                acc.add(
                    PriceCalculator.calculateProductTotal(
                        product = product,
                        options = cartItem.optionValues.toOptionMap(),
                        quantity = cartItem.count
                    )
                )
            }
    }
    return total
}

/**
 * Products are indexed by id so each item's merchant lookup is a map access; if two products share
 * an id, associateBy keeps the last one.
 */
fun LegacyShoppingCart.toCartItemsByMerchant(): List<CartItem> {
    val productsMap = products.associateBy { it.id }
    return cartItems.toCartItems(productsMap)
}

fun List<LegacyCartItem>.toCartItems(products: Map<String, Product>): List<CartItem> {
    // Items whose product id is missing from the map, or whose product has a null merchantId, are
    // dropped instead of failing the whole conversion.
    return mapNotNull { cartItem ->
        products[cartItem.productId]?.merchantId?.let { merchantId ->
            cartItem.toCartItem(merchantId)
        }
    }
}

/**
 * The merchant id comes from the caller, not from the legacy item; a recommended item gets the
 * recommended-product source, and every other item gets product details.
 */
fun LegacyCartItem.toCartItem(merchantId: String): CartItem =
    CartItem(
        id = id,
        merchantId = merchantId,
        productId = productId,
        options = optionValues.toItemOptions(),
        count = count,
        note = note,
        source = if (isRecommended) CartSource.KnownCartSource.CART_RECOMMENDED_PRODUCT else CartSource.KnownCartSource.PRODUCT_DETAILS,
        updatedAt = date,
    )

/**
 * toSet collapses equal option values, so duplicates in the input appear only once.
 */
fun Iterable<ItemOption>.toItemOptionValues(): Set<CartItemOptionValue> =
    map { CartItemOptionValue(it.id, it.count) }.toSet()

fun LegacyShoppingCart.quantitiesOf(): CartProductQuantities =
    cartItems.quantitiesByKey()

/**
 * Items are grouped by product id together with the item's own id, and counts in a group are
 * summed; for example, two entries with the same product and id and counts 2 and 3 give 5.
 */
fun List<LegacyCartItem>.quantitiesByKey(): CartProductQuantities {
    val map = this
        .groupBy { ItemDescriptor(productId = it.productId, productOptionItemId = it.id) }
        .mapValues { (_, cartItems) -> cartItems.sumOf { it.count } }
    return CartProductQuantities(map)
}

fun Iterable<CartItemOptionValue>.toItemOptions(): List<ItemOption> {
    return map { ItemOption(it.id, it.quantity) }
}

/**
 * Reverses toCartItem. isRecommended is true only for the recommended-product source, so any other
 * source maps to false.
 */
fun CartItem.toLegacyCartItem(): LegacyCartItem =
    LegacyCartItem(
        id = id,
        productId = productId,
        count = count,
        note = note,
        optionValues = options.toItemOptionValues(),
        date = updatedAt,
        merchantId = merchantId,
        isRecommended = source == CartSource.KnownCartSource.CART_RECOMMENDED_PRODUCT,
    )

/**
 * A merchant with no matching items still gets an entry, with an empty product list.
 */
fun LegacyShoppingCart.toMerchantCarts(
    bonusInfo: Map<String, BonusInfoResponse?>
): ShoppingCart {
    // Merchants end up ordered newest first by the latest date among their items; a merchant
    // without items sorts as date 0.
    val merchantCartItems = merchants
        .map { merchant ->
            val merchantCartItems = cartItems
                .filter { it.merchantId == merchant.id }

            merchantCartItems
                .map { legacyItem ->
                    val merchantId = merchant.id
                    val cartItem = legacyItem.toCartItem(merchantId)
                    // The product must match both the merchant and the product id; when none
                    // matches, the line price falls back to zero.
                    val product =
                        products.find { it.merchantId == merchantId && it.id == legacyItem.productId }
                    val totalPrice = product?.let { matchedProduct ->
                        PriceCalculator.calculateProductTotal(
                            product = matchedProduct,
                            options = legacyItem.optionValues.toOptionMap(),
                            quantity = legacyItem.count
                        )
                    } ?: BigDecimal.ZERO

                    ProductCartItem(
                        cartItem = cartItem,
                        totalPrice = totalPrice
                    )
                }.let { productItems ->
                    val merchantProducts = products
                        .filter { product ->
                            merchantCartItems.any { cartItem ->
                                cartItem.productId == product.id
                            }
                        }

                    // The merchant's raw items are paired with the result only so the sort can
                    // read their dates, and the pair is dropped afterwards. Bonus fields are null
                    // when the map lacks the merchant or holds null for it.
                    merchantCartItems to MerchantCartItem(
                        merchant = merchant,
                        products = productItems,
                        productsDetails = merchantProducts,
                        cartInfo = MerchantCartInfo(
                            updatedAt = Instant.now(),
                            minMerchantDeliveryAmount = getMerchantTotal(merchant.id),
                            loyaltyReward = bonusInfo[merchant.id]?.loyaltyReward,
                            referralConditions = bonusInfo[merchant.id]?.referralConditions
                        )
                    )
                }
        }
        .sortedByDescending { (cartItems, _) ->
            cartItems.maxByOrNull { cartItem -> cartItem.date }?.date ?: 0L
        }
        .map { (_, merchantCartItem) -> merchantCartItem }

    // Quantities are taken from every legacy item, not only those placed under a merchant above;
    // hasMerchantClosed is always false here.
    val productQuantities = quantitiesOf()
    val totalItems = productQuantities.totalQuantity

    return ShoppingCart(
        merchantCartItems = merchantCartItems,
        hasMerchantClosed = false,
        totalItems = totalItems
    )
}
