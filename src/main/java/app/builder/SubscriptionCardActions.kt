/*
 * Groups the card's click callbacks, each receiving the SubscriptionId of the card clicked.
 */
package app.builder

data class SubscriptionCardActions(
    val onPriceCardClick: (SubscriptionId, PlanOptionModel) -> Unit,
    val onMerchantsBlockClick: (SubscriptionId) -> Unit,
    val onIconClick: (SubscriptionId) -> Unit,
    val onReadMoreClick: (SubscriptionId, String) -> Unit
)
