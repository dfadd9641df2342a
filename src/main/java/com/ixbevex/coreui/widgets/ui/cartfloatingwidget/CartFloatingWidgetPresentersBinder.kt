/*
 * Lets Moxy inject CartFloatingWidget's presenter. getPresenterFields returns one descriptor for
 * the widget's presenter property. Moxy asks that descriptor to build a presenter through the
 * widget's createPresenter and then to store it in the field. Both paths cast the untyped target
 * to CartFloatingWidget.
 */
package com.ixbevex.coreui.widgets.ui.cartfloatingwidget

import com.ixbevex.coreui.widgets.presentation.cartfloatingwidget.CartFloatingWidgetPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CartFloatingWidget$$PresentersBinder` : PresenterBinder<CartFloatingWidget>() {
    inner class PresenterFieldBinder : PresenterField<Any>(
        "presenter",
        null,
        CartFloatingWidgetPresenter::class.java
    ) {
        fun setPresenter(widget: CartFloatingWidget, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the delegate hands over any other presenter
            // type.
            widget.presenter = presenter as CartFloatingWidgetPresenter
        }

        fun createPresenter(widget: CartFloatingWidget): MvpPresenter<*> {
            return widget.createPresenter()
        }

        override fun bind(`object`: Any, presenter: MvpPresenter<*>) {
            setPresenter(`object` as CartFloatingWidget, presenter)
        }

        override fun providePresenter(`object`: Any): MvpPresenter<*> {
            return createPresenter(`object` as CartFloatingWidget)
        }
    }

    public override fun getPresenterFields(): MutableList<PresenterField<in CartFloatingWidget>> {
        val delegates: MutableList<PresenterField<in CartFloatingWidget>> =
            ArrayList<PresenterField<in CartFloatingWidget>>(1)
        // The list holds a single entry because the widget declares one injected presenter.
        delegates.add(PresenterFieldBinder())
        return delegates
    }
}
