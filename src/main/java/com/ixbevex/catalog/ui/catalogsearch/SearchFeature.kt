/*
 * Defines the catalog search feature: its entry fragment, the actions it sends out and its Dagger
 * graph. A host builds Component through Factory with a source screen, a SearchResultModel and a
 * Dependencies object, and the graph then provides SearchPresenter and injects SearchFragment.
 * Component also implements the Dependencies of the all, merchants, products, product options and
 * pay-now features. That lets it be passed as those child features' dependencies, so they all
 * share its single SearchResultModel.
 */
package com.ixbevex.catalog.ui.catalogsearch

import androidx.fragment.app.Fragment

import app.route.AppScreen
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel
import com.ixbevex.catalog.presentation.catalogsearch.container.SearchPresenter
import com.ixbevex.catalog.ui.catalogsearch.container.SearchFragment
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule
import com.ixbevex.productoptions.ProductDataCache
import com.ixbevex.productoptions.ProductOptionsDialogDataStore
import com.ixbevex.productoptions.ProductOptionsDialogFeature

import dagger.BindsInstance
import dagger.Provides

object SearchFeature {

    fun createFragment(sourceScreen: CatalogFeature.SearchSourceScreen): Fragment =
        SearchFragment.create(sourceScreen)

    /**
     * Requests that the search screen hands to searchFeatureCoordinator for the host to carry out.
     */
    sealed class Action : FeatureAction {
        class OpenMerchant(val merchant: Merchant) : Action()
        class OpenProduct(val productId: String, val options: Set<CartItemOptionValue>) : Action()
        // deliveryLocation is nullable, so the selector can be opened with no defined location.
        class OpenLocationSelector(val deliveryLocation: DeliveryLocation.Defined?) : Action()
        class OpenCart : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class Exit : Action()
    }

    interface Dependencies : SearchFeatureDependencies {
        val deliveryLocationsInteractor: DeliveryLocationsInteractor
        val welleLorInteractor: WelleLorInteractor
    }

    /**
     * Dagger must satisfy every getter of the five implemented interfaces from this graph, so a
     * getter added to any of them needs a binding here or in one of the listed modules.
     */
    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class], modules = [SearchModule::class, PayNowModule::class, SearchFeatureCoordinatorModule::class])
    abstract class Component : HostComponent(),
        SearchAllFeature.Dependencies,
        SearchMerchantsFeature.Dependencies,
        SearchProductsFeature.Dependencies,
        ProductOptionsDialogFeature.Dependencies,
        PayNowFeature.Dependencies {

        abstract val presenter: SearchPresenter

        abstract fun inject(fragment: SearchFragment)

        @dagger.Component.Factory
        interface Factory {
            // @BindsInstance places both values straight into the graph, and searchResultModel is
            // what the child features' searchResultModel getters resolve to.
            fun create(@BindsInstance sourceScreen: CatalogFeature.SearchSourceScreen,
                       @BindsInstance searchResultModel: SearchResultModel,
                       dependencies: Dependencies): Component
        }
    }

    @dagger.Module
    class SearchModule {
        @FeatureRetainScope
        @Provides
        fun provideProductOptionsDialogDataStore(productDataCache: ProductDataCache) =
            ProductOptionsDialogDataStore(productDataCache::data)

        /**
         * The binding is unqualified, so every AppScreen request in this graph resolves to SEARCH.
         */
        @FeatureRetainScope
        @Provides
        fun providePayNowScreen() = AppScreen.SEARCH
    }
}
