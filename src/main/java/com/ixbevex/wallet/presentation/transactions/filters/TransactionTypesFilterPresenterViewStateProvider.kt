/*
 * Gives the filter presenter a new view state each time, so its command is queued and replayed.
 */
package com.ixbevex.wallet.presentation.transactions.filters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TransactionTypesFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TransactionTypesFilterView$$State`()
}
