/*
 * Pairs a wallet Subscription with the bottom bar state to show for it and the id of its chosen
 * bundle, if any. The bottom bar either reports an availability status or offers one action.
 */
package subscription.ui

import com.ixbevex.coreentity.entity.wallet.Subscription

public data class SubscriptionDescription(
    val subscription: Subscription,
    val bottomBarState: BottomBarState,
    val selectedBundleId: String?,
) {
    public sealed interface BottomBarState {

        public enum class BottomBarAvailability : BottomBarState {
            LOWER_TIER,
            NOT_AVAILABLE,
        }

        public enum class BottomBarAction : BottomBarState {
            SUBSCRIBE,
            RESTORE,
            RENEW_SUBSCRIPTION,
            RENEW_BUNDLE,
            RETRY_PAYMENT,
            UPGRADE,
            MANAGE,
        }
    }
}
