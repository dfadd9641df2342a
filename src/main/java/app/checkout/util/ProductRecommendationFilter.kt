/*
 * Tells whether a cart source is one of the two recommendation sources listed in
 * RECOMMENDED_TYPES.
 */
package app.checkout.util

import app.cart2.CartSource

private val RECOMMENDED_TYPES: Array<out CartSource> =
    arrayOf(
        CartSource.KnownCartSource.CART_RECOMMENDED_PRODUCT,
        CartSource.KnownCartSource.PRODUCT_DETAILS_RECOMMENDATIONS,
    )

/**
 * Membership is checked by equality against the array.
 */
internal fun CartSource.isRecommendedType(): Boolean  = RECOMMENDED_TYPES.contains(this)
