/*
 * Declares the Dagger wiring and public contract of the product details screen. The component is
 * built from Args plus a Dependencies object and exposes the presenter and fragment injection. Its
 * module keeps one product share store, one settings share store, a share store built from them
 * and a merchant holder for the life of the feature scope. Callers open the screen with Args, and
 * the screen reports navigation through the Action subclasses.
 */
package com.ixbevex.catalog.ui.productdetails

import androidx.fragment.app.Fragment

import app.route.AppScreen
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore
import com.ixbevex.catalog.model.share.ProductShareDataStore
import com.ixbevex.catalog.presentation.productdetails.ProductDetailsPresenter
import com.ixbevex.chatshare.ShareDialogFeature
import com.ixbevex.chatshare.model.store.ShareDataStore
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule
import com.ixbevex.alsalor.AlsalorDialogFeature
import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.ixbevex.alsalor.AlsalorWithSubscriptionWidgetFeature

import dagger.BindsInstance
import dagger.Module
import dagger.Provides

import java.io.Serializable

object ProductDetailsFeature {
    /**
     * Adds catalog, favorites, delivery-location and keyboard sources to the shared
     * ProductDetailsFeatureDependencies that the component is built against.
     */
    interface Dependencies : ProductDetailsFeatureDependencies {
        val catalogInteractor: CatalogInteractor
        val favoritesInteractor: FavoritesInteractor
        val deliveryLocationsInteractor: DeliveryLocationsInteractor
        val keyboardStatusRelay: KeyboardStatusRelay
    }

    @FeatureRetainScope
    @dagger.Component(
        modules = [
            PayNowModule::class,
            ProductDetailsModule::class,
            ProductDetailsFeatureCoordinatorModule::class
        ],
        dependencies = [Dependencies::class]
    )
    /**
     * One component serves the screen and the nested share, alsalor and pay-now features, so
     * each of those features reads its dependencies from it.
     */
    abstract class Component :
        HostComponent(),
        ShareDialogFeature.Dependencies,
        AlsalorWidgetFeature.Dependencies,
        AlsalorWithSubscriptionWidgetFeature.Dependencies,
        AlsalorDialogFeature.Dependencies,
        PayNowFeature.Dependencies {

        abstract val presenter: ProductDetailsPresenter
        abstract fun inject(fragment: ProductDetailsFragment)

        @dagger.Component.Factory
        interface Factory {
            // args is bound as an instance, so anything in the graph can inject the Args the
            // screen was opened with. dependencies supplies everything the modules do not provide.
            fun create(@BindsInstance args: Args, dependencies: Dependencies): Component
        }
    }

    /**
     * Only creates the fragment from the Args; no component is built here.
     */
    fun createProductDetailsFragment(args: Args): Fragment =
        ProductDetailsFragment.create(args)

    @Suppress("unused")
    @Module
    class ProductDetailsModule {
        // The retain scope makes this one store instance shared across the component, so whatever
        // the screen writes into it is what the share store below reads.
        @FeatureRetainScope
        @Provides
        fun provideProductShareStore(): ProductShareDataStore = ProductShareDataStore()

        @FeatureRetainScope
        @Provides
        fun provideMobileSettingsShareStore(): MobileSettingsShareDataStore =
            MobileSettingsShareDataStore()

        // Adapts the two scoped stores to the ShareDataStore interface. It reads them on each
        // call, so it returns their current contents rather than a snapshot taken at creation.
        @FeatureRetainScope
        @Provides
        fun provideShareStore(
            productShareDataStore: ProductShareDataStore,
            mobileSettingsShareDataStore: MobileSettingsShareDataStore
        ): ShareDataStore =
            object : ShareDataStore {
                override fun getItem(): ShareDataStore.Data? {
                        val product = productShareDataStore.product
                        // When no product is stored yet there is nothing to share, so the item is
                        // null.
                        return if (product != null) {
                            ShareDataStore.Data.ProductItem(
                                product = product,
                                selectedOptions = productShareDataStore.selectedOptionValues,
                                note = productShareDataStore.note,
                                quantity = productShareDataStore.quantity
                            )
                        } else {
                            null
                        }
                    }
                // requireNotNull throws IllegalArgumentException if settings were never stored, so
                // they must be set before anything asks for them.
                override fun getMobileSettings(): MobileSettings =
                    requireNotNull(mobileSettingsShareDataStore.mobileSettings)
            }

        // One holder per component, so every consumer in the graph shares the merchant value put
        // into it.
        @FeatureRetainScope
        @Provides
        fun provideMerchantObservableValue(): ObservableValue<Merchant> = ObservableValue()

        // Every injection of AppScreen inside this component receives PRODUCT_DETAILS.
        @FeatureRetainScope
        @Provides
        fun providePayNowScreen(): AppScreen = AppScreen.PRODUCT_DETAILS
    }

    // Public design classes of ProductDetails feature
    data class Args(
        val productId: String,
        val count: Int,
        val options: Set<CartItemOptionValue>,
        val note: String?,
        val language: Language?
    ) : Serializable

    /**
     * Actions the screen sends to its FeatureCoordinator. Each is a plain class rather than an
     * object, so two instances are never equal.
     */
    sealed class Action : FeatureAction {
        class Exit : Action()
        class OpenMerchant(val merchant: Merchant) : Action()
        class ShowMedia(val mediaItems: List<MediaItem>, val itemPosition: Int) : Action()
        /**
         * Unlike in Args, note is non-null here.
         */
        class ShareProduct(
            val product: Product,
            val options: Set<CartItemOptionValue>,
            val count: Int,
            val note: String
        ) : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class OpenCart : Action()
    }
}
