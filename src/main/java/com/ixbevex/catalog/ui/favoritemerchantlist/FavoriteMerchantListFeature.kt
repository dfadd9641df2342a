/*
 * Declares the favourite-merchants list feature. It holds the actions the feature sends outward, a
 * Dagger component scoped to the feature that builds its presenter and injects its fragment, the
 * dependencies the host must supply, and a fragment factory. The host passes a Dependencies
 * implementation to Component.Factory.create, and the resulting component takes every binding from
 * those getters.
 */
package com.ixbevex.catalog.ui.favoritemerchantlist

import androidx.fragment.app.Fragment

import app.route.AppScreen
import com.ixbevex.catalog.presentation.favoritemerchantlist.FavoriteMerchantListPresenter
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager

object FavoriteMerchantListFeature {

    /**
     * Actions go out through favoriteMerchantListCoordinator. Exit carries no data and, as a plain
     * class rather than an object, each instance compares only by identity.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()
        class OpenMerchant(val merchant: Merchant) : Action()
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract fun getPresenter(): FavoriteMerchantListPresenter

        abstract fun inject(fragment: FavoriteMerchantListFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    interface Dependencies {
        val errorHandler : ErrorHandler
        val featureTogglesManager : FeatureTogglesManager
        val localeManager: LocaleManager
        val uiLocalizator: UiLocalizator
        val favoriteMerchantListCoordinator: FeatureCoordinator<Action>
        val favoritesInteractor: FavoritesInteractor
        val welleLorInteractor: WelleLorInteractor
    }

    /**
     * parentScreen defaults to null and goes unchanged to the fragment's own factory.
     */
    fun createFragment(parentScreen: AppScreen? = null): Fragment {
        return FavoriteMerchantListFragment.create(parentScreen)
    }
}
