/*
 * Moxy view state for MerchantListView: each call becomes a command that its strategy may queue
 * before it is forwarded to every attached view.
 */
package com.ixbevex.courier.presentation.merchantlist

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `MerchantListView$$State` : MvpViewState<MerchantListView>(), MerchantListView {

  override fun render(state: MerchantListState) {
    val command = RenderCommand(state)
    // beforeApply runs before the view check, so render's strategy can keep the command even when
    // no view is attached.
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
      view.render(state)
    }

    viewCommands.afterApply(command)
  }

  override fun handleEffect(effect: Effect) {
    val command = HandleEffectCommand(effect)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    for (view in views) {
      view.handleEffect(effect)
    }

    viewCommands.afterApply(command)
  }

  /**
   * AddToEndSingleStrategy under the "render" tag keeps one queued render, so replay shows only
   * the newest state.
   */
  inner class RenderCommand(val uiState: MerchantListState) :
      ViewCommand<MerchantListView>("render", AddToEndSingleStrategy::class.java) {
    override fun apply(view: MerchantListView) {
      view.render(uiState)
    }
  }

  /**
   * SkipStrategy stores nothing, so an effect sent while no view is attached is lost.
   */
  inner class HandleEffectCommand(val effect: Effect) :
      ViewCommand<MerchantListView>("handleEffect", SkipStrategy::class.java) {
    override fun apply(view: MerchantListView) {
      view.handleEffect(effect)
    }
  }
}
