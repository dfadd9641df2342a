/*
 * Declares one view call whose command is delivered once and not replayed.
 */
package com.ixbevex.auth.presentation.comingsoon

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface ComingSoonView : MvpView {

    @OneExecution
    fun showSuccessVote()
}
