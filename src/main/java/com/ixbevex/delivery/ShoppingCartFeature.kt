/*
 * Builds the shopping cart screen and the Dagger graph behind it, and defines the actions the
 * screen sends out to its host. The host passes Dependencies to Component.Factory.create. The
 * resulting component injects a fragment made by createFragment and exposes the presenter. The
 * same graph also serves the nested option, alsalor and pay-now features. Outgoing navigation
 * leaves the feature as Action values.
 */
package com.ixbevex.delivery

import androidx.fragment.app.Fragment
import app.route.AppScreen
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.delivery.entity.DeliveryMerchant
import com.ixbevex.delivery.presentation.cart.ShoppingCartPresenter
import com.ixbevex.delivery.ui.cart.ShoppingCartFragment
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule
import com.ixbevex.productoptions.ProductDataCache
import com.ixbevex.productoptions.ProductOptionsDialogDataStore
import com.ixbevex.productoptions.ProductOptionsDialogFeature
import com.ixbevex.alsalor.AlsalorDialogFeature
import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.ixbevex.alsalor.AlsalorWithSubscriptionWidgetFeature
import dagger.Provides

object ShoppingCartFeature {
    /**
     * Returns a new fragment on every call; it has no dependencies until Component.inject is run
     * on it.
     */
    fun createFragment(): Fragment = ShoppingCartFragment()

    /**
     * Bindings marked with this scope are created once per component instance and then reused, so
     * a new component gets fresh ones.
     */
    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            PayNowModule::class,
            ShoppingCartModule::class,
            ShoppingCartFeatureCoordinatorModule::class
        ]
    )
    /**
     * The component also serves as the dependency set for the nested product options, alsalor
     * and pay-now features, so they can be built from this graph and share its scoped instances.
     */
    abstract class Component : HostComponent(),
        ProductOptionsDialogFeature.Dependencies,
        AlsalorWidgetFeature.Dependencies,
        AlsalorWithSubscriptionWidgetFeature.Dependencies,
        AlsalorDialogFeature.Dependencies,
        PayNowFeature.Dependencies {
        abstract fun inject(fragment: ShoppingCartFragment)
        abstract val presenter: ShoppingCartPresenter

        @dagger.Component.Factory
        interface Factory {
            /**
             * The host must pass a Dependencies implementation; the listed modules are not passed
             * in, so Dagger creates them itself.
             */
            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * Adds two interactors to the shared dependency set; as a component dependency, each getter
     * becomes a binding inside the graph.
     */
    interface Dependencies : ShoppingCartFeatureDependencies {
        val deliveryLocationsInteractor: DeliveryLocationsInteractor
        val favoritesInteractor: FavoritesInteractor
    }

    @dagger.Module
    class ShoppingCartModule {

        // The data store reads its data straight from the shared product cache
        @FeatureRetainScope
        @Provides
        fun provideProductOptionsDialogDataStore(
            productDataCache: ProductDataCache
        ): ProductOptionsDialogDataStore =
            ProductOptionsDialogDataStore(productDataCache::data)

        /**
         * There is one holder per component, so every class in this graph that injects it reads
         * and writes the same merchant value.
         */
        @FeatureRetainScope
        @Provides
        fun provideMerchantObservableValue(): ObservableValue<Merchant> = ObservableValue()

        /**
         * Any binding here that needs an unqualified AppScreen gets CART; a second such binding in
         * the same graph would be a duplicate-binding error.
         */
        @FeatureRetainScope
        @Provides
        fun providePayNowScreen(): AppScreen = AppScreen.CART
    }

    /**
     * These are plain classes, not data classes, so two instances with equal fields are still
     * unequal.
     */
    sealed class Action : FeatureAction {
        class OpenMerchant(val merchant: Merchant) : Action()
        class OpenProduct(val productId: String, val options: Set<CartItemOptionValue>) : Action()
        class OpenLocationSelector(val deliveryLocation: DeliveryLocation.Defined?) : Action()
        class DeliverToMe(val merchant: DeliveryMerchant) : Action()
        class DeliverToFriend(val merchant: Merchant) : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class Exit : Action()
    }
}
