/*
 * Display data for one benefit row: tier icon, coloured title and description.
 */
package app.loyalty.tiers

import androidx.compose.ui.graphics.Color

data class BenefitItemViewState(
    val tierIcon: TierState,
    val title: String,
    val titleColor: Color,
    val description: String,
)
