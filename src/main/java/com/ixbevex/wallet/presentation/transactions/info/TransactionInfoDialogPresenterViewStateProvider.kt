/*
 * Gives the presenter a fresh view-state object that records and replays the commands for
 * TransactionInfoDialogView.
 */
package com.ixbevex.wallet.presentation.transactions.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TransactionInfoDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `TransactionInfoDialogView$$State`()
}
