/*
 * Display data for the current tier, with its colours and an optional expiry date.
 */
package app.loyalty.tiers

import androidx.compose.ui.graphics.Color

data class CurrentTiersViewState(
    val tier: TierState,
    val tierName: String,
    val borderColor: Color,
    val primaryColor: Color,
    val description: String,
    val expiresDate: String?,
)
