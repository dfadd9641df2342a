/*
 * Holds one plan section: its subscription, display name, whether it is current, and its cards.
 */
package app.subscription.manage

import app.plan.PlanState

data class ManageSubscriptionPlanState(
    val subscriptionId: String,
    val planName: String,
    val isCurrent: Boolean,
    val cards: List<PlanState>,
)
