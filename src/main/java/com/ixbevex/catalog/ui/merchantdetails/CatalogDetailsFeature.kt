/*
 * Defines the catalog details flow: the actions it sends outward, the arguments that pick what it
 * shows, and a Dagger component that injects the flow fragment. The component also implements the
 * Dependencies interfaces of the nested merchant-group list and tags features, so it can be handed
 * to them as their dependencies. It adds CatalogDetailsFeatureCoordinatorModule to route their
 * actions. Callers build the fragment with createFragment and one Args variant.
 */
package com.ixbevex.catalog.ui.merchantdetails

import androidx.fragment.app.Fragment

import com.ixbevex.catalog.entity.CatalogDetailsData
import com.ixbevex.catalog.ui.details.merchantgroup.CatalogMerchantGroupListFeature
import com.ixbevex.catalog.ui.details.tags.CatalogTagsFeature
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction

import java.io.Serializable

object CatalogDetailsFeature {

    sealed class Action : FeatureAction {
        class Exit : Action()
        class ShareMerchant(val merchant: Merchant) : Action()
        class OpenProduct(
            val productId: String,
            val options: Set<CartItemOptionValue>,
            val language: Language
        ) : Action()
        /**
         * requestCode is a string chosen by the sender, and deliveryLocation is null when no
         * defined location is passed along.
         */
        class OpenLocationSelector(val requestCode: String, val deliveryLocation: DeliveryLocation.Defined?) : Action()
        class OpenSearch : Action()
        class OpenCart : Action()
        class OpenSubscriptions(val subscriptionId: String?, val merchantId: String) : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
    }

    /**
     * Each variant names one entry point: a merchant with an optional group and tag, a merchant
     * with an optional group, or a category with an optional tag. Java serialization of a variant
     * also needs every field type to be serializable.
     */
    sealed class Args : Serializable {
        data class MerchantTags(val merchantData: CatalogDetailsData.Merchant, val groupId: String?, val tagId: String?) : Args()
        data class MerchantGroup(val merchantData: CatalogDetailsData.Merchant, val groupId: String?) : Args()
        data class Category(val categoryData: CatalogDetailsData.Category, val tagId: String?) : Args()
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class], modules = [CatalogDetailsFeatureCoordinatorModule::class])
    abstract class Component : HostComponent(), CatalogMerchantGroupListFeature.Dependencies, CatalogTagsFeature.Dependencies {
        abstract fun inject(fragment: CatalogDetailsFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    interface Dependencies : CatalogDetailsFeatureDependencies

    fun createFragment(args: Args): Fragment {
        return CatalogDetailsFlowFragment.create(args)
    }
}
