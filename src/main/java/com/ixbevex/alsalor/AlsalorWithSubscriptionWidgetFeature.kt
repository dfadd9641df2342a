/*
 * Sets up the Dagger graph for the subscription variant of the widget. Factory takes only a
 * merchant stream as a bound instance, plus a Dependencies supplier. Compared with the plain
 * widget, the supplier adds feature toggles and an error handler and has no coordinator. The built
 * component exposes the presenter and injects the subscription widget view.
 */
package com.ixbevex.alsalor

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.alsalor.widgets.presentation.subscription.AlsalorWithSubscriptionWidgetPresenter
import com.ixbevex.alsalor.widgets.ui.subscription.AlsalorWithSubscriptionWidgetInternal
import dagger.BindsInstance
import io.reactivex.Observable

object AlsalorWithSubscriptionWidgetFeature {

    interface Dependencies {

        val uiLocalizator: UiLocalizator
        val shoppingCartInteractor: ShoppingCartInteractor
        val localeManager: LocaleManager
        val featureTogglesManager: FeatureTogglesManager
        val errorHandler: ErrorHandler
    }

    @dagger.Component(dependencies = [Dependencies::class])
    @FeatureRetainScope
    abstract class Component : ScopedComponent() {
        abstract val presenter: AlsalorWithSubscriptionWidgetPresenter

        abstract fun inject(widget: AlsalorWithSubscriptionWidgetInternal)

        @dagger.Component.Factory
        interface Factory {

            // Unlike the plain widget factory, no basket-cost Boolean is bound, so nothing in this
            // graph can inject one unless Dependencies provides it.
            fun create(
                @BindsInstance merchantObservable: Observable<Merchant>,
                dependencies: Dependencies
            ): Component
        }
    }
}
