/*
 * Pairs a button's display text with its loyalty Tier as an immutable value.
 */
package app.theme

data class LoyaltyButtonState(
    val text: String,
    val tier: Tier
)
