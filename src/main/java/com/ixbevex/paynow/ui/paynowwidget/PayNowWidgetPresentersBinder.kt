/*
 * Binds PayNowWidget's single presenter field for Moxy: it reports one field, creates the
 * presenter by calling the widget's createPresenter(), and writes the created instance back into
 * the widget's presenter property.
 */
package com.ixbevex.paynow.ui.paynowwidget

import com.ixbevex.paynow.presentation.paynowwidget.PayNowWidgetPresenter
import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PayNowWidget$$PresentersBinder` : PresenterBinder<PayNowWidget>() {
    override fun getPresenterFields(): List<PresenterField<in PayNowWidget>> {
        val presenterFields = ArrayList<PresenterField<in PayNowWidget>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    /**
     * Describes the field named "presenter", with a null tag and PayNowWidgetPresenter as its
     * type.
     */
    inner class PresenterFieldBinding :
        PresenterField<PayNowWidget>(
            "presenter",
            null,
            PayNowWidgetPresenter::class.java,
        ) {
        override fun bind(
            target: PayNowWidget,
            presenter: MvpPresenter<*>,
        ) = setPresenter(target, presenter)

        override fun providePresenter(delegateTarget: PayNowWidget): MvpPresenter<*> =
            createPresenter(delegateTarget)

        fun setPresenter(
            target: PayNowWidget,
            presenter: MvpPresenter<*>,
        ) {
            // The cast expects the presenter created for this field; any other type throws
            // ClassCastException.
            target.presenter = presenter as PayNowWidgetPresenter
        }

        fun createPresenter(target: PayNowWidget): MvpPresenter<*> = target.createPresenter()
    }
}
