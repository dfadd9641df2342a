/*
 * Tells Moxy that CartWidget has one presenter field, named presenter, with a null tag. Moxy
 * obtains that presenter from the widget's component through getComponentPresenter, then bind
 * writes it back into the field.
 */
package com.ixbevex.coreui.widgets.ui.cartwidget

import com.ixbevex.coreui.widgets.presentation.cartwidget.CartWidgetPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CartWidget$$PresentersBinder` : PresenterBinder<CartWidget>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CartWidget>> {
        return mutableListOf(CartPresenterField())
    }

    inner class CartPresenterField : PresenterField<CartWidget>(
        "presenter",
        null,
        CartWidgetPresenter::class.java,
    ) {

        override fun bind(cartWidget: CartWidget, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns the component's CartWidgetPresenter.
            cartWidget.presenter = presenter as CartWidgetPresenter
        }

        override fun providePresenter(cartWidget: CartWidget): MvpPresenter<*> {
            return cartWidget.getComponentPresenter()
        }

    }

}
