/*
 * Pairs a drawable resource id with an optional colour, unspecified by default, for icons.
 */
package app.payment3

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class PaymentMethodIconModel(
    @DrawableRes
    val id: Int,
    val color: Color = Color.Unspecified,
)
