/*
 * Builds the screen that shows catalog content grouped by tag, for either a merchant or a
 * category. createFragment hands the launch Args to CatalogTagsFragment, and the Dagger Component
 * is created from those same Args plus host-supplied Dependencies, joining PayNowModule, the local
 * module and the coordinator module. Within one FeatureRetainScope the module creates shared
 * holders: the selected tag id, the merchant, the tags list store and the two share stores. Every
 * consumer injected from the Component, including the nested features it serves as Dependencies,
 * therefore sees the same instances. Action lists the navigation requests the screen can raise.
 */
package com.ixbevex.catalog.ui.details.tags

import androidx.fragment.app.Fragment

import app.route.AppScreen
import com.ixbevex.catalog.entity.AnalyticsTagSelector
import com.ixbevex.catalog.entity.CatalogDetailsData
import com.ixbevex.catalog.model.share.MerchantShareDataStore
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore
import com.ixbevex.catalog.presentation.details.tags.CatalogTagsPresenter
import com.ixbevex.catalog.ui.details.tags.products.CatalogTagItemListFeature
import com.ixbevex.catalog.ui.details.tags.tagslist.TagsListDialogFeature
import com.ixbevex.catalog.ui.details.tags.tagslist.TagsListStore
import com.ixbevex.catalog.ui.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidget
import com.ixbevex.chatshare.ShareDialogFeature
import com.ixbevex.chatshare.model.store.ShareDataStore
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule
import com.ixbevex.alsalor.AlsalorDialogFeature
import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.ixbevex.alsalor.AlsalorWithSubscriptionWidgetFeature
import com.ixbevex.wallet.MerchantSubscriptionsDialogFeature

import dagger.BindsInstance
import dagger.Provides

import java.io.Serializable

object CatalogTagsFeature {

    fun createFragment(args: Args): Fragment = CatalogTagsFragment.create(args)

    /**
     * Given by the host when the Component is created; Dagger turns each getter here into a
     * binding, so the WelleLorInteractor can be injected anywhere in this graph.
     */
    interface Dependencies : CatalogTagsFeatureDependencies {
        val welleLorInteractor: WelleLorInteractor
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            PayNowModule::class,
            CatalogTagsModule::class,
            CatalogTagsFeatureCoordinatorModule::class,
        ]
    )
    /**
     * Because the Component implements every nested feature's Dependencies interface, Dagger must
     * be able to satisfy each getter those interfaces declare from this graph, or the build fails.
     */
    abstract class Component : HostComponent(),
        CatalogTagItemListFeature.Dependencies,
        CatalogCollapsingToolbarWidget.Dependencies,
        ShareDialogFeature.Dependencies,
        TagsListDialogFeature.Dependencies,
        AlsalorWidgetFeature.Dependencies,
        AlsalorWithSubscriptionWidgetFeature.Dependencies,
        AlsalorDialogFeature.Dependencies,
        MerchantSubscriptionsDialogFeature.Dependencies,
        PayNowFeature.Dependencies {

        /**
         * Field injection; it must run before the fragment reads any injected member.
         */
        abstract fun inject(fragment: CatalogTagsFragment)

        /**
         * Lets callers get the presenter from the graph without field injection.
         */
        abstract val presenter: CatalogTagsPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(
                @BindsInstance args: Args,
                dependencies: Dependencies,
            ): Component
        }
    }

    @dagger.Module
    internal class CatalogTagsModule {

        /**
         * Bound by type alone, so this is the only ObservableValue<String> the graph can hold, and
         * every injection point gets the same holder.
         */
        @FeatureRetainScope
        @Provides
        fun provideSelectedTagIdObservableValue(): ObservableValue<String> = ObservableValue()

        /**
         * The selector gets the selected tag id's observable, not its value, so it sees the tag the
         * user picks after it is created as well as the current one.
         */
        @FeatureRetainScope
        @Provides
        fun provideAnalyticsTagSelector(
            selectedTagObservableValue: ObservableValue<String>
        ): AnalyticsTagSelector =
            AnalyticsTagSelector(
                selectedTagObservable = selectedTagObservableValue.value
            )

        /**
         * Scoped so provideShareStore reads the same store object that other consumers of
         * MerchantShareDataStore use.
         */
        @FeatureRetainScope
        @Provides
        fun provideMerchantShareStore(): MerchantShareDataStore =
            MerchantShareDataStore()

        /**
         * Same sharing rule as the merchant store; its mobileSettings must be non-null before
         * getMobileSettings is called.
         */
        @FeatureRetainScope
        @Provides
        fun provideMobileSettingsShareStore(): MobileSettingsShareDataStore =
            MobileSettingsShareDataStore()

        /**
         * Adapts the two scoped stores to ShareDataStore; values are read on every call, not
         * captured here, so later changes to the stores show through.
         */
        @FeatureRetainScope
        @Provides
        fun provideShareStore(
            merchantShareDataStore: MerchantShareDataStore,
            mobileSettingsShareDataStore: MobileSettingsShareDataStore,
        ): ShareDataStore =
            object : ShareDataStore {
                // Returns null while the store has no merchant; a stored merchant m comes back as
                // ShareDataStore.Data.MerchantItem(m).
                override fun getItem(): ShareDataStore.Data? =
                    merchantShareDataStore.merchant
                        ?.let(ShareDataStore.Data::MerchantItem)

                // requireNotNull throws IllegalArgumentException when no settings have been stored
                // yet.
                override fun getMobileSettings(): MobileSettings =
                    requireNotNull(mobileSettingsShareDataStore.mobileSettings)
            }

        @FeatureRetainScope
        @Provides
        fun provideTagsStore(): TagsListStore =
            TagsListStore()

        /**
         * One Merchant holder per Component, bound by type like the tag id holder.
         */
        @FeatureRetainScope
        @Provides
        fun provideMerchantObservableValue(): ObservableValue<Merchant> =
            ObservableValue()

        /**
         * Category args map to LIST_OF_PRODUCTS and Merchant args to MERCHANT_DETAILS; the when
         * has no else branch, so a new Args subtype will not compile until it is mapped here.
         */
        @FeatureRetainScope
        @Provides
        fun providePayNowScreen(
            args: Args,
        ): AppScreen = when (args) {
            is Args.Category -> AppScreen.LIST_OF_PRODUCTS
            is Args.Merchant -> AppScreen.MERCHANT_DETAILS
        }
    }

    /**
     * Sealed, so each launch is for exactly one of a merchant or a category; Serializable, so
     * every property type must also be serializable or writing an instance fails at runtime.
     */
    sealed class Args : Serializable {

        abstract val data: CatalogDetailsData
        /**
         * Declared on the base type so code can read the requested tag without checking which
         * subtype it has.
         */
        abstract val tagId: String?

        data class Merchant(
            override val data: CatalogDetailsData.Merchant,
            val groupId: String?,
            val isAlwaysCollapsed: Boolean,
            override val tagId: String?,
        ) : Args()

        /**
         * Unlike Merchant, carries no group id or collapse flag.
         */
        data class Category(
            override val data: CatalogDetailsData.Category,
            override val tagId: String?,
        ) : Args()
    }

    /**
     * Plain classes rather than data classes, so two actions are equal only when they are the same
     * object.
     */
    sealed class Action : FeatureAction {

        class ShareMerchant(
            val merchant: Merchant,
        ) : Action()

        class OpenLocationSelector(
            val deliveryLocation: DeliveryLocation.Defined?,
        ) : Action()

        class OpenSearch : Action()

        class OpenCart : Action()

        class OpenProduct(
            val productId: String,
            val options: Set<CartItemOptionValue>,
            val language: Language,
        ) : Action()

        class OpenSubscriptions(
            val subscriptionId: String?,
            val merchantId: String,
        ) : Action()

        class OpenCallSupport(
            val phoneNumber: String,
        ) : Action()

        class OpenSupportConversation(
            val trigger: SupportConversationTrigger?
        ) : Action()

        class Exit : Action()
    }
}
