/*
 * Wires the merchant list screen for one category: the actions it emits, the services it takes
 * from its host and a Dagger component that builds its presenter and injects its fragment. A host
 * calls Factory with a category id, a near-me flag and a Dependencies implementation, and Dagger
 * adds the bindings from the three modules. The component also implements
 * PayNowFeature.Dependencies, so the same graph serves the pay-now module.
 */
package com.ixbevex.catalog.ui.categorymerchantlist

import app.route.AppScreen
import com.ixbevex.catalog.presentation.categorymerchantlist.MerchantListPresenter
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import ui.BaseFragment
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule
import dagger.BindsInstance
import dagger.Provides

object MerchantListFeature {

    /**
     * Sealed, so a when over it must cover all seven cases; the screen sends them through the
     * FeatureCoordinator declared in MerchantListFeatureDependencies.
     */
    sealed class Action : FeatureAction {

        class OpenMerchant(
            val merchant: Merchant
        ) : Action()

        class OpenLocationSelector(val deliveryLocation: DeliveryLocation.Defined?) : Action()

        class OpenSearch : Action()

        class OpenCart : Action()

        class OpenCallSupport(val phoneNumber: String) : Action()

        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()

        class Exit : Action()
    }

    /**
     * Adds catalog, delivery, favorites and WelleLor interactors to the inherited list; a host
     * must implement both sets.
     */
    interface Dependencies : MerchantListFeatureDependencies {

        val welleLorInteractor: WelleLorInteractor

        val catalogInteractor: CatalogInteractor

        val deliveryLocationsInteractor: DeliveryLocationsInteractor

        val deliveryDistanceInteractor: DeliveryDistanceInteractor

        val favoritesInteractor: FavoritesInteractor
    }

    @FeatureRetainScope
    @dagger.Component(
        modules = [
            Module::class,
            PayNowModule::class,
            MerchantListFeatureCoordinatorModule::class
        ],
        dependencies = [Dependencies::class]
    )
    abstract class Component : HostComponent(), PayNowFeature.Dependencies {

        @dagger.Component.Factory
        interface Factory {

            /**
             * Both values become unqualified String and Boolean bindings, so another unqualified
             * binding of either type makes Dagger report a duplicate.
             */
            fun create(
                @BindsInstance
                categoryId: String,
                @BindsInstance
                showNearMeMerchants: Boolean,
                dependencies: Dependencies
            ): Component
        }

        abstract fun inject(fragment: MerchantListFragment)

        abstract val presenter: MerchantListPresenter
    }

    @dagger.Module
    class Module {

        /**
         * Fixes the AppScreen binding for this graph to MERCHANTS_LIST.
         */
        @FeatureRetainScope
        @Provides
        fun providePayNowScreen(): AppScreen = AppScreen.MERCHANTS_LIST
    }

    /**
     * categoryTitle reaches only the fragment, not the component Factory.
     */
    fun createMerchantListFragment(
        categoryId: String,
        categoryTitle: String,
        isNearMe: Boolean
    ): BaseFragment = MerchantListFragment.create(categoryId, categoryTitle, isNearMe) as BaseFragment
}
