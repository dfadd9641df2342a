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
