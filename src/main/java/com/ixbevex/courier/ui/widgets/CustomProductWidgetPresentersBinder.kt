package com.ixbevex.courier.ui.widgets

import com.ixbevex.courier.presentation.widgets.CustomProductWidgetPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder of the widget's @InjectPresenter field: Moxy looks it up by the $$PresentersBinder
 * name. The presenter comes from the widget's component and is tagged by the product id.
 */
internal class `CustomProductWidget$$PresentersBinder` : PresenterBinder<CustomProductWidget>() {

    override fun getPresenterFields(): List<PresenterField<in CustomProductWidget>> {
        val presenterFields = ArrayList<PresenterField<in CustomProductWidget>>(1)
        presenterFields.add(PresenterFieldImpl())
        return presenterFields
    }

    inner class PresenterFieldImpl :
        PresenterField<CustomProductWidget>(
            "presenter",
            null,
            CustomProductWidgetPresenter::class.java
        ) {

        override fun bind(delegated: CustomProductWidget, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as CustomProductWidgetPresenter
        }

        override fun providePresenter(delegated: CustomProductWidget): MvpPresenter<*> =
            delegated.createPresenter()

        override fun getTag(delegated: CustomProductWidget): String = delegated.getProductName()
    }
}
