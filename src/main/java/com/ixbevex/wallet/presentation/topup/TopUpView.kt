/*
 * Moxy view contract for the top-up screen, with every command marked SingleState so that only the
 * latest call is replayed on reattach.
 */
package com.ixbevex.wallet.presentation.topup

import com.ixbevex.wallet.utils.ErrorViewBinder

import moxy.MvpView
import moxy.viewstate.strategy.alias.SingleState

interface TopUpView : MvpView {

    @SingleState
    fun showShimmer()

    @SingleState
    fun showNoTopUps()

    @SingleState
    fun showError(errorViewBinder: ErrorViewBinder)

    @SingleState
    fun showItems(items: List<TopUpItem>, isTopUpButtonEnabled: Boolean)
}
