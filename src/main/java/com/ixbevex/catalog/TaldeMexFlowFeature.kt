/*
 * Builds the entry fragments of the catalog flow and declares the Dagger graph and the outgoing
 * actions it uses. Each factory function wraps a different TaldeMexFlowFragment.Args variant and
 * passes it to TaldeMexFlowFragment.create, fixing some fields the caller cannot set. The
 * Component is built through its Factory from a Dependencies instance and then injects a
 * TaldeMexFlowFragment. Action lists the requests the flow can hand to the FeatureCoordinator of
 * Action that its dependencies supply.
 */
package com.ixbevex.catalog

import androidx.fragment.app.Fragment

import com.ixbevex.catalog.ui.TaldeMexFlowFragment
import com.ixbevex.catalog.ui.categorylist.CategoryListFeature
import com.ixbevex.catalog.ui.categorymerchantlist.MerchantListFeature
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

object TaldeMexFlowFeature {
    /**
     * Despite the sub-category name, this starts the flow with Args.CategoryList; only the id and
     * title come from the caller.
     */
    fun createSubCategoryFragment(categoryId: String, categoryTitle: String): Fragment {
        return TaldeMexFlowFragment.create(
            TaldeMexFlowFragment.Args.CategoryList(
                categoryId = categoryId,
                categoryTitle = categoryTitle,
            ),
        )
    }

    /**
     * isNearMe is fixed to false, so callers of this function cannot open the near-me variant of
     * the merchant list.
     */
    fun createMerchantListFragment(categoryId: String, categoryTitle: String): Fragment {
        return TaldeMexFlowFragment.create(
            TaldeMexFlowFragment.Args.MerchantList(
                categoryId = categoryId,
                categoryTitle = categoryTitle,
                isNearMe = false,
            ),
        )
    }

    /**
     * tagId is set to null here, so only the special-category flag and the id and title come from
     * the caller.
     */
    fun createCategoryDetailsFragment(
        categoryId: String,
        categoryTitle: String,
        isSpecialCategory: Boolean,
    ): Fragment {
        return TaldeMexFlowFragment.create(
            TaldeMexFlowFragment.Args.CategoryDetails(
                categoryId = categoryId,
                categoryTitle = categoryTitle,
                isSpecialCategory = isSpecialCategory,
                tagId = null,
            ),
        )
    }

    /**
     * Adds no members to TaldeMexFlowFeatureDependencies; the Component names this type as its
     * dependency, so the value passed to Factory.create must implement it.
     */
    interface Dependencies : TaldeMexFlowFeatureDependencies

    /**
     * Dagger component held in FeatureRetainScope. Because it implements the Dependencies
     * interfaces of the four nested features, one instance satisfies each of those types, and
     * their coordinators come from TaldeMexFlowFeatureCoordinatorModule.
     */
    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [TaldeMexFlowFeatureCoordinatorModule::class],
    )
    abstract class Component :
        HostComponent(),
        CategoryListFeature.Dependencies,
        MerchantListFeature.Dependencies,
        CatalogDetailsFeature.Dependencies,
        ProductDetailsFeature.Dependencies {
        /**
         * Fills the fragment's injected members; the component has to be built through
         * Factory.create before this is called.
         */
        abstract fun inject(fragment: TaldeMexFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * Each subclass is one request passed upward. OpenCart and Exit carry no data, so every
     * instance of either is interchangeable.
     */
    sealed class Action : FeatureAction {
        class OpenLocationSelector(
            val requestCode: String,
            val deliveryLocation: DeliveryLocation.Defined?,
        ) : Action()

        class OpenSearch(
            val searchSourceScreen: CatalogFeature.SearchSourceScreen,
        ) : Action()

        class OpenCart() : Action()

        class ShareMerchant(
            val merchant: Merchant,
        ) : Action()

        /**
         * Carries the chosen options, count and note together with the product, so the receiver
         * has the full cart selection.
         */
        class ShareProduct(
            val product: Product,
            val options: Set<CartItemOptionValue>,
            val count: Int,
            val note: String,
        ) : Action()

        class OpenMedia(
            val mediaItems: List<MediaItem>,
            val itemPosition: Int,
        ) : Action()

        /**
         * subscriptionId may be null, but merchantId must always be given.
         */
        class OpenSubscriptions(
            val subscriptionId: String?,
            val merchantId: String,
        ) : Action()

        class OpenCallSupport(
            val phoneNumber: String,
        ) : Action()

        /**
         * trigger is nullable, so a conversation can be requested without a trigger.
         */
        class OpenSupportConversation(
            val trigger: SupportConversationTrigger?,
        ) : Action()

        class Exit() : Action()
    }
}
