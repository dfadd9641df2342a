/*
 * Declares the single screen call that shows an AutoSaveSetting; its strategy keeps only the
 * latest call for replay when the view reattaches.
 */
package com.ixbevex.more.presentation.chatsettings.photos

import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ChatPhotosSettingsView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContent(setting: AutoSaveSetting)
}
