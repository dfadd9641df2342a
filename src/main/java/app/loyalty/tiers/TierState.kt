package app.loyalty.tiers

import androidx.compose.ui.graphics.Color

/**
 * Only RegularTier carries colors and an icon; FinalTier and NewTier carry no data.
 */
sealed class TierState {

    data object FinalTier : TierState()

    data object NewTier : TierState()

    data class RegularTier(
        val backgroundColorOne: Color,
        val backgroundColorTwo: Color,
        val iconTint: Color,
        val icon: Int
    ) : TierState()
}
