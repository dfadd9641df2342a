/*
 * Empty view state: the progress view has no commands to queue.
 */
package com.ixbevex.wallet.presentation.subscriptions.progress

import moxy.viewstate.MvpViewState

class `SubscriptionPaymentProgressView$$State` : MvpViewState<SubscriptionPaymentProgressView>(),
    SubscriptionPaymentProgressView {
}
