/*
 * Declares the catalog tag item list feature: the arguments that choose its source, the actions it
 * reports, the result of its first load and the Dagger graph that builds it. The Factory takes the
 * Args together with the external Dependencies and returns a Component. That Component injects the
 * fragment and exposes the presenter. Because the Component also implements
 * ProductOptionsDialogFeature.Dependencies, the product options dialog can be built from this
 * feature's graph.
 */
package com.ixbevex.catalog.ui.details.tags.products

import androidx.fragment.app.Fragment

import com.ixbevex.analytics.events.ProductAddedToCartSource
import com.ixbevex.catalog.entity.AnalyticsTagSelector
import com.ixbevex.catalog.entity.ProductAnimationInfo
import com.ixbevex.catalog.presentation.details.tags.products.CatalogTagItemListPresenter
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.productoptions.ProductDataCache
import com.ixbevex.productoptions.ProductOptionsDialogDataStore
import com.ixbevex.productoptions.ProductOptionsDialogFeature

import dagger.BindsInstance
import dagger.Provides

import java.io.Serializable

object CatalogTagItemListFeature {

    /**
     * Serializable, so every variant and every field it carries, such as Language and the
     * analytics source, must also be serializable or serialization will throw.
     */
    sealed class Args : Serializable {

        object Loading : Args()

        /**
         * Lists a tag's items inside a merchant; groupId may be null.
         */
        data class Merchant(
            val merchantId: String,
            val groupId: String?,
            val tagId: String,
            val initialDataSyncId: Int,
            val language: Language,
            val analyticsSource: ProductAddedToCartSource
        ) : Args()

        /**
         * Lists a tag's items inside a category; isProductsList is carried along for the consumer
         * of these args.
         */
        data class Category(
            val categoryId: String,
            val tagId: String,
            val initialDataSyncId: Int,
            val language: Language,
            val isProductsList: Boolean,
            val analyticsSource: ProductAddedToCartSource
        ) : Args()
    }

    sealed class Action : FeatureAction {

        class OnInitialDataLoaded(val result: InitialLoadingResult) : Action()

        class OpenProduct(
            val productId: String,
            val options: Set<CartItemOptionValue>
        ) : Action()

        class ShowProductAddToCartAnimation(
            val productAnimationInfo: ProductAnimationInfo
        ) : Action()

    }

    /**
     * Both outcomes expose tagId and syncId. This lets a receiver match any result, success or
     * error, against the tagId and initialDataSyncId it started with.
     */
    sealed class InitialLoadingResult {

        abstract val tagId: String
        abstract val syncId: Int

        data class Success(
            override val tagId: String,
            override val syncId: Int
        ) : InitialLoadingResult()

        data class Error(
            override val tagId: String,
            override val syncId: Int,
            val error: Throwable
        ) : InitialLoadingResult()

    }

    /**
     * Bindings marked FeatureRetainScope are created once per Component instance and shared inside
     * it.
     */
    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            CatalogTagItemListModule::class,
            CatalogTagItemListFeatureCoordinatorModule::class
        ]
    )
    abstract class Component : HostComponent(),
        ProductOptionsDialogFeature.Dependencies {

        @dagger.Component.Factory
        interface Factory {
            /**
             * BindsInstance puts the given Args into the graph, so any injected class can ask for
             * the Args this Component was created with.
             */
            fun create(
                @BindsInstance
                args: Args,
                dependencies: Dependencies
            ): Component
        }

        abstract fun inject(fragment: CatalogTagItemListFragment)

        abstract val presenter: CatalogTagItemListPresenter
    }

    @dagger.Module
    class CatalogTagItemListModule {

        /**
         * The store gets a bound reference to the cache's data rather than its current value, so
         * every call reads the cache afresh.
         */
        @FeatureRetainScope
        @Provides
        fun provideProductOptionsDialogDataStore(
            productDataCache: ProductDataCache
        ): ProductOptionsDialogDataStore =
            ProductOptionsDialogDataStore(productDataCache::data)
    }

    interface Dependencies :
        CatalogTagItemListFeatureDependencies {

        val analyticsTagSelector: AnalyticsTagSelector

        val deliveryLocationsInteractor: DeliveryLocationsInteractor

        val favoritesInteractor: FavoritesInteractor

    }

    /**
     * Delegates to the fragment, which is responsible for storing args.
     */
    fun createFragment(args: Args): Fragment =
        CatalogTagItemListFragment.createFragment(args)
}
