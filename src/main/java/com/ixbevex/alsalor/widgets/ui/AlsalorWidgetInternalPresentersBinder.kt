/*
 * A Moxy presenter binder for `AlsalorWidgetInternal` declares one presenter field named
 * "presenter". For that field, Moxy asks `getTag` for a key, asks `providePresenter` when no
 * presenter exists under that key, and calls `bind` to assign the result. The presenter is not
 * constructed here but taken from the widget's Dagger component. The key is the widget's merchant
 * id.
 */
package com.ixbevex.alsalor.widgets.ui

import com.ixbevex.alsalor.widgets.presentation.AlsalorWidgetPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

internal class `AlsalorWidgetInternal$$PresentersBinder` : PresenterBinder<AlsalorWidgetInternal>() {

    override fun getPresenterFields(): List<PresenterField<in AlsalorWidgetInternal>> {
        // The list has capacity 1 because exactly one presenter field is declared.
        val presenterFields = ArrayList<PresenterField<in AlsalorWidgetInternal>>(1)
        presenterFields.add(PresenterFieldImpl())
        return presenterFields
    }

    inner class PresenterFieldImpl :
        PresenterField<AlsalorWidgetInternal>(
            "presenter",
            null,
            AlsalorWidgetPresenter::class.java
        ) {

        override fun bind(
            delegated: AlsalorWidgetInternal,
            presenter: MvpPresenter<*>,
        ) {
            injectPresenter(delegated, presenter)
        }

        override fun providePresenter(delegated: AlsalorWidgetInternal): MvpPresenter<*> {
            return providePresenterFor(delegated)
        }

        override fun getTag(delegated: AlsalorWidgetInternal): String {
            return tagFor(delegated)
        }

        fun injectPresenter(delegated: AlsalorWidgetInternal, presenter: MvpPresenter<*>) {
            // The cast throws `ClassCastException` if Moxy hands over a presenter of any other
            // type.
            delegated.presenter = presenter as AlsalorWidgetPresenter
        }

        fun tagFor(delegated: AlsalorWidgetInternal): String {
            // Widgets with the same merchant id produce the same tag.
            return delegated.getMerchantId()
        }

        fun providePresenterFor(widget: AlsalorWidgetInternal): MvpPresenter<*> {
            // `initComponent` must have run before this, or `getComponentPresenter` throws.
            return widget.getComponentPresenter()
        }
    }
}
