/*
 * Declares the cart screen's view calls and how Moxy keeps them. Only the latest loading value is
 * kept. Errors and the cart replace each other in replay, and the options dialog is shown only
 * once.
 */
package com.ixbevex.delivery.presentation.cart

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ShoppingCartView : MvpView {

  @AddToEndSingle
  fun showLoading(isShow: Boolean)

  @AddToEndSingleTag
  fun showNetworkError()

  @AddToEndSingleTag
  fun showServerError()

  @AddToEndSingleTag
  fun showCart(shoppingCart: ShoppingCart, favoriteProducts: List<Product>)

  @OneExecution
  fun showSelectProductOptionsDialog(product: Product)
}
