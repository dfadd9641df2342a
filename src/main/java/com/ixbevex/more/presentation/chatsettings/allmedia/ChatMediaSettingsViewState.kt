/*
 * Moxy view-state proxy for ChatMediaSettingsView: each showContent call is recorded as a
 * ShowContentCommand and then forwarded to attached views. Under AddToEndSingleStrategy only the
 * newest pair of settings is kept for replay.
 */
package com.ixbevex.more.presentation.chatsettings.allmedia

import com.ixbevex.coreentity.entity.chat.AutoSaveSetting

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ChatMediaSettingsView$$State` : MvpViewState<ChatMediaSettingsView>(), ChatMediaSettingsView {
    /**
     * Image and video settings go in one command, so a replay always restores a matching pair
     * rather than two separately recorded values.
     */
    inner class ShowContentCommand(
        val imageSetting: AutoSaveSetting,
        val videoSetting: AutoSaveSetting,
    ) : ViewCommand<ChatMediaSettingsView>(
        "showContent", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatMediaSettingsView) {
            view.showContent(imageSetting, videoSetting)
        }
    }

    override fun showContent(
        imageSetting: AutoSaveSetting,
        videoSetting: AutoSaveSetting,
    ) {
        val command = ShowContentCommand(imageSetting, videoSetting)
        // Recorded before the view check, so a view attaching later still gets the latest settings
        // through apply().
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showContent(imageSetting, videoSetting)
        }
        viewCommands.afterApply(command)
    }
}
