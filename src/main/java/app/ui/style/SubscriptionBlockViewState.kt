/*
 * Input for SubscriptionBlock: the exhausted flag plus the label details.
 */
package app.ui.style

data class SubscriptionBlockViewState(
    val isSubscriptionExhausted: Boolean,
    val subscriptionDetails: List<SubscriptionDetails>,
) {
    /**
     * It is declared in the body, so equals, hashCode, copy and toString leave it out.
     */
    val hasSubscriptionDetails: Boolean = subscriptionDetails.isNotEmpty()
}
