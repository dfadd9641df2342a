package com.ixbevex.coreui.utils.extensions

import androidx.annotation.DrawableRes

import com.ixbevex.coreentity.entity.payment.CreditCardBrand
import com.ixbevex.coreui.R

@DrawableRes
fun CreditCardBrand?.getIconResId(): Int {
    return when (this) {
        // A null brand gets the same empty background as UNKNOWN, so callers can pass an absent
        // brand without checking it first.
        null -> R.drawable.bkg_empty
        CreditCardBrand.UNKNOWN -> R.drawable.bkg_empty
        CreditCardBrand.MADA -> R.drawable.ic_card_mada
        CreditCardBrand.VISA -> R.drawable.ic_card_visa
        CreditCardBrand.MASTER -> R.drawable.ic_card_mc
    }
}

/**
 * The same icons for the card brand that [com.ixbevex.coreentity.entity.payment.CreditCard] carries;
 * AMEX has no icon of its own and gets the empty background like UNKNOWN.
 */
@DrawableRes
fun app.checkout.model2.CardBrand?.getIconResId(): Int = when (this) {
    null, app.checkout.model2.CardBrand.UNKNOWN, app.checkout.model2.CardBrand.AMEX -> R.drawable.bkg_empty
    app.checkout.model2.CardBrand.MADA -> R.drawable.ic_card_mada
    app.checkout.model2.CardBrand.VISA -> R.drawable.ic_card_visa
    app.checkout.model2.CardBrand.MASTER -> R.drawable.ic_card_mc
}
