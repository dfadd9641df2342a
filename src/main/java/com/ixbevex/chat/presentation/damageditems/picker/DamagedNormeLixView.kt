/*
 * Lists the photo screen's view operations. The interface-wide AddToEndSingle replays the latest
 * call of each, while showExitConfirmation is set to run only once.
 */
package com.ixbevex.chat.presentation.damageditems.picker

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface DamagedNormeLixView : MvpView {

    fun showContent(photos: List<String>)

    fun showProgress(isShow: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showExitConfirmation()
}
