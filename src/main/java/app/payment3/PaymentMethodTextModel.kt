/*
 * A text string with an optional colour and an optional drawable icon id, neither set by default.
 */
package app.payment3

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class PaymentMethodTextModel(
    val text: String,
    val color: Color = Color.Unspecified,
    @DrawableRes
    val icon: Int? = null,
)
