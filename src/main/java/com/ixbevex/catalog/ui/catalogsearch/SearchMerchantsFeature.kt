/*
 * Declares the merchant results tab of search: its fragment factory, the single action it raises,
 * and a Dagger component built from a Dependencies object. SearchFeature.Component implements that
 * interface, so it supplies the shared SearchResultModel and a coordinator that is the host router
 * cast to this feature's action type.
 */
package com.ixbevex.catalog.ui.catalogsearch

import androidx.fragment.app.Fragment

import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel
import com.ixbevex.catalog.presentation.catalogsearch.merchant.SearchMerchantsPresenter
import com.ixbevex.catalog.ui.catalogsearch.merchant.SearchMerchantsFragment
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.featuretoggles.FeatureTogglesManager

object SearchMerchantsFeature {

    fun createFragment(): Fragment =
        SearchMerchantsFragment.create()

    /**
     * OpenMerchant is the only case, so this feature can ask nothing else of its coordinator.
     */
    sealed class Action : FeatureAction {
        class OpenMerchant(val merchant: Merchant) : Action()
    }

    interface Dependencies {
        val searchResultModel: SearchResultModel
        val catalogInteractor: CatalogInteractor
        val favoritesInteractor: FavoritesInteractor
        val keyboardStatusRelay: KeyboardStatusRelay
        val errorHandler: ErrorHandler
        val uiLocalizator: UiLocalizator
        val featureTogglesManager: FeatureTogglesManager
        val searchMerchantsCoordinator: FeatureCoordinator<Action>
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {

        abstract val presenter: SearchMerchantsPresenter

        abstract fun inject(fragment: SearchMerchantsFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }
}
