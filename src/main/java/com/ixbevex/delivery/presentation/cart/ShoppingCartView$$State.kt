/*
 * Records each ShoppingCartView call as a Moxy command and forwards it to every attached view.
 * Each method builds its command and hands it to viewCommands.beforeApply so its strategy can
 * store it. It then calls the views directly and finishes with afterApply. Views that attach later
 * get the stored commands replayed, so they rebuild the latest screen state.
 */
package com.ixbevex.delivery.presentation.cart

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ShoppingCartView$$State` : MvpViewState<ShoppingCartView>(), ShoppingCartView {

  /**
   * Under AddToEndSingleStrategy a new loading command replaces the older one, so a reattached
   * view gets only the last isShow value.
   */
  inner class ShowLoadingCommand(
      val isShow: Boolean
  ) : ViewCommand<ShoppingCartView>("showLoading", AddToEndSingleStrategy::class.java) {

    override fun apply(view: ShoppingCartView) {
      view.showLoading(isShow)
    }
  }

  override fun showLoading(isShow: Boolean) {
    val command = ShowLoadingCommand(isShow)
    // This runs before the view check, so the command is stored even while no view is attached and
    // can be replayed on attach.
    viewCommands.beforeApply(command)

    // With no view attached the method returns before afterApply, so the command stays in the
    // queue exactly as beforeApply left it.
    if (hasNotView()) return

    for (view in views) {
      view.showLoading(isShow)
    }

    viewCommands.afterApply(command)
  }

  /**
   * The "content" tag is shared with the server error and cart commands, so
   * AddToEndSingleTagStrategy keeps only the newest of the three. For example, showCart after
   * showNetworkError drops the error from replay.
   */
  inner class ShowNetworkErrorCommand
    : ViewCommand<ShoppingCartView>("content", AddToEndSingleTagStrategy::class.java) {

    override fun apply(view: ShoppingCartView) {
      view.showNetworkError()
    }
  }

  override fun showNetworkError() {
    val command = ShowNetworkErrorCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showNetworkError()
    }

    viewCommands.afterApply(command)
  }

  /**
   * Sharing the "content" tag means a server error replaces a stored cart or network error rather
   * than stacking on top of it.
   */
  inner class ShowServerErrorCommand
    : ViewCommand<ShoppingCartView>("content", AddToEndSingleTagStrategy::class.java) {

    override fun apply(view: ShoppingCartView) {
      view.showServerError()
    }
  }

  override fun showServerError() {
    val command = ShowServerErrorCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showServerError()
    }

    viewCommands.afterApply(command)
  }

  inner class ShowCartCommand(
      val shoppingCart: ShoppingCart,
      val favoriteProducts: List<Product>
  ) : ViewCommand<ShoppingCartView>("content", AddToEndSingleTagStrategy::class.java) {

    override fun apply(view: ShoppingCartView) {
      view.showCart(shoppingCart, favoriteProducts)
    }
  }

  override fun showCart(shoppingCart: ShoppingCart, favoriteProducts: List<Product>) {
    val command = ShowCartCommand(shoppingCart, favoriteProducts)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showCart(shoppingCart, favoriteProducts)
    }

    viewCommands.afterApply(command)
  }

  /**
   * OneExecutionStateStrategy queues this dialog command until it has been applied once and then
   * drops it, so a reattached view does not reopen the dialog.
   */
  inner class ShowSelectProductOptionsDialogCommand(
    val product: Product
  ) : ViewCommand<ShoppingCartView>(
    "showSelectProductOptionsDialog",
    OneExecutionStateStrategy::class.java
  ) {

    override fun apply(view: ShoppingCartView) {
      view.showSelectProductOptionsDialog(product)
    }
  }

  override fun showSelectProductOptionsDialog(product: Product) {
    val command = ShowSelectProductOptionsDialogCommand(product)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showSelectProductOptionsDialog(product)
    }

    // For the dialog command this step removes it after delivery. If no view was attached, the
    // command waits and runs once on attach.
    viewCommands.afterApply(command)
  }
}
