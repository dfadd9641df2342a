package app.ui

import androidx.annotation.DrawableRes

/**
 * Subtitle of a payment part: the formatted amount text and, when the part is powered by a
 * provider, that provider's icon.
 */
data class PaymentPartSubtitle(
    val text: String,
    @DrawableRes
    val icon: Int? = null,
)
