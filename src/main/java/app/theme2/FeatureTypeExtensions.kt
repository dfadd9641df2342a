package app.theme2

import app.resources.DrawableIds
import lite.merchant.PromoKind

/**
 * Exhaustive over PromoKind, so adding a kind fails compilation here until it is mapped.
 */
fun PromoKind.titleResId(): Int = when (this) {
    PromoKind.PROMO -> DrawableIds.promoIcon
    PromoKind.DISCOUNT -> DrawableIds.discountIcon
}
