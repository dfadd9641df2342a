/*
 * Immutable display data for the next-tier card. It holds colors, titles and texts, and optional
 * progress values and warnings. Any null field may be left out, and downgradeProgress is a plain
 * flag.
 */
package app.loyalty.tiers

import androidx.compose.ui.graphics.Color

data class NextTiersViewState(
    val tier: TierState,
    val borderColor: Color,
    val description: String,
    val primaryColor: Color,
    val ordersProgressTitle: String?,
    val pointsProgressTitle: String?,
    val currentPointsProgress: Float?,
    val currentOrdersProgress: Float?,
    val tierName: String,
    val warningInfo: String?,
    val downgrade: String?,
    val toKeep: String?,
    val progressOrdersTierTitle: String?,
    val progressPointsTierTitle: String?,
    val downgradeProgress: Boolean,
)
