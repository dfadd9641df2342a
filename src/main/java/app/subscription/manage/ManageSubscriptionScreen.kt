/*
 * Renders a scrolling list of plan sections followed by an unsubscribe link, passing each
 * control's clicks to a callback the caller supplies. Each entry in state.plans yields a title row
 * and then one lazy item per card, so rows appear plan by plan in list order. Card upgrade clicks
 * are tagged with the owning plan's subscription id and the card's plan id before they reach the
 * caller, while renew clicks pass through unchanged. The screen keeps no state of its own.
 */
package app.subscription.manage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.loyalty.tiers.AppColors
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.Placeholder
import designutils.appendWithPlaceholder
import designutils.clickableItem
import app.plan.ManageSubscriptionCard
import resources.R
import testing.withTestTag
import app.theme5.AppTheme
import app.theme5.body
import app.theme5.title

@Composable
fun ManageSubscriptionScreen(
    state: PlanSectionList,
    modifier: Modifier = Modifier,
    onUnsubscribeClick: () -> Unit,
    onUpgradeClick: (subscriptionId: String, planId: String) -> Unit,
    onRenewClick: () -> Unit,
) {
    // The caller's modifier gets the padding, so it applies around the whole list rather than to
    // each row.
    LazyColumn(modifier = modifier.padding(18.dp)) {
        state.plans.forEach { plan ->
            item {
                PlanNameText(
                    state = plan,
                    modifier = Modifier.padding(vertical = 12.dp)
                )
            }

            // Each card is its own lazy item rather than one item per plan, so a card is composed
            // only when it scrolls into view.
            plan.cards.forEach { card ->
                item {
                    ManageSubscriptionCard(
                        state = card,
                        modifier = Modifier.padding(vertical = 6.dp),
                        onUpgradeClick = { onUpgradeClick(plan.subscriptionId, card.planId) },
                        onRenewClick = onRenewClick
                    )
                }
            }
        }
        item {
        }
        // This row is always last and is shown exactly once whatever the number of plans, even
        // when plans is empty.
        item {
            Text(
                viewState = TextViewState(
                    style = AppTheme.typography.body,
                    text = stringResource(R.string.manage_subscription_unsubscribe),
                    color = AppColors.scheme.actionText,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag("manageSubscriptionScreenUnsubscribe")
                    .clickableItem(onClick = onUnsubscribeClick)
                    .padding(horizontal = 12.dp, vertical = 6.dp)
            )
        }
    }
}

@Composable
private fun PlanNameText(
    state: ManageSubscriptionPlanState,
    modifier: Modifier = Modifier
) {
    Text(
        viewState = TextViewState(
            style = AppTheme.typography.title,
            text = if (state.isCurrent) state.planName else {
                buildAnnotatedString {
                    appendWithPlaceholder(
                        stringResource(R.string.manage_subscription_plan_name),
                        Placeholder(
                            key = "{PlanName}",
                            value = state.planName,
                            style = AppTheme.typography.title.toSpanStyle().copy(
                                color = colorResource(R.color.plan_name_highlight)
                            )
                        )
                    )
                }
            },
            maxLines = 1,
        ),
        modifier = modifier,
    )
}
