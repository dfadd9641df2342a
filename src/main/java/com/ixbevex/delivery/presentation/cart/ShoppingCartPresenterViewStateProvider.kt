package com.ixbevex.delivery.presentation.cart

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name, so the name must stay as is.
class `ShoppingCartPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new ShoppingCartView$$State rather than reusing one instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ShoppingCartView$$State`()
}
