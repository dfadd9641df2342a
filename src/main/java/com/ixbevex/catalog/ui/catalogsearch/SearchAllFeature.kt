/*
 * Wires the search-all screen. Action lists the events that the FeatureCoordinator<Action> in
 * Dependencies is typed to carry. The Dagger component, built from those dependencies, injects
 * SearchAllFragment and exposes its presenter. createFragment gives callers a fragment without
 * referring to the fragment class.
 */
package com.ixbevex.catalog.ui.catalogsearch

import androidx.fragment.app.Fragment
import com.ixbevex.catalog.entity.ProductAnimationInfo
import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel
import com.ixbevex.catalog.presentation.catalogsearch.all.SearchAllPresenter
import com.ixbevex.catalog.ui.catalogsearch.all.SearchAllFragment
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.featuretoggles.FeatureTogglesManager

object SearchAllFeature {

    sealed class Action : FeatureAction {
        class OpenMerchant(val merchant: Merchant) : Action()
        class OpenProduct(val productId: String, val options: Set<CartItemOptionValue>) : Action()
        /**
         * OpenAllMerchants and OpenAllProducts are classes with no fields and no equals override,
         * so every instance is distinct and two of them never compare equal.
         */
        class OpenAllMerchants : Action()
        class OpenAllProducts : Action()
        class ShowPromoCopied(val promoCode: String) : Action()
        /**
         * productAnimationInfo is nullable, so a cart add can be requested without animation data.
         */
        class AddProductToCart(val product: Product, val productAnimationInfo: ProductAnimationInfo?) :
            Action()
    }

    /**
     * Lists everything the component takes from outside. The factory receives one object
     * implementing this interface, and Dagger exposes these properties as bindings for injection.
     */
    interface Dependencies {
        val searchResultModel: SearchResultModel
        val catalogInteractor: CatalogInteractor
        val uiLocalizator: UiLocalizator
        val errorHandler: ErrorHandler
        val searchAllCoordinator: FeatureCoordinator<Action>
        val keyboardStatusRelay: KeyboardStatusRelay
        val favoritesInteractor: FavoritesInteractor
        val featureTogglesManager: FeatureTogglesManager
    }

    /**
     * The component carries FeatureRetainScope, so any binding with that scope is created once per
     * component instance.
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        abstract fun inject(fragment: SearchAllFragment)

        abstract val presenter: SearchAllPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    fun createFragment(): Fragment = SearchAllFragment.create()
}
