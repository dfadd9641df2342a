package app.loyalty.tiers

import androidx.compose.ui.graphics.Color

/**
 * Only Regular carries colors and an icon; Final and New carry no data.
 */
sealed class TierState {

    data object Final : TierState()

    data object New : TierState()

    data class Regular(
        val backgroundColorOne: Color,
        val backgroundColorTwo: Color,
        val iconTint: Color,
        val icon: Int
    ) : TierState()
}
