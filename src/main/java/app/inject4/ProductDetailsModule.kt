/*
 * Defines how the product details screen is created and wired together. createFragment builds the
 * fragment from Args, and the screen reports what the user asks for as ProductDetailsEvent
 * actions. ProductDetailsComponent is built through its Factory from Args and
 * ProductDetailsDependencies; it exposes the presenter, injects the fragment and serves the
 * dependency contracts of features opened from the screen. ProductDetailsProviders supplies the
 * component's objects, some of them handed back out as interfaces. Some providers share state: the
 * share item source reads the product store and settings holder it is given, and the merchant cart
 * summary is a read-only view of the relay it is given. Readers therefore see writes only when
 * both sides get the same instances.
 */
package app.inject4

import androidx.fragment.app.Fragment
import app.events3.ActionHandler
import app.addtocart.AddToCartDelegate
import app.checkout.mvp.DataSource
import app.addtocart.ProductOptionsResultHandler
import app.analytics3.AnalyticsTracker
import app.analytics7.MessageSink
import app.analytics7.ProductEventTracker
import app.analytics7.ProductEventTrackerImpl
import app.analytics7.ProductRecommendationsManager
import app.analytics7.ProductRecommendationsManagerImpl
import app.analytics7.ProductState
import app.analytics7.SettingsHolder
import app.autosave.SupportTopic
import app.cart.view.ProductDetailsActionHandlerCallback
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFragment
import app.cart2.CartModificationInteractorFactory
import app.catalog.mapper.CatalogBlockMapper
import app.chatshare.ShareDialogFactory
import app.component.PaymentMethodsContract
import app.core.viewmodel.BaseFeatureComponent
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.core.model.data.locale.LocaleManager
import app.merchant4.MerchantApi
import app.provider4.NavigationSourceCache
import app.order5.OrderKind3
import alsalor.ErrorDialogFactory
import alsalor.SubscriptionDependencies
import alsalor.AlsalorDependencies
import app.paynow4.ComponentDependencies
import app.component7.PayNowDependencies
import app.presenter.creator.NavigationSourceStateHolder
import app.pelsara.GlideFlyAnimation
import app.recommendation.RecommendationRepository
import app.repository3.FavoritesRepository
import app.route.AppScreen
import app.selectpayment.SelectPaymentContract
import app.share.UseCase
import app.sheet.SheetModule
import com.ixbevex.coreui.ui.ErrorHandler
import vibration.VibrationService
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.catalog.presentation.productdetails.ProductDetailsPresenter
import app.productoptions.ProductOptionsDataHolder
import com.ixbevex.productoptions.ProductOptionsDialogDataCache
import app.productoptions.ProductOptionsModule
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Entry point, arguments, actions and dependency wiring of the
 * product details screen.
 */
object ProductDetailsModule {

    /** Creates the product details screen for the given [args]. */
    fun createFragment(args: Args): Fragment =
        ProductDetailsFragment.newInstance(args)

    /**
     * Actions the product details screen hands to its coordinator.
     */
    sealed class ProductDetailsEvent : FeatureAction {

        // Events are plain classes, not objects or data classes, so two Dismiss or Back events are
        // equal only when they are the same instance.
        class Dismiss()                                 : ProductDetailsEvent()
        // The phone number is passed through as a raw string, without parsing here.
        class CallMerchant(val phoneNumber: String)     : ProductDetailsEvent()
        class Back()                                    : ProductDetailsEvent()
        // Carries the whole Merchant rather than an id, so the receiver needs no lookup.
        class OpenMerchant(val merchant: Merchant)          : ProductDetailsEvent()
        // Wraps the order progress value unchanged.
        class ShowOrderProgress(val orderProgressInfo: OrderKind3)     : ProductDetailsEvent()

        // Identifies the order by its id string alone.
        class OpenOrder(val orderId: String)            : ProductDetailsEvent()
        // Options form a set, so duplicate option ids collapse; recommended marks an add that came
        // from a recommendation.
        class AddToCart(
            val productId: String,
            val options: Set<String>,
            val recommended: Boolean,
        )                                                              : ProductDetailsEvent()
        // Sections and items are star-projected and nullable, so a receiver must handle null and
        // cast elements itself.
        class ShowRecommendations(
            val productId: String,
            val sections: List<*>?,
            val items: List<*>?,
        )                                                              : ProductDetailsEvent()
        // The topic may be null, and the event still carries that null to the receiver.
        class ShowFeature(val feature: SupportTopic?)      : ProductDetailsEvent()
        // Unlike Args.note, note is non-null here; count is an Int with no range checked in this
        // class.
        class AddProductWithOptions(
            val product: Product,
            val options: Set<String>,
            val count: Int,
            val note: String,
        )                                                              : ProductDetailsEvent()

        // index points into mediaItems, but nothing here checks that it is within the list's
        // bounds.
        class OpenMediaGallery(
            val mediaItems: List<*>,
            val index: Int,
        )                                                              : ProductDetailsEvent()
    }

    /** Arguments the product details screen is opened with. */
    data class Args(
        val productId: String,
        val orderId: String?,
        val count: Int,
        val options: Set<String>,
        val note: String?,
        val language: Language?,
        val isRecommended: Boolean,
    ) : Serializable

    /**
     * Component of the product details screen; it also serves the
     * dependencies of the features opened from it.
     */
    abstract class ProductDetailsComponent : BaseFeatureComponent(),
        ShareDialogFactory.Dependencies,
        SubscriptionDependencies,
        AlsalorDependencies,
        ErrorDialogFactory.Dependencies,
        ComponentDependencies,
        PayNowDependencies,
        PaymentMethodsContract.Dependencies,
        SheetModule.Dependencies,
        SelectPaymentContract.Dependencies,
        ProductOptionsModule.Dependencies {

        /**
         * Gives the screen its presenter; the concrete component decides how it is created.
         */
        abstract fun presenter(): ProductDetailsPresenter

        /**
         * Fills the fragment's injected members from this component.
         */
        abstract fun inject(fragment: ProductDetailsFragment)

        interface Factory {
            // Each component is built for one set of Args, so one component serves a single
            // opening of the screen.
            fun create(args: Args, dependencies: ProductDetailsDependencies): ProductDetailsComponent
        }
    }

    /** What the product details screen needs from its host. */
    interface ProductDetailsDependencies : ProductDetailsAppComponent {
        /**
         * Host-supplied delivery locations access.
         */
        fun getDeliveryLocationsInteractor(): DeliveryLocationsInteractor
        /**
         * The factory comes from the host, so cart changes go through host-owned interactors.
         */
        fun getCartModificationInteractorFactory(): CartModificationInteractorFactory
        fun getMerchantApi(): MerchantApi
        fun getMessageSink(): MessageSink
        /**
         * The same cache is passed on to createNavigationSourceStateHolder.
         */
        fun getNavigationSourceCache(): NavigationSourceCache
        fun getRecommendationsRepository(): RecommendationRepository
        fun getCatalogBlockMapper(): CatalogBlockMapper
        fun getFavoritesRepository(): FavoritesRepository
        /**
         * Analytics tracking is taken from the host rather than created here.
         */
        fun getAnalyticsTracker(): AnalyticsTracker
    }

    /** Providers for the product details component. */
    class ProductDetailsProviders {
        /**
         * Despite the name, this returns an AddToCartDelegate; its DataSource is whatever
         * provideProductOptionsDialogResult exposes, namely the options result handler.
         */
        fun createProductOptionsDialogPresenter(
            productOptionsDialogResult: DataSource,
            productLogoAnimationHelper: GlideFlyAnimation,
            errorHandler: ErrorHandler,
            vibrationService: VibrationService
        ): AddToCartDelegate = AddToCartDelegate(
            productOptionsDialogResult = productOptionsDialogResult,
            productLogoAnimationHelper = productLogoAnimationHelper,
            errorHandler = errorHandler,
            vibrationService = vibrationService,
        )

        /**
         * Each call makes a new holder, and the share item source reads settings only from the
         * holder passed to it.
         */
        fun createMobileSettingsShareDataStore(): SettingsHolder = SettingsHolder()

        /**
         * With provideAppScreen, the holder is tagged as PRODUCT_DETAILS.
         */
        fun createNavigationSourceStateHolder(
            navigationSourceCache: NavigationSourceCache,
            appScreen: AppScreen
        ): NavigationSourceStateHolder = NavigationSourceStateHolder(navigationSourceCache, appScreen)

        /**
         * Returns the same callback object, viewed only as ActionHandler.Callback.
         */
        fun provideActionHandlerCallback(
            actionHandlerCallback: ProductDetailsActionHandlerCallback
        ): ActionHandler.Callback = actionHandlerCallback

        /**
         * The screen identity is fixed and ignores Args.
         */
        fun provideAppScreen(): AppScreen = AppScreen.PRODUCT_DETAILS

        /**
         * The animation helper receives the locale manager at construction.
         */
        fun createProductLogoAnimationHelper(localeManager: LocaleManager): GlideFlyAnimation =
            GlideFlyAnimation(localeManager)

        /** Reads the current cached options dialog data on every request. */
        fun createProductOptionsDataHolder(
            productOptionsDialogDataCache: ProductOptionsDialogDataCache
        ): ProductOptionsDataHolder = ProductOptionsDataHolder(productOptionsDialogDataCache::data)

        /**
         * The result handler itself serves as the DataSource, so results it receives are what
         * AddToCartDelegate reads.
         */
        fun provideProductOptionsDialogResult(
            productOptionsDialogResultHandler: ProductOptionsResultHandler
        ): DataSource = productOptionsDialogResultHandler

        /**
         * Each call makes a separate tracker.
         */
        fun createProductEventTracker(): ProductEventTracker = ProductEventTrackerImpl()

        /**
         * Exposes the given implementation through its interface, as the same object.
         */
        fun provideProductRecommendationsManager(
            productRecommendationsManagerImpl: ProductRecommendationsManagerImpl
        ): ProductRecommendationsManager = productRecommendationsManagerImpl

        /**
         * Each call yields a separate store, so the share source sees a product only if it was
         * written to the store passed into it.
         */
        fun createProductShareDataStore(): ProductState = ProductState()

        /**
         * Share item source backed by the product share store; it has
         * no item while no product is stored.
         */
        fun createProductShareItemSource(
            productShareDataStore: ProductState,
            mobileSettingsShareDataStore: SettingsHolder
        ): UseCase =
            object : UseCase {
                // Reads settings from the holder on every call instead of capturing them once.
                override fun getSettings(): MobileSettings =
                    mobileSettingsShareDataStore.settings

                // Returns null while no product is stored; otherwise tags, query and quantity are
                // read at call time, so a stored product with quantity 2 yields Data with quantity
                // 2.
                override fun getItem(): UseCase.Item? =
                    productShareDataStore.product?.let { productData ->
                        UseCase.Item.Data(
                            product = productData,
                            tags = productShareDataStore.tags,
                            query = productShareDataStore.query,
                            quantity = productShareDataStore.quantity,
                        )
                    }
            }

        /** Read-only view of the merchant cart summary relay. */
        fun createMerchantCartSummary(
            merchantCartSummaryRelayFlow: MutableStateFlow<Any?>,
        ): StateFlow<Any?> = merchantCartSummaryRelayFlow.asStateFlow()

        /** Merchant cart summary relay, empty until a value is published. */
        fun createMerchantCartSummaryRelayFlow(): MutableStateFlow<Any?> =
            MutableStateFlow(null)

    }
}
