/*
 * Groups the UI pieces for one subscription under its id: plan card, merchants block, footer,
 * price options and terms-of-use text.
 */
package subscription.ui

import app.plan.FooterState
import app.plan.PlanCardState
import app.subscriptions.merchantsblock.MerchantsBlockState

public data class SubscriptionUiState(
    val id: String,
    val planCardState: PlanCardState,
    val merchantsBlockState: MerchantsBlockState,
    val footerState: FooterState,
    val priceOptions: PriceOptionsState,
    val termsOfUse: String,
)
