/*
 * Declares the contracts for a PayNow feature screen: an abstract screen class with its factory,
 * the actions the screen can emit, a provider module, and the dependency set the factory receives.
 * PayNowModule's providers chain together: provideAPI yields AppScreen.HOME, provideTracer turns
 * its screenName into Callbacks, and provideViewModel passes those Callbacks into a BlockLoader.
 * createFragment builds the screen through TaldeMexFragment.provide() rather than through
 * FragmentFactory.
 */
package app.component7

import app.merchantdisplay.MerchantDisplayTypeInteractor
import app.cache.CatalogFiltersMemoryStore
import app.cache.LoyaltyInfoCache
import com.ixbevex.toyou.android.AppStateProvider
import com.ixbevex.analytics.Analytics
import app.search.SearchInteractor
import app.config.ExperimentsRepository
import app.banner.FeatureFlags
import app.media.strip.RemoteConfig
import app.announcements.AnnouncementsShowLimitsInteractor
import app.announcements.PromocodeCountdownInteractor
import androidx.fragment.app.Fragment
import app.checkout.mvp.DataSource
import app.api.callback.Provider
import app.async.Loader
import app.autosave.SupportTopic
import app.availability.LocationSelection
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartSource
import app.callbacks5.Callbacks
import app.callbacks5.CallbacksFactory
import app.catalog.markers.BlockLoader
import app.catalog.order.CatalogMainPageLoaderAdapter
import app.catalog.order.OrderFlowRouter
import app.catalog6.TaldeMexFragment
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.TaldeMexViewModel
import app.charts.model.ContainerBackgroundData
import app.component.PaymentMethodsContract
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.customizable.NavigationAction
import app.dalnevo.preview.InteractionHolder
import app.delivery4.DeliveryLocationMonitor
import app.delivery4.PendingRequestRegistry
import app.delivery4.ProductRepository
import app.inject.component2.PayNowSubscriptionFeature
import app.keystore.KeyStore2
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.loyalty.mapping.SarStringHandler
import app.merchant4.MerchantApi
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView
import app.payment.api.TokenProvider
import app.pelsara.GlideFlyAnimation
import app.pelsara.PelsaRaAnimation
import app.productoptions2.ProductOptionsData
import app.repository3.FavoritesRepository
import app.route.AppScreen
import app.search3.ContentCache
import app.sheet.SheetModule
import app.theme5.AppTheme2
import app.ui.ContextProvider
import app.ui.PaymentIconProvider
import area.service.StreamProvider
import vibration.VibrationService

object PayNowFeatures {

    /**
     * Subclasses must supply the TaldeMexViewModel presenter and bind a TaldeMexFragment, and they
     * can be handed wherever any of the three implemented component or dependency types is
     * expected.
     */
    abstract class PayNowFeatureFragment : BaseComponentActivity(), PaymentMethodsContract.Component,
        PayNowSubscriptionFeature.ParentComponent, SheetModule.SheetDependencies {

        abstract val presenter: TaldeMexViewModel

        abstract fun bindFeature(feature: TaldeMexFragment)

        /**
         * Builds a screen from the full PayNowDependencies set, so the caller must provide every
         * property of that interface.
         */
        interface FragmentFactory {
            fun create(dependencies: PayNowDependencies): PayNowFeatureFragment
        }
    }

    /**
     * The interface is not sealed, so a `when` over FeatureAction needs an else branch. Objects
     * are singletons and data classes compare by value, but the plain classes here use identity,
     * so two ProductAddedToCart instances holding equal data are not equal.
     */
    interface FeatureAction : ProductListView {
        object CloseClicked : FeatureAction
        object BackClicked : FeatureAction
        class ProductAddedToCart(val productOptionsData: ProductOptionsData, val productAddedToCartSource: CartSource) : FeatureAction
        class OpenPhoneDialer(val phoneNumber: String) : FeatureAction
        /**
         * promo may be null, so handlers must accept an action with no topic.
         */
        class OpenPromo(val promo: SupportTopic?) : FeatureAction
        data class OpenC3Action(val action: NavigationAction.Action) : FeatureAction
        data class OpenOrder(val orderProgressInfo: OrderKind3) : FeatureAction
        data class OpenPaymentFailed(val orderId: String) : FeatureAction
        class ClearCache(val cacheId: String) : FeatureAction
        object RefreshRequested : FeatureAction
        object RetryRequested : FeatureAction
        object InitializeRequested : FeatureAction
        object DismissRequested : FeatureAction
        object BackPressed : FeatureAction
        /**
         * initialLocation defaults to null when only requestCode is given.
         */
        data class SelectDeliveryAddress(val requestCode: String, val initialLocation: LocationSelection.SavedLocation? = null) : FeatureAction
        data class OpenBlock(val id: String, val title: String?) : FeatureAction
    }

    class PayNowModule {
        /**
         * BlockLoader takes the paging adapter first and the MerchantApi second, which is the
         * reverse of this method's parameter order.
         */
        fun provideViewModel(catalogRevampInteractor: MerchantApi, pagingAdapter: CatalogMainPageLoaderAdapter, screenMetricsTracer: Callbacks) = BlockLoader(pagingAdapter, catalogRevampInteractor, screenMetricsTracer)
        /**
         * Reads the background colour from AppTheme2.appTokens on each call and leaves the second
         * field null.
         */
        fun provideCatalogBackground(): ContainerBackgroundData {
            return ContainerBackgroundData(AppTheme2.appTokens.backgroundColor, null)
        }
        /**
         * Returns the same OrderFlowRouter instance, typed as the settings dialog listener,
         * without creating a wrapper.
         */
        fun provideAdapters(callback: OrderFlowRouter) : SettingsDialogView.SettingsDialogListener {
            return callback
        }

        fun provideAPI(): AppScreen {
            return AppScreen.HOME
        }

        /**
         * Returns the same object, typed as PelsaRaAnimation.
         */
        fun provideAnimation(animationHelper: GlideFlyAnimation): PelsaRaAnimation {
            return animationHelper
        }

        /**
         * The tracer is named after the screen, so with provideAPI's AppScreen.HOME the factory
         * receives HOME's screenName.
         */
        fun provideTracer(soldeNexFactory: CallbacksFactory, appScreen: AppScreen): Callbacks {
            return soldeNexFactory.create(appScreen.screenName)
        }

    }

    /**
     * Returns a plain Fragment from TaldeMexFragment.provide(), and nothing from this object is
     * passed in.
     */
    fun createFragment(): Fragment = TaldeMexFragment.provide()

    /**
     * Each property yields its declared type, which in several cases differs from its name:
     * analyticsTracker gives a VibrationService and vibrator gives a Loader. basketFeature and
     * offersFeature supply the same interactor types that ParamsActionSheetViewModel's constructor
     * takes.
     */
    interface PayNowDependencies : AppComponent2 {
        val announcementsInteractor: TokenProvider
        val analytics: InteractionHolder
        val paymentIconProvider: PaymentIconProvider
        val permissionChecker: AppStateProvider
        val orderRepository: Provider
        val screenTracer: CallbacksFactory
        val httpClient: KeyStore2
        val productRepository: ProductRepository
        val productDetailsRepository: PendingRequestRegistry
        val themeProvider: SearchInteractor
        val analyticsTracker: VibrationService
        val resourceProvider: CartModificationInteractorFactory
        val subscriptionStore: FavoritesRepository
        val promoFeature: DataSource
        val workManager: MerchantApi
        val accountFeature: ContentCache
        val windowManager: LoyaltyInfoCache
        val featureFlags: FeatureFlags
        val settingsStore: SarStringHandler
        val mapFeature: StreamProvider
        val settingsFeature: LoyaltyLevelToButtonTierConverter
        val vibrator: Loader
        val basketFeature: AnnouncementsShowLimitsInteractor
        val remoteConfig: RemoteConfig
        val reminderScheduler: Analytics
        val offersFeature: PromocodeCountdownInteractor
        val experimentsRepository: ExperimentsRepository
        val catalogFeature: ContextProvider
        val helpFeature: MerchantDisplayTypeInteractor
        val storageInfo: CatalogFiltersMemoryStore
        val storageProvider: DeliveryLocationMonitor
    }

}
