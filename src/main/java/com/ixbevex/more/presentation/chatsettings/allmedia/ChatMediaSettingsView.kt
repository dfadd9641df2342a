/*
 * Moxy view contract for the chat media auto-save settings screen, showing the image and video
 * settings together in one call.
 */
package com.ixbevex.more.presentation.chatsettings.allmedia

import com.ixbevex.coreentity.entity.chat.AutoSaveSetting

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ChatMediaSettingsView : MvpView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showContent(
        imageSetting: AutoSaveSetting,
        videoSetting: AutoSaveSetting,
    )
}
