/*
 * Supplies the presenter's view state as a new `CardVerificationView$$State`.
 */
package com.ixbevex.wallet.presentation.cardVerification

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardVerificationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CardVerificationView$$State`()
}
