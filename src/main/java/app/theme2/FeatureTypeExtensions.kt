/*
 * Maps each promo kind to its drawable resource id.
 */
package app.theme2

import com.ixbevex.coreui.R

import lite.merchant.PromoKind

fun PromoKind.titleResId(): Int = when (this) {
    PromoKind.PROMO -> R.drawable.promo_icon
    PromoKind.DISCOUNT -> R.drawable.discount_icon
}
