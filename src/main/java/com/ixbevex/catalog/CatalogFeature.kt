/*
 * Declares the catalog flow's entry contract. Args pick the screen the flow opens on, and Action
 * lists requests that the flow hands back to its host. A Dagger component built from host-supplied
 * Dependencies injects CatalogFlowFragment and also serves as the dependency set of the nested
 * features. createFragment turns Args into that fragment.
 */
package com.ixbevex.catalog

import androidx.fragment.app.Fragment
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.catalog.ui.CatalogFlowFragment
import com.ixbevex.catalog.ui.catalogsearch.SearchFeature
import com.ixbevex.catalog.ui.categorylist.CategoryListFeature
import com.ixbevex.catalog.ui.categorymerchantlist.MerchantListFeature
import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature
import com.ixbevex.chatshare.ChatShareFeature
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.CategoryItemKind
import com.ixbevex.coreentity.entity.catalog.Group
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import java.io.Serializable

object CatalogFeature {

    interface Dependencies : CatalogFeatureDependencies

    /**
     * Args is Serializable, so every non-transient property of each subclass, such as Merchant,
     * Group, Language or the options set, must also be serializable, or serialization fails at
     * runtime.
     */
    sealed class Args : Serializable {

        data class CategoryList(
            val categoryId: String,
            val categoryTitle: String,
        ) : Args()

        data class MerchantList(
            val categoryId: String,
            val categoryTitle: String,
            val isNearMe: Boolean,
        ) : Args()

        /**
         * group and tagId default to null, so MerchantDetails(merchant) alone is a valid argument.
         */
        data class MerchantDetails(
            val merchant: Merchant,
            val group: Group? = null,
            val tagId: String? = null,
        ) : Args()

        data class CategoryDetails(
            val categoryId: String,
            val categoryTitle: String,
            val isSpecial: Boolean,
            val tagId: String?,
        ) : Args()

        /**
         * Defaults let ProductDetails("p1") stand for count 1 with no options, note or language,
         * and it equals ProductDetails("p1", 1, null, null, null) under data class equality.
         */
        data class ProductDetails(
            val productId: String,
            val count: Int = 1,
            val options: Set<CartItemOptionValue>? = null,
            val note: String? = null,
            val language: Language? = null,
        ) : Args()

        data class Search(val searchSourceScreen: SearchSourceScreen) : Args()
    }

    sealed class SearchSourceScreen : Serializable {

        object MainScreen : SearchSourceScreen()

        object MerchantScreen : SearchSourceScreen()

        /**
         * OtherCatalogScreen is a plain class, so two instances with the same itemKind are not
         * equal; match it by type.
         */
        class OtherCatalogScreen(val itemKind: CategoryItemKind) : SearchSourceScreen()
    }

    /**
     * Actions are plain classes, so equality is by identity, and even the field-less ones are
     * separate instances on each construction.
     */
    sealed class Action : FeatureAction {

        class OpenUpdateApp(val url: String) : Action()

        class OpenCart : Action()

        class OpenLogin : Action()

        class OpenSystemPreferences : Action()

        class Exit : Action()

        class OpenSubscriptions(
            val subscriptionId: String?,
            val merchantId: String
        ) : Action()

        class OpenCallSupport(val phoneNumber: String) : Action()

        class OpenSupportConversation(
            val trigger: SupportConversationTrigger?,
        ) : Action()
    }

    // Fully qualified: the nested class below shadows dagger's Component annotation
    @FeatureRetainScope
    @dagger.Component(
        modules = [
            CatalogFeatureCoordinatorModule::class,
        ],
        dependencies = [
            Dependencies::class,
        ],
    )
    /**
     * Implementing seven feature Dependencies interfaces lets this one component be handed to any
     * of those features. Its bindings come from CatalogFeatureCoordinatorModule and the
     * Dependencies passed to the factory.
     */
    abstract class Component :
        HostComponent(),
        CategoryListFeature.Dependencies,
        MerchantListFeature.Dependencies,
        CatalogDetailsFeature.Dependencies,
        SearchFeature.Dependencies,
        ChangeDeliveryLocationFeature.Dependencies,
        ChatShareFeature.Dependencies,
        ProductDetailsFeature.Dependencies {

        abstract fun inject(fragment: CatalogFlowFragment)

        @dagger.Component.Factory
        interface Factory {

            // Dagger generates the implementation, and the Dependencies argument supplies every
            // binding declared by the component dependency.
            fun create(dependencies: Dependencies): Component
        }
    }

    fun createFragment(args: Args): Fragment = CatalogFlowFragment.create(args)
}
