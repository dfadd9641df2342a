/*
 * Wires the merchant group list screen. A Dagger component in FeatureRetainScope combines the
 * pay-now module, the local store module and the coordinator module. It binds the nullable
 * merchant and group ids as instances and takes a Dependencies object from the host. The component
 * exposes the presenter, injects the fragment, and satisfies the dependency interfaces of the
 * nested toolbar, share, alsalor, subscription and pay-now features, so those features can be
 * built from it. Leaving the screen is expressed as Action values, and the fragment is created
 * from a serializable Args.
 */
package com.ixbevex.catalog.ui.details.merchantgroup

import androidx.fragment.app.Fragment

import app.route.AppScreen
import com.ixbevex.catalog.entity.CatalogDetailsData
import com.ixbevex.catalog.model.share.MerchantShareDataStore
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore
import com.ixbevex.catalog.presentation.details.merchantgroup.CatalogMerchantGroupListPresenter
import com.ixbevex.catalog.ui.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidget
import com.ixbevex.catalog.utils.GroupId
import com.ixbevex.catalog.utils.MerchantId
import com.ixbevex.chatshare.ShareDialogFeature
import com.ixbevex.chatshare.model.store.ShareDataStore
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.Group
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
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
import dagger.Module
import dagger.Provides

import java.io.Serializable

object CatalogMerchantGroupListFeature {

    @FeatureRetainScope
    @dagger.Component(modules = [
        PayNowModule::class,
        CatalogMerchantGroupModule::class,
        CatalogMerchantGroupListFeatureCoordinatorModule::class],
        dependencies = [Dependencies::class])
    /**
     * Because the component extends these Dependencies interfaces, Dagger must provide every
     * member they declare from these modules or from the host dependencies, or component
     * generation fails.
     */
    abstract class Component : HostComponent(), CatalogCollapsingToolbarWidget.Dependencies, ShareDialogFeature.Dependencies, AlsalorWidgetFeature.Dependencies, AlsalorWithSubscriptionWidgetFeature.Dependencies, AlsalorDialogFeature.Dependencies, MerchantSubscriptionsDialogFeature.Dependencies, PayNowFeature.Dependencies {

        abstract val presenter: CatalogMerchantGroupListPresenter

        abstract fun inject(fragment: CatalogMerchantGroupListFragment)

        @dagger.Component.Factory
        interface Factory {
            // Both ids may be null, and they are qualified by @MerchantId and @GroupId, so
            // injection sites must use the same qualifiers to receive them.
            fun create(@BindsInstance @MerchantId merchantId: String?,
                       @BindsInstance @GroupId groupId: String?,
                       dependencies: CatalogMerchantGroupListFeature.Dependencies): CatalogMerchantGroupListFeature.Component
        }
    }

    /**
     * Adds the catalog, WelleLor and delivery-location interactors to the shared list; the host
     * must implement all of them.
     */
    interface Dependencies : CatalogMerchantGroupListFeatureDependencies {
        val catalogInteractor: CatalogInteractor
        val welleLorInteractor: WelleLorInteractor
        val deliveryLocationsInteractor: DeliveryLocationsInteractor
    }

    @Module
    class CatalogMerchantGroupModule {
        @Provides
        @FeatureRetainScope
        fun provideMerchantShareStore(): MerchantShareDataStore {
            return MerchantShareDataStore()
        }

        @Provides
        @FeatureRetainScope
        fun provideMobileSettingsShareStore(): MobileSettingsShareDataStore {
            return MobileSettingsShareDataStore()
        }

        /**
         * The merchant store is read on each getItem call, so getItem returns null while no
         * merchant is set. Both backing stores are single instances within the retain scope, so
         * values written to them elsewhere in this component are visible here.
         */
        @Provides
        @FeatureRetainScope
        fun provideShareStore(merchantShareDataStore: MerchantShareDataStore,
                              mobileSettingsShareDataStore: MobileSettingsShareDataStore): ShareDataStore {
            return object : ShareDataStore {
                override fun getItem(): ShareDataStore.Data? {
                    val merchant = merchantShareDataStore.merchant
                    return if (merchant == null) null else ShareDataStore.Data.MerchantItem(merchant)
                }

                override fun getMobileSettings(): MobileSettings {
                    // requireNotNull throws IllegalArgumentException if mobile settings have not
                    // been stored before this is read.
                    return requireNotNull(mobileSettingsShareDataStore.mobileSettings)
                }
            }
        }

        /**
         * One Merchant holder per retained component, shared by everything that injects it within
         * this graph.
         */
        @Provides
        @FeatureRetainScope
        fun provideMerchantObservableValue(): ObservableValue<Merchant> {
            return ObservableValue()
        }

        /**
         * Binds the unqualified AppScreen to MERCHANT_DETAILS for anything in this graph that
         * requests an AppScreen.
         */
        @Provides
        @FeatureRetainScope
        fun providePayNowScreen(): AppScreen {
            return AppScreen.MERCHANT_DETAILS
        }
    }

    sealed class Action : FeatureAction {
        class Exit : Action()
        class OpenGroup(val group: Group) : Action()
        class OpenSubscriptions(val subscriptionId: String?, val merchantId: String) : Action()
        class OpenAll : Action()
        class ShareMerchant(val merchant: Merchant) : Action()
        class OpenLocationSelector(val deliveryLocation: DeliveryLocation.Defined?) : Action()
        class OpenSearch : Action()
        class OpenCart : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
    }

    fun createCatalogMerchantGroupListFragment(args: Args): Fragment {
        return CatalogMerchantGroupListFragment.create(args)
    }

    /**
     * Serializable, so merchantData must also be serializable at runtime for serialization to
     * succeed; groupId may be null.
     */
    data class Args(val merchantData: CatalogDetailsData.Merchant, val groupId: String?) : Serializable
}
