/*
 * Display data for the loyalty info block: coins, optional background and expiry text, button
 * state and converter text.
 */
package app.loyalty.tiers

import app.theme.LoyaltyButtonState
import androidx.compose.ui.graphics.Brush

data class LoyaltyInfoViewState(
    val isDarkBackground: Boolean,
    val backgroundBrush: Brush?,
    val coins: String,
    val expireInfo: String?,
    val loyaltyButtonState: LoyaltyButtonState,
    val loyaltyButtonDescription: String?,
    val converterInfo: String?,
)
