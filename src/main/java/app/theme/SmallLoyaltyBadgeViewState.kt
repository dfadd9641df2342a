/*
 * Holds badge display values: the points as preformatted text, the tier, and an optional
 * description that defaults to null.
 */
package app.theme

data class SmallLoyaltyBadgeViewState(
    val points: String,
    val tier: Tier,
    val description: String? = null,
)
