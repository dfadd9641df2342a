/*
 * Turns a subscription's bottom-bar state into the footer shown under it. Action values become a
 * `FooterState.ButtonState` that carries a text resource, a theme color and the subscription id.
 * Availability values become a `FooterState.LabelState` that holds only text. The `when` is an
 * expression, so it must be exhaustive, and any new `BottomBarState` value will not compile until
 * it gets a branch here.
 */
package mapper

import app.daltetia.theme.AppColor
import app.plan.FooterState
import app.resources.ResourceIds
import subscription.ui.SubscriptionDescription.BottomBarState
import subscription.ui.SubscriptionDescription.BottomBarState.BottomBarAction
import subscription.ui.SubscriptionDescription.BottomBarState.BottomBarAvailability

class FooterStateMapper {

    /**
     * `subscriptionId` goes only into button states, so a tapped button can name its subscription,
     * while labels ignore it.
     */
    fun toFooterState(
        bottomBarState: BottomBarState,
        subscriptionId: String
    ): FooterState = when (bottomBarState) {
        // `SUBSCRIBE` and `RESTORE` are the only actions in `PRIMARY`; all other buttons use
        // `SECONDARY`.
        BottomBarAction.SUBSCRIBE -> FooterState.ButtonState(
            ResourceIds.wallet__subscribe_button,
            AppColor.Theme.PRIMARY,
            subscriptionId
        )

        BottomBarAction.RETRY_PAYMENT -> FooterState.ButtonState(
            ResourceIds.wallet__retry_payment_button,
            AppColor.Theme.SECONDARY,
            subscriptionId
        )

        BottomBarAction.RENEW_SUBSCRIPTION -> FooterState.ButtonState(
            ResourceIds.wallet__renew_subscription_button,
            AppColor.Theme.SECONDARY,
            subscriptionId
        )

        BottomBarAction.RENEW_BUNDLE -> FooterState.ButtonState(
            ResourceIds.wallet__renew_bundle_button,
            AppColor.Theme.SECONDARY,
            subscriptionId
        )

        // `RESTORE` reuses the subscribe text and color, so on screen it looks exactly like the
        // `SUBSCRIBE` button.
        BottomBarAction.RESTORE -> FooterState.ButtonState(
            ResourceIds.wallet__subscribe_button,
            AppColor.Theme.PRIMARY,
            subscriptionId
        )

        BottomBarAction.UPGRADE -> FooterState.ButtonState(
            ResourceIds.wallet__upgrade_button,
            AppColor.Theme.SECONDARY,
            subscriptionId
        )

        BottomBarAction.MANAGE -> FooterState.ButtonState(
            ResourceIds.wallet__manage_button,
            AppColor.Theme.SECONDARY,
            subscriptionId
        )

        // The two availability values give text-only footers with no action.
        BottomBarAvailability.LOWER_TIER -> FooterState.LabelState(
            ResourceIds.wallet__lower_tier_label
        )

        BottomBarAvailability.NOT_AVAILABLE -> FooterState.LabelState(
            ResourceIds.wallet__not_available_label
        )
    }
}
