/*
 * Groups the progress views: the current tier is always present, while the next and max tiers are
 * optional.
 */
package app.loyalty.tiers

data class LoyaltyProgressViewState(
    val maxTiersViewState : MaxTiersViewState?,
    val nextTierViewState : NextTiersViewState?,
    val currentTierViewState : CurrentTiersViewState,
)
