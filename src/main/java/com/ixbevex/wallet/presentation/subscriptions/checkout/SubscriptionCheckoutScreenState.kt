/*
 * Lists the four screen modes the checkout view switches between; only the full-screen error
 * carries data, an error binder, so the other three are singletons.
 */
package com.ixbevex.wallet.presentation.subscriptions.checkout

import com.ixbevex.wallet.utils.ErrorViewBinder

sealed interface SubscriptionCheckoutScreenState {

    object FullScreenLoading : SubscriptionCheckoutScreenState

    object Loading : SubscriptionCheckoutScreenState

    /**
     * Render all controls
     */
    object Content : SubscriptionCheckoutScreenState

    /**
     * Shows generic full screen error view
     */
    class FullScreenError(
        val binder: ErrorViewBinder
    ) : SubscriptionCheckoutScreenState
}
