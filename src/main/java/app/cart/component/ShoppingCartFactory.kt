/*
 * Describes the cart screen: a factory for its fragment, the actions the cart feature emits, and
 * an abstract component that takes the fragment view and exposes the presenter. It also holds the
 * host contract that supplies shared services and a module of cart-level bindings. The component
 * is built from a ShoppingCartHost alone, and the module turns injected objects into the
 * interfaces cart classes ask for. Providers that call a constructor create a fresh instance on
 * each request.
 */
package app.cart.component

import androidx.fragment.app.Fragment
import app.address.SelectedAddress
import app.checkout.mvp.DataSource
import app.addtocart.ProductOptionsResultHandler
import app.base2.DeliveryMerchant
import app.callbacks2.EditOptionTracker
import app.callbacks2.Listener
import app.cart.ShoppingCartFragment
import app.cart.model.DedupingAnalyticsTracker
import app.cart.model.EventListener2
import app.cart2.CartContentsInteractor
import app.cart2.CartModificationInteractorFactory
import app.cartdialog.CartDialogComponent
import app.catalog.mapper.CatalogBlockMapper
import app.component.PaymentMethodsContract
import coordinator.ProductListView
import app.di.screen.ScreenDependencies
import app.core.viewmodel.BaseComponentActivity
import app.di7.DependencyHolder
import app.keystore.KeyStore2
import com.ixbevex.core.model.data.locale.LocaleManager
import app.availability.SavedLocation
import app.loyalty.LoyaltyInfoCache
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.merchant4.MerchantApi
import app.order.progress3.OrderEventForwarder
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogListener
import app.paynow4.ComponentDependencies
import app.inject.component2.PayNowSubscriptionComponent
import app.paynow4.PayNowWidgetDependencies
import app.pelsara.GlideFlyAnimation
import app.pelsara.PelsaRaAnimation
import app.productoptions.ProductOptionsDataHolder
import app.productoptions.ProductOptionsDialogComponent
import app.productoptions.ProductOptionsViewModel
import app.recommendations.RecommendationsService
import app.repository3.FavoritesRepository
import app.route.AppScreen
import com.ixbevex.core.model.interactor.session.SessionInteractor
import app.sheet.SheetDependencies
import app.more.factory.WidgetComponent
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.delivery.presentation.cart.ShoppingCartPresenter
import dagger.Module
import dagger.Provides

internal object ShoppingCartFactory {
    /**
     * Returns a new fragment on every call and passes it no arguments.
     */
    fun createCartScreen(): Fragment = ShoppingCartFragment()

    sealed class FeatureAction : ProductListView {
        class MerchantLoaded(val merchant: DeliveryMerchant) : FeatureAction()
        class MerchantOpened(val merchantId: String) : FeatureAction()
        class PhoneNumberChanged(val phoneNumber: String) : FeatureAction()
        class MerchantSelected(val merchant: Merchant) : FeatureAction()
        class OrderProgress(val orderProgressInfo: OrderKind3) : FeatureAction()
        class OrderRated(val orderId: String) : FeatureAction()
        // The address may be null, and so may source in CartUpdated.
        class LocationSelected(val address: SavedLocation?) : FeatureAction()
        class CartOpened : FeatureAction()
        // The options set holds the selected option ids, so a repeated id counts once, and
        // fixedQuantity is false when not given.
        class AddProductToCart(val productId: String, val options: Set<Long>, val fixedQuantity: Boolean = false) : FeatureAction()
        class CartUpdated(val source: SelectedAddress?) : FeatureAction()
    }

    internal abstract class ShoppingCartScreen : BaseComponentActivity(),
        ProductOptionsDialogComponent.Dependencies,
        ComponentDependencies,
        PayNowWidgetDependencies,
        PayNowSubscriptionComponent.ParentComponent,
        SheetDependencies,
        PaymentMethodsContract,
        DependencyHolder.Dependencies,
        CartDialogComponent.Dependencies,
        WidgetComponent.Dependencies,
        ScreenDependencies,
        CartFeatureComponent.Dependencies {

        abstract fun setView(view: ShoppingCartFragment)

        abstract val presenter: ShoppingCartPresenter

        internal interface Factory {
            /**
             * The host is the only argument, so every other dependency has to come from the
             * interfaces listed on ShoppingCartScreen.
             */
            fun create(host: ShoppingCartHost): ShoppingCartScreen
        }
    }

    /**
     * Cart dependencies receive each getter's declared return type, not what its name suggests;
     * getAnalytics, for example, yields a SessionInteractor.
     */
    interface ShoppingCartHost : AnalyticsNames {
        fun getAnalytics(): SessionInteractor
        fun getMerchantRepository(): CatalogBlockMapper
        fun getFeatureFlags(): MerchantApi
        fun getUserSession(): LoyaltyLevelToButtonTierConverter
        fun getLocaleStore(): FavoritesRepository
        fun getOrderService(): CartModificationInteractorFactory
        fun getCouponManager(): KeyStore2
        fun getPaymentTracker(): RecommendationsService
        fun getWalletRepository(): CartContentsInteractor
        fun getImageLoader(): LoyaltyInfoCache
    }

    @Module
    class CartModule {

        /**
         * Hands out the same tracker object, so events sent through EventListener2 pass through
         * DedupingAnalyticsTracker.
         */
        @Provides
        internal fun provideTracker(tracker: DedupingAnalyticsTracker): EventListener2 = tracker

        /**
         * Returns the forwarder unchanged, so settings-dialog callbacks reach OrderEventForwarder.
         */
        @Provides
        internal fun provideActionHandler(actionHandlerCallback: OrderEventForwarder): SettingsDialogListener {
            return actionHandlerCallback
        }

        @Provides
        internal fun provideTabType(): AppScreen = AppScreen.CART

        @Provides
        fun provideLocaleAdapter(localeManager: LocaleManager): PelsaRaAnimation = GlideFlyAnimation(localeManager)

        // Reads the cache's current data on every call instead of taking a snapshot.
        @Provides
        fun provideProductOptionsDataSource(productOptionsDialogDataCache: ProductOptionsViewModel): ProductOptionsDataHolder =
                    ProductOptionsDataHolder(productOptionsDialogDataCache::data)

        /**
         * Exposes the handler as a DataSource. Because the handler provider below is unscoped, an
         * injected DataSource and a directly injected ProductOptionsResultHandler are separate
         * objects.
         */
        @Provides
        fun bindProductOptionsResultHandler(productOptionsDialogResultHandler: ProductOptionsResultHandler): DataSource =
                    productOptionsDialogResultHandler

        @Provides
        fun provideProductOptionsResultHandler(): ProductOptionsResultHandler =
                    ProductOptionsResultHandler()

        @Provides
        fun provideDefaultLauncher(): Listener = EditOptionTracker()
    }
}
