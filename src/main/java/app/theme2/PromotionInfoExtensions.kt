/*
 * Returns the promotion's promo code kind, and throws NullPointerException when it is null.
 */
package app.theme2

import com.ixbevex.coreentity.entity.PromotionInfo
import media.OfferType

fun PromotionInfo.requireDetails(): OfferType {
    return promoCodeKind!!
}
