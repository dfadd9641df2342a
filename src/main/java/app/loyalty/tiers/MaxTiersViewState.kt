/*
 * Immutable display data for the card of the highest tiers.
 */
package app.loyalty.tiers

import androidx.compose.ui.graphics.Color

data class MaxTiersViewState(
    val tiers: List<TierState>,
    val borderColor: Color,
    val description: String?,
)
