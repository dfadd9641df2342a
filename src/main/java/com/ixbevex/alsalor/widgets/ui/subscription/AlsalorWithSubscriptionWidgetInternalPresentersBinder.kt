package com.ixbevex.alsalor.widgets.ui.subscription

import com.ixbevex.alsalor.widgets.presentation.subscription.AlsalorWithSubscriptionWidgetPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Hand-written Moxy binder. It tells the delegate how to create, tag and inject the presenter
 * field.
 */
internal class `AlsalorWithSubscriptionWidgetInternal$$PresentersBinder` : PresenterBinder<AlsalorWithSubscriptionWidgetInternal>() {

    override fun getPresenterFields(): List<PresenterField<in AlsalorWithSubscriptionWidgetInternal>> {
        val presenterFields = ArrayList<PresenterField<in AlsalorWithSubscriptionWidgetInternal>>(1)
        presenterFields.add(PresenterFieldImpl())
        return presenterFields
    }

    inner class PresenterFieldImpl :
        PresenterField<AlsalorWithSubscriptionWidgetInternal>(
            "presenter",
            null,
            AlsalorWithSubscriptionWidgetPresenter::class.java
        ) {

        override fun bind(
            delegated: AlsalorWithSubscriptionWidgetInternal,
            presenter: MvpPresenter<*>,
        ) {
            injectPresenter(delegated, presenter)
        }

        override fun providePresenter(delegated: AlsalorWithSubscriptionWidgetInternal): MvpPresenter<*> {
            return providePresenterFor(delegated)
        }

        override fun getTag(delegated: AlsalorWithSubscriptionWidgetInternal): String {
            return tagFor(delegated)
        }

        fun injectPresenter(delegated: AlsalorWithSubscriptionWidgetInternal, presenter: MvpPresenter<*>) {
            // An unchecked cast. The delegate is expected to supply only the presenter that
            // providePresenterFor returned.
            delegated.presenter = presenter as AlsalorWithSubscriptionWidgetPresenter
        }

        fun tagFor(delegated: AlsalorWithSubscriptionWidgetInternal): String {
            // The tag is the merchant id, so widgets for the same merchant share one presenter
            // instance.
            return delegated.getMerchantId()
        }

        fun providePresenterFor(widget: AlsalorWithSubscriptionWidgetInternal): MvpPresenter<*> {
            // Creation comes from the widget's own component and not from reflection. Because of
            // this, initComponent must precede delegate creation.
            return widget.getComponentPresenter()
        }
    }
}
