/*
 * Two display variants: Copied carries only a text color; Default carries the code plus text, icon
 * and border colors.
 */
package app.promocode

import androidx.compose.ui.graphics.Color

sealed interface PromocodeState {
    data class Copied(
        val textColor: Color,
    ) : PromocodeState

    data class Default(
        val promocodeValue: String,
        val textColor: Color,
        val iconColor: Color,
        val borderColor: Color,
    ) : PromocodeState
}
