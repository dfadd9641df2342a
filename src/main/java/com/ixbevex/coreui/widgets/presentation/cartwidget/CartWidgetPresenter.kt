package com.ixbevex.coreui.widgets.presentation.cartwidget

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coreui.presentation.RxMvpPresenter
import logging.Logger
import moxy.InjectViewState
import presentation.CountView

@InjectViewState
class CartWidgetPresenter(
    private val shoppingCartInteractor: ShoppingCartInteractor,
) : RxMvpPresenter<CountView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Started once per presenter, not per attach; the subscription is disposed only when the
        // presenter is destroyed. The count is the sum of item quantities, not of lines.
        shoppingCartInteractor.cartItems
            .subscribe({ cartItems ->
                viewState.showCount(cartItems.sumOf { it.count })
            }, {
                Logger.e(it)
            })
            .disposeOnDestroy()
    }

}
