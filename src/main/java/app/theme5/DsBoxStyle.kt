package app.theme5

import androidx.compose.ui.unit.Dp

/**
 * Sealed, so a when over box styles must handle ComponentBox, WrapBox and Card.
 */
sealed interface DsBoxStyle {

    // Every style has a gap between the items it holds.
    val gap: Dp

    /**
     * Only this style has a height and separate text padding.
     */
    data class ComponentBox(
        override val gap: Dp,
        val height: Dp,
        val hPadding: Dp,
        val hPaddingText: Dp,
        val vPadding: Dp,
    ) : DsBoxStyle

    data class WrapBox(
        override val gap: Dp,
    ) : DsBoxStyle

    data class Card(
        override val gap: Dp,
        val hPadding: Dp,
        val vPadding: Dp,
    ) : DsBoxStyle
}
