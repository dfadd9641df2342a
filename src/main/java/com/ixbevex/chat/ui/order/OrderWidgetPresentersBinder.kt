/*
 * Binds OrderWidget's single presenter field for Moxy: the presenter comes from the widget's
 * Dagger component, is tagged with the widget's order id, and is written back into the widget's
 * presenter property.
 */
package com.ixbevex.chat.ui.order

import com.ixbevex.chat.presentation.order.OrderPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OrderWidget$$PresentersBinder` : PresenterBinder<OrderWidget>() {
	override fun getPresenterFields(): MutableList<PresenterField<in OrderWidget>> {
		return arrayListOf(OrderPresenterField())
	}

    inner class OrderPresenterField : PresenterField<OrderWidget>(
        "presenter",
		null,
		OrderPresenter::class.java
    ) {
        override fun bind(orderWidget: OrderWidget, presenter: MvpPresenter<*>) {
            orderWidget.presenter = presenter as OrderPresenter
        }

        override fun providePresenter(orderWidget: OrderWidget): MvpPresenter<*> {
            return orderWidget.getComponentPresenter()
        }

		/**
		 * Widgets with the same order id get the same tag.
		 */
		override fun getTag(view: OrderWidget): String = view.getOrderTag()
    }
}
