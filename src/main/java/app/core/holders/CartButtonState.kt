/*
 * Defines the cart button's two display states: count-only Short, and Full with two texts and an
 * optional loyalty badge.
 */
package app.core.holders

import app.theme.SmallLoyaltyBadgeViewState

sealed interface CartButtonState {
    data class Short(val count: String) : CartButtonState

    data class Full(
        val topText: String,
        val bottomText: String,
        val smallLoyaltyBadgeViewState: SmallLoyaltyBadgeViewState?,
    ) : CartButtonState
}
