/*
 * Bundles the favorite-merchants flow's entry point, the actions it sends out, and its Dagger
 * component. createFragment builds the FavoriteMerchantsFlowFragment. Component, created by
 * Factory from a Dependencies instance, injects that fragment. It also implements the child
 * features' Dependencies, so it can serve as their dependency, while
 * FavoriteMerchantsFeatureCoordinatorModule supplies their coordinators.
 */
package com.ixbevex.catalog

import androidx.fragment.app.Fragment
import app.route.AppScreen
import com.ixbevex.catalog.ui.FavoriteMerchantsFlowFragment
import com.ixbevex.catalog.ui.favoritemerchantlist.FavoriteMerchantListFeature
import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction

object FavoriteMerchantsFeature {

    /**
     * A null parentScreen, the default, is passed straight through to
     * FavoriteMerchantsFlowFragment.create.
     */
    fun createFragment(
        parentScreen: AppScreen? = null,
    ): Fragment {
        return FavoriteMerchantsFlowFragment.create(parentScreen)
    }

    /**
     * Because Action is sealed, a when expression over it must cover all ten subclasses or add an
     * else branch. The subclasses are plain classes, not data classes or objects, so two
     * separately created Exit() or OpenCart() instances are never equal under ==.
     */
    sealed class Action : FeatureAction {
        class OpenLocationSelector(
            val requestCode: String,
            val deliveryLocation: DeliveryLocation.Defined?,
        ) : Action()

        class OpenSearch(val searchSourceScreen: CatalogFeature.SearchSourceScreen) : Action()
        class OpenCart : Action()
        class ShareMerchant(
            val merchant: Merchant
        ) : Action()
        class ShareProduct(
            val product: Product,
            val options: Set<CartItemOptionValue>,
            val count: Int,
            val note: String
        ) : Action()
        class OpenMedia(val mediaItems: List<MediaItem>, val itemPosition: Int) : Action()
        class OpenSubscriptions(val subscriptionId: String?) : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class Exit : Action()
    }

    interface Dependencies : FavoriteMerchantsFeatureDependencies

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [FavoriteMerchantsFeatureCoordinatorModule::class]
    )
    /**
     * Dagger generates the getters of the three child Dependencies interfaces from this
     * component's graph. Each getter must be satisfiable from Dependencies or the module, or code
     * generation fails.
     */
    abstract class Component :
        HostComponent(),
        FavoriteMerchantListFeature.Dependencies,
        CatalogDetailsFeature.Dependencies,
        ProductDetailsFeature.Dependencies {

        abstract fun inject(fragment: FavoriteMerchantsFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }
}
