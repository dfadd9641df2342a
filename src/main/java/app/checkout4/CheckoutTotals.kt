/*
 * Sums item counts over checkout cart entries; an empty list gives 0.
 */
package app.checkout4

import app.base2.CheckoutCartItem

internal fun List<CheckoutCartItem>.totalQuantity(): Int {
    return fold(0) { quantity, itemInfo -> quantity + itemInfo.item.count }
}
