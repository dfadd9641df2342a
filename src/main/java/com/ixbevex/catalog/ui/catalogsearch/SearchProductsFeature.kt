/*
 * Declares the product results tab of search in the same shape as the merchant tab, with its own
 * fragment, actions and Dagger component. Its Dependencies are supplied by
 * SearchFeature.Component, which shares one SearchResultModel between the tabs and passes in a
 * coordinator cast from the host router.
 */
package com.ixbevex.catalog.ui.catalogsearch

import androidx.fragment.app.Fragment

import com.ixbevex.catalog.entity.ProductAnimationInfo
import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel
import com.ixbevex.catalog.presentation.catalogsearch.product.SearchProductsPresenter
import com.ixbevex.catalog.ui.catalogsearch.product.SearchProductsFragment
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay

object SearchProductsFeature {

    fun createFragment(): Fragment =
        SearchProductsFragment.create()

    /**
     * Unlike the merchant tab, this tab raises cart and promo requests as well as navigation.
     */
    sealed class Action : FeatureAction {
        class OpenProduct(val productId: String, val options: Set<CartItemOptionValue>) : Action()
        class ShowPromoCopied(val promoCode: String) : Action()
        // productAnimationInfo is nullable, so a product can be sent without animation data.
        class AddProductToCart(val product: Product, val productAnimationInfo: ProductAnimationInfo?) : Action()
    }

    /**
     * Matches the merchant tab's Dependencies except that FeatureTogglesManager is absent.
     */
    interface Dependencies {
        val searchResultModel: SearchResultModel
        val catalogInteractor: CatalogInteractor
        val favoritesInteractor: FavoritesInteractor
        val keyboardStatusRelay: KeyboardStatusRelay
        val errorHandler: ErrorHandler
        val uiLocalizator: UiLocalizator
        val searchProductsCoordinator: FeatureCoordinator<Action>
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        abstract val presenter: SearchProductsPresenter

        abstract fun inject(fragment: SearchProductsFragment)

        @dagger.Component.Factory
        interface Factory {
            // Callers pass SearchFeature.Component or any other object that implements
            // Dependencies.
            fun create(dependencies: Dependencies): Component
        }
    }
}
