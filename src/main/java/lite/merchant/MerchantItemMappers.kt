/*
 * Turns a merchant item view state into UI block states: an availability state chosen by open or
 * closed status, and subscription label blocks. Both label mappers share resolveLabelStyle, which
 * picks a ViewMode from the active subscription, the effective display type and how many
 * subscriptions are available. Being composable, the label mappers can only be called from
 * composition.
 */
package lite.merchant

import androidx.compose.runtime.Composable
import app.merchant.availability.MerchantAvailabilityState
import app.merchant.availability.MerchantInfoStyle
import app.ui.style.SubscriptionLabelBlockViewState
import app.ui.style.ViewMode

/**
 * The when has no else branch, so a new MerchantStatus subclass needs its own mapping here before
 * this compiles.
 */
internal fun MerchantItemViewState.toBlockStyle(
    style: MerchantInfoStyle
) = when (status) {
    is MerchantStatus.Opened -> toOpenedBlockStyle(style)
    is MerchantStatus.Closed -> toClosedBlockStyle(style)
}

/**
 * Only reached from the Opened branch of toBlockStyle, which is why the cast to Opened holds.
 */
private fun MerchantItemViewState.toOpenedBlockStyle(
    merchantInfoStyle: MerchantInfoStyle
): MerchantAvailabilityState = MerchantAvailabilityState.AvailableState(
    minimumEta = minimumEta,
    maximumEta = maximumEta,
    distance = distance,
    statusCaption = (status as MerchantStatus.Opened).caption,
    isEtaVisible = isEtaVisible,
    isDistanceVisible = isDistanceVisible,
    isStatusVisible = hasStatusCaption,
    isPickup = isOnlyScheduledOrders,
    styleType = merchantInfoStyle,
)

private fun MerchantItemViewState.toClosedBlockStyle(
    merchantInfoStyle: MerchantInfoStyle
) = MerchantAvailabilityState.ClosedState(
    statusCaption = (status as MerchantStatus.Closed).caption,
    isStatusVisible = hasStatusCaption,
    isPickup = isOnlyScheduledOrders,
    styleType = merchantInfoStyle
)

@Composable
internal fun MerchantItemViewState.toSubscriptionLabelBlockViewState(): SubscriptionLabelBlockViewState {
    // Requires non-null subscriptions, else the !! throws; hasSubscriptionLabel or
    // hasDeliveryFeeSubscription being true guarantees that.
    val subscriptions = subscriptions!!
    val labelText = subscriptions.active?.name
    // One gradient colour per available subscription, in list order.
    val gradientColors = subscriptions.available.map(MerchantSubscription::color)
    val labelStyle = resolveLabelStyle(this, subscriptions)

    return SubscriptionLabelBlockViewState(
        null,
        labelText = labelText,
        gradientColors = gradientColors,
        labelStyle = labelStyle,
    )
}

@Composable
internal fun MerchantItemViewState.toSubscriptionLabelBlockViewStateForDeliveryFee(): SubscriptionLabelBlockViewState? {
    val subscriptions = subscriptions
    // Returns null when no subscription is active; otherwise the gradient holds only the active
    // colour and resolveLabelStyle always takes its active branch.
    val labelText = subscriptions?.active?.name ?: return null
    val gradientColors = listOf(subscriptions.active.color)
    val labelStyle = resolveLabelStyle(this, subscriptions)

    return SubscriptionLabelBlockViewState(
        null,
        labelText = labelText,
        gradientColors = gradientColors,
        labelStyle = labelStyle,
    )
}

private fun resolveLabelStyle(
    merchant: MerchantItemViewState,
    subscriptions: MerchantSubscriptions,
): ViewMode {
    // Large and compact merchants use the selected display type instead of their own
    val styleType = merchant.takeIf { it.merchantDisplayType != LabelSize.LARGE && it.merchantDisplayType != LabelSize.COMPACT }
        ?.merchantDisplayType ?: merchant.selectedMerchantDisplayType

    // For example, no active subscription, effective type SMALL and two available gives ANIMATED,
    // while with one available it falls to WITHOUT_TEXT.
    return when {
        subscriptions.active != null -> {
            when (styleType) {
                LabelSize.COMPACT_NON_CUSTOMIZABLE,
                LabelSize.COMPACT,
                LabelSize.LARGE -> ViewMode.WITH_NAME
                else -> ViewMode.WITHOUT_TEXT
            }
        }
        styleType == LabelSize.LARGE -> ViewMode.WITH_TEXT
        styleType == LabelSize.SMALL && subscriptions.available.size > 1 -> ViewMode.ANIMATED
        else -> ViewMode.WITHOUT_TEXT
    }
}
