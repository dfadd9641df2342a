/*
 * Moxy view state for GuestModeView: it records the showGuestMode command, forwards it to attached
 * views and replays it to views that attach later.
 */
package com.ixbevex.guestmode.presetation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/** ViewState для гостевой зоны */
open class `GuestModeView$$State` : MvpViewState<GuestModeView>(), GuestModeView {

  override fun showGuestMode() {
    val command = ShowGuestModeCommand()

    // beforeApply runs before the no-view check, so the command is stored even when nothing is
    // attached.
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach(GuestModeView::showGuestMode)

    viewCommands.afterApply(command)
  }

  /**
   * AddToEndSingleStrategy keeps only the latest showGuestMode command in the queue.
   */
  open inner class ShowGuestModeCommand internal constructor() :
      ViewCommand<GuestModeView>(
          "showGuestMode",
          AddToEndSingleStrategy::class.java,
      ) {

    override fun apply(view: GuestModeView) {
      view.showGuestMode()
    }
  }
}
