/*
 * Draws a merchant summary as a vertical stack spaced by the theme's wrap-box gap. The
 * availability line is always shown, the minimum order line only when minOrderCost is non-null,
 * and the delivery fee row only when an original fee exists. Inside that row,
 * isShowConsumedSubscriptions decides whether the fee is shown plain or with its subscription
 * discount.
 */
package app.jalvolia

import J0.K
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.daltetia.deliveryfee.MerchantDeliveryFee
import app.daltetia.deliveryfee.MerchantDeliveryFeeViewState
import app.merchant.MinOrderCost
import app.merchant.MinOrderCostState
import app.merchant.availability.MerchantAvailability
import app.theme5.AppTheme
import app.ui.style.SubscriptionLabelBlockViewState
import app.ui.style.ViewMode

@Composable
fun JalvoLia(
    state: JalvoLiaViewState,
    modifier: Modifier = Modifier,
) {
    val card = AppTheme.dsUiParams.boxStyle.card
    val wrapBox = AppTheme.dsUiParams.otherStyle.wrapBox

    Column(
        modifier = modifier
            .padding(vertical = card.vPadding),
        verticalArrangement = Arrangement.spacedBy(wrapBox.gap),
        horizontalAlignment = Alignment.Start,
    ) {
        MerchantAvailability(
            state = state.toUiModel(),
        )

        state.minOrderCost?.let { minOrderCost ->
            MinOrderCost(
                state = MinOrderCostState(minOrderCost),
            )
        }

        // This guard is what keeps the `!!` on originalDeliveryFee below from throwing, because
        // the view state fixes this flag at construction from that same immutable field.
        if (state.hasOriginalDeliveryFee) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(wrapBox.gap),
                verticalAlignment = Alignment.Top,
            ) {
                // This is null when no subscription is active, and it is passed to either branch
                // unchanged.
                val subscriptionLabelBlockViewState = state.activeSubscription?.let {
                    SubscriptionLabelBlockViewState(it.id, it.name, listOf(it.color), ViewMode.WITH_NAME)
                }
                // The flag is nullable, so both null and false take the discounted branch below.
                if (state.isShowConsumedSubscriptions == true) {
                    // This branch always drops the discount: feeWithSubscription is null and
                    // hasSubscription is false even when a subscription is active, yet its colour
                    // and label are still passed through.
                    val subscriptionPersonalSponsoredData = state.let {
                        MerchantDeliveryFeeViewState(
                            originalFee = it.originalDeliveryFee!!,
                            feeWithSubscription = null,
                            hasSubscription = false,
                            subscriptionColor = state.activeSubscription?.color,
                            subscriptionLabelBlock = subscriptionLabelBlockViewState,
                            personalSponsoredData = null,
                        )
                    }
                    MerchantDeliveryFee(
                        state = subscriptionPersonalSponsoredData,
                        color = K.c.b,
                    )
                } else {
                    // Here hasSubscription follows activeSubscription. For example, with an
                    // original fee of "5", a discount of "2" and an active subscription, this
                    // gives hasSubscription true and feeWithSubscription "2".
                    val viewState = state.let {
                        MerchantDeliveryFeeViewState(
                            originalFee = it.originalDeliveryFee!!,
                            feeWithSubscription = it.discountDeliveryFee,
                            hasSubscription = state.activeSubscription != null,
                            subscriptionColor = state.activeSubscription?.color,
                            subscriptionLabelBlock = subscriptionLabelBlockViewState,
                            personalSponsoredData = null,
                        )
                    }
                    MerchantDeliveryFee(
                        state = viewState,
                        color = K.c.b,
                    )
                }
            }
        }
    }
}
