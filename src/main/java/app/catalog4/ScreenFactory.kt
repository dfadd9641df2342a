/*
 * Gathers the catalog screen's building blocks: a factory that turns an Args value into a
 * CatalogNewFragment, the navigation actions the screen can emit, an abstract screen base that
 * carries many dependency interfaces, and a module of provider functions. Several providers take
 * another provider's output, so the caller must obtain the coroutine scope from the view model
 * first, then build the monitor, then the coordinator. Most cache providers return a new instance
 * on every call, so two consumers share a cache only when the caller passes them the same
 * instance.
 */
package app.catalog4

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.ixbevex.coreui.presentation.FeatureAction
import app.core.viewmodel.BaseComponentActivity
import app.checkout.mvp.DataSource
import app.addtocart.ProductOptionsResultHandler
import app.catalog.model.ImageSize
import app.dalnevo.preview.InteractionHolder
import app.data.holder.DataHolder
import app.data.holder.DataProvider
import app.delivery4.DeliveryLocationCoordinator
import app.delivery4.DeliveryLocationMonitor
import app.delivery4.PendingRequestRegistry
import com.ixbevex.featuretoggles.FeatureTogglesManager
import app.links.LinkHandler
import app.loyaltyinfo.LoyaltyInfoCache
import app.loyaltylevel.LoyaltyInteractor
import app.meta.AppStatus
import app.offline.OfflineSyncSession
import app.wellelor.WelleLorRevampInteractor
import app.productoptions.ProductOptionsDataHolder
import app.productoptions.ProductOptionsViewModel
import app.screen.ScreenData
import app.search3.ContentCache
import app.search3.PopularCache
import app.search3.SearchState
import com.ixbevex.core.model.interactor.session.SessionInteractor
import app.alsalor.AlsalorDataCache
import app.alsalor.AlsalorDataSource
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.order.Order
import kotlinx.coroutines.CoroutineScope
import java.io.Serializable
import com.ixbevex.toyou.android.di.AppComponent

object ScreenFactory {

    // Fragment-as-Screen
    internal fun createFragment(args: Args): Fragment {
        // The Args subtype picks which catalog variant the fragment shows, for example
        // CategoryArgs with an id and an optional name, or EmptyArgs when no extra input is
        // needed.
        return CatalogNewFragment.newInstance(args)
    }

    // actions

    interface Action : FeatureAction {

        /**
         * The data classes here (MakeCall, OpenOrderPaymentFailed, OpenRateOrder,
         * OpenTaxiCompleting) compare by their properties, while the plain classes compare by
         * identity, so two separate Close() instances are never equal.
         */
        class Close : Action

        data class MakeCall(val phoneNumber: String) : Action

        class OpenContent(val contentId: String) : Action

        class OpenDeepLink(
            val uri: Uri,
            val isExternal: Boolean,
            val source: LinkHandler.Source
        ) : Action

        class OpenOrderDetails(
            val orderId: String,
            val taskId: String
        ) : Action

        class OpenOrderPayment(
            val orderId: String,
            val taskId: String,
            val paymentRequestId: String
        ) : Action

        class OpenCachedScreen(val cacheId: String) : Action

        class OpenCart : Action

        class OpenHome : Action

        class OpenLocationPicker : Action

        data class OpenOrderPaymentFailed(val orderId: String) : Action

        class OpenScreen(val data: ScreenData) : Action

        data class OpenRateOrder(val orderId: String) : Action

        class OpenSearch : Action

        class OpenSupport : Action

        data class OpenTaxiCompleting(val order: Order) : Action

        class OpenUrl(val url: String) : Action
    }

    /**
     * Although named a fragment, this extends BaseComponentActivity and implements fourteen
     * dependency interfaces so one object can be handed to each feature that needs one of them;
     * the first one is app.component2.ScreenFactory.ScreenComponent, not the ScreenComponent
     * declared in this object.
     */
    abstract class BaseScreenFragment : BaseComponentActivity(), app.component2.ScreenFactory.ScreenComponent, app.component7.PayNowDependencies, app.di8.NavigationDependencies, app.banner2.BannerComponent, app.injection7.MerchantDependencies, app.clipboard.Dependencies, app.di11.Dependencies, app.di10.DirectLinkFeature.ScreenComponent, app.checkout.di.ComponentDependencies, app.chatshare.ShareDialogComponent, app.search.SearchDependencies, app.productoptions.ProductOptionsDependencies, app.coordinator.OrderFlowComponent, app.component6.LoyaltyDependencies {

        /**
         * The module's provideCoroutineScope takes a WelleLorViewModel, so the scope used by the
         * monitor and coordinator comes from the view model a subclass exposes here.
         */
        abstract val viewModel: WelleLorViewModel

        abstract fun bindFeature(fragment: CatalogNewFragment)

        interface PresenterFactory {

            fun create(component: ScreenComponent): BaseScreenFragment
        }
    }

    // arguments

    internal sealed class Args : Serializable {

        /**
         * Because the sealed base is Serializable, every subtype and its non-null field values,
         * such as the ImageSize in MerchantArgs, must be serializable as well, or Java
         * serialization of the arguments fails at runtime.
         */
        class EmptyArgs : Args()

        class CategoryArgs(
            val categoryId: String,
            val name: String?
        ) : Args()

        class MerchantArgs(
            val merchantId: String,
            val merchantName: String,
            val extra: String?,
            val subtitle: String?,
            val location: ImageSize?,
        ) : Args()

        class UrlArgs(val url: String, val title: String?) : Args()

        class ScreenIdArgs(
            val screenId: String
        ) : Args()
    }

    // component

    interface ScreenComponent : AppComponent {
        /**
         * The same OfflineSyncSession type is what ScreenModule receives as notificationManager
         * for the monitor and the coordinator.
         */
        val analytics: OfflineSyncSession
    }

    class ScreenModule {

        /**
         * The source is bound to this exact cache instance, so it only sees data written by code
         * that holds the same cache returned from provideAlsalorDataCache.
         */
        fun provideAlsalorDataProvider(alsalorDataCache: AlsalorDataCache): AlsalorDataSource {
            return AlsalorDataSource(alsalorDataCache::data)
        }

        fun provideAlsalorDataCache() = AlsalorDataCache()

        fun provideCatalogContentFeature(
            deliveryLocationsInteractor: DeliveryLocationsInteractor,
            deliveryDistanceInteractor: DeliveryDistanceInteractor,
            welleLorRevampInteractor: WelleLorRevampInteractor,
            catalogContentUpdatesInteractor: DeliveryLocationMonitor,
            appStateInfo: AppStatus,
            coroutineScope: CoroutineScope,
            loyaltyLevelInteractor: LoyaltyInteractor,
            featureTogglesManager: FeatureTogglesManager,
            sessionInteractor: SessionInteractor,
            notificationManager: OfflineSyncSession,
            loyaltyInfoCache: LoyaltyInfoCache,
        ): DeliveryLocationCoordinator {
            // Arguments are passed in a different order from the parameter list: appStateInfo and
            // coroutineScope go last, and the DeliveryLocationMonitor goes in fourth place.
            val DeliveryLocationCoordinator = DeliveryLocationCoordinator(
                deliveryLocationsInteractor,
                deliveryDistanceInteractor,
                welleLorRevampInteractor,
                catalogContentUpdatesInteractor,
                loyaltyLevelInteractor,
                featureTogglesManager,
                sessionInteractor,
                notificationManager,
                loyaltyInfoCache,
                appStateInfo,
                coroutineScope
            )
            // Started before it is returned, so every consumer gets a running coordinator; each
            // call to this provider builds and starts a separate one.
            DeliveryLocationCoordinator.start()
            return DeliveryLocationCoordinator
        }

        fun provideCoroutineScope(viewModel: WelleLorViewModel): CoroutineScope {
            // viewModelScope is cancelled when the view model is cleared, so coroutines any
            // component launches in this scope end with the screen's view model.
            return viewModel.viewModelScope
        }

        fun provideCatalogContentUpdatesInteractor(
            deliveryLocationsInteractor: DeliveryLocationsInteractor,
            notificationManager: OfflineSyncSession,
            coroutineScope: CoroutineScope
        ): DeliveryLocationMonitor {
            // The coordinator takes this monitor as its catalogContentUpdatesInteractor, so both
            // should receive the same scope and the same monitor instance.
            return DeliveryLocationMonitor(
                deliveryLocationsInteractor,
                notificationManager,
                coroutineScope
            )
        }

        fun provideProductOptionsResultHandler(): ProductOptionsResultHandler = ProductOptionsResultHandler()

        fun bindProductOptionsResultHandler(productOptionsDialogResultHandler: ProductOptionsResultHandler): DataSource {
            // Returns the same object under its DataSource type, so a consumer of either type
            // works with one handler only when the caller passes in the instance from
            // provideProductOptionsResultHandler.
            return productOptionsDialogResultHandler
        }

        // reads the cache's current data on each access
        fun provideProductOptionsDataProvider(productOptionsDialogDataCache: ProductOptionsViewModel): ProductOptionsDataHolder {
            return ProductOptionsDataHolder(productOptionsDialogDataCache::data)
        }

        fun providePromoDataCache(): DataHolder {
            return DataHolder()
        }

        fun providePromoDataProvider(promoDataCache: DataHolder): DataProvider {
            // Like the alsalor source, this reads the holder's data through a getter reference,
            // so later writes to the holder are visible to the provider.
            return DataProvider(promoDataCache::data)
        }

        /**
         * These providers take no inputs and create a fresh instance on every call; keeping one
         * registry, state or cache per screen depends on the caller reusing the first result.
         */
        fun provideCatalogContentCache(): PendingRequestRegistry = PendingRequestRegistry()

        fun provideTorvaTixState(): SearchState = SearchState()

        fun provideBlockStore(): ContentCache = ContentCache()

        fun provideBlockCache(): PopularCache = PopularCache()

        fun provideInteractionHolder() = InteractionHolder()
    }
}
