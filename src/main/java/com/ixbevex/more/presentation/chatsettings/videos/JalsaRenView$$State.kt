/*
 * Stores each showContent call as a command through beforeApply, passes it to every attached view,
 * then calls afterApply; with AddToEndSingleStrategy only the newest setting stays queued and is
 * replayed to a view that attaches later.
 */
package com.ixbevex.more.presentation.chatsettings.videos

import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `JalsaRenView$$State` : MvpViewState<JalsaRenView>(), JalsaRenView {
  override fun showContent(setting: AutoSaveSetting) {
    val command = ShowContentCommand(setting)

    viewCommands.beforeApply(command)

    if (hasNotView()) return
    views.forEach {
      it.showContent(setting)
    }

    viewCommands.afterApply(command)
  }

  inner class ShowContentCommand(val setting: AutoSaveSetting) :
      ViewCommand<JalsaRenView>("showContent", AddToEndSingleStrategy::class.java) {
    override fun apply(view: JalsaRenView) {
      view.showContent(setting)
    }
  }
}
