package com.ixbevex.coreui.utils.extensions

import android.graphics.drawable.Drawable

/**
 * Container for secondary information about a payment method (like balances, providers, or hints).
 */
data class PaymentMethodSecondLineDescription(
    val text: CharSequence,                       // The formatted display text
    val endIcon: Drawable? = null                 // Optional icon for the trailing end (e.g., brand logo)
)
