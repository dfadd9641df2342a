/*
 * Supplies Moxy with a new TransactionsView state object, which queues view commands for this
 * presenter.
 */
package com.ixbevex.wallet.presentation.transactions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `TransactionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TransactionsView$$State`()
}
