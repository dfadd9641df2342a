/*
 * Wallet screen commands; each is delivered once, then dropped from replay state.
 */
package com.ixbevex.wallet.presentation

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface WalletFlowView : MvpView {
    @OneExecution
    fun showGuestMode()

    @OneExecution
    fun showWallet()
}
