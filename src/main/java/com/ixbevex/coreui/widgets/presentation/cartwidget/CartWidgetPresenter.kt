package com.ixbevex.coreui.widgets.presentation.cartwidget

import cart.CartContentsInteractor
import com.ixbevex.coreui.presentation.RxMvpPresenter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import moxy.InjectViewState
import moxy.presenterScope
import presentation.CountView

@InjectViewState
class CartWidgetPresenter(
    private val cartContentsInteractor: CartContentsInteractor,
) : RxMvpPresenter<CountView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Started once per presenter, not per attach; the collection lives in presenterScope, so
        // it stops only when the presenter is destroyed.
        cartContentsInteractor.observeCartContents()
            .onEach {
                viewState.showCount(it.totalQuantity)
            }
            .catch {
                Logger.e(it)
            }
            .launchIn(presenterScope)
    }

}
