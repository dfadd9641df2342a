/*
 * Sets up the Dagger graph for the widget. A caller builds Component through Factory, passing a
 * merchant stream, a basket-cost flag and a Dependencies supplier. The supplier provides
 * localization, cart, locale and a coordinator typed on Action. The built component hands out the
 * presenter and injects the widget view.
 */
package com.ixbevex.alsalor

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.alsalor.entity.AlsalorWidgetData
import com.ixbevex.alsalor.widgets.presentation.AlsalorWidgetPresenter
import com.ixbevex.alsalor.widgets.ui.AlsalorWidgetInternal
import dagger.BindsInstance
import io.reactivex.Observable

object AlsalorWidgetFeature {

    /**
     * Sealed, so the coordinator typed on it can only receive the subclasses declared here, at
     * present just the one carrying AlsalorWidgetData.
     */
    sealed class Action : FeatureAction {
        class OpenAlsalorInformation(val data: AlsalorWidgetData) : Action()
    }

    /**
     * The host supplies these at factory time, and the component exposes them to its graph by
     * type.
     */
    interface Dependencies {

        val uiLocalizator: UiLocalizator
        val shoppingCartInteractor: ShoppingCartInteractor
        val localeManager: LocaleManager
        val alsalorWidgetCoordinator: FeatureCoordinator<Action>
    }

    @dagger.Component(dependencies = [Dependencies::class])
    @FeatureRetainScope
    abstract class Component : ScopedComponent() {
        
        /**
         * Unscoped: each access builds a new presenter; Moxy asks for one only when its store holds
         * none for the widget, and its store keeps that one across recreation.
         */
        abstract val presenter: AlsalorWidgetPresenter

        abstract fun inject(widget: AlsalorWidgetInternal)

        @dagger.Component.Factory
        interface Factory {

            // @BindsInstance puts the observable and the Boolean straight into the graph, so
            // anything built there can inject them by type. A second unqualified Boolean or
            // Observable<Merchant> binding in this component would be a duplicate-binding error.
            fun create(
                @BindsInstance merchantObservable: Observable<Merchant>,
                @BindsInstance isNeedToCheckBasketCost: Boolean,
                dependencies: Dependencies
            ): Component
        }
    }
}
