/*
 * Connects the widget to its Moxy presenter: the single field binding, registered under the name
 * "presenter", asks the widget to build the presenter and then writes the result into the widget's
 * presenter field through a local extension.
 */
package com.ixbevex.catalog.ui.merchantdetails.toolbarwidget

import com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidgetPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CatalogCollapsingToolbarWidget$$PresentersBinder` : PresenterBinder<CatalogCollapsingToolbarWidget>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CatalogCollapsingToolbarWidget>> =
        mutableListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<CatalogCollapsingToolbarWidget>(
        "presenter", null, CatalogCollapsingToolbarWidgetPresenter::class.java) {

        override fun bind(widget: CatalogCollapsingToolbarWidget, presenter: MvpPresenter<*>) {
            widget.bindPresenter(presenter as CatalogCollapsingToolbarWidgetPresenter)
        }

        override fun providePresenter(widget: CatalogCollapsingToolbarWidget): MvpPresenter<*> {
            // Reads component.presenter, so the widget's init must have built the component before
            // Moxy asks for a presenter.
            return widget.createPresenter()
        }

        fun CatalogCollapsingToolbarWidget.bindPresenter(presenter: CatalogCollapsingToolbarWidgetPresenter) {
            this.presenter = presenter
        }
    }
}
