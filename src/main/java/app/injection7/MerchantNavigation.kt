/*
 * Gathers what the merchant details screen is built from: serializable launch arguments, the
 * navigation actions the screen can emit, the dependencies a host must supply, and providers that
 * wire its helpers together. createFragment hands Args straight to
 * MerchantDetailsFragment.newInstance. In MerchantModule the providers feed each other: the
 * AppScreen value goes into provideScreenMetricsTracer, and the Callbacks it returns go into
 * provideCatalogRevampPresenter to build the BlockLoader.
 */
package app.injection7

import androidx.fragment.app.Fragment
import com.ixbevex.toyou.android.AppStateProvider
import app.search3.ContentCache
import app.callbacks5.Callbacks
import app.callbacks5.CallbacksFactory
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartSource
import app.catalog.model.ImageSize
import app.catalog.markers.BlockLoader
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.settings.MobileSettings
import coordinator.ProductListView
import app.customizable.NavigationAction
import app.dalnevo.preview.InteractionHolder
import app.checkout.mvp.DataSource
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.loyalty.mapping.SarStringHandler
import app.repository3.FavoritesRepository
import app.data.holder.DataHolder
import java.io.Serializable
import keystore.KeyStore
import app.orders.listener.SettingsDialogView
import app.async.Loader
import app.availability.LocationSelection
import app.merchant4.MerchantApi
import merchantdetails.MerchantDetailsFragment
import merchantdisplay.MerchantDisplayTypeInteractor
import app.merchantdetails.MerchantDetailsLoader
import app.merchantdetails.OrderEventForwarder
import app.order5.OrderKind3
import app.component.PaymentMethodsContract
import app.inject.component2.PayNowSubscriptionFeature
import app.presenter.creator.PresenterCreator
import app.pelsara.GlideFlyAnimation
import app.pelsara.PelsaRaAnimation
import app.productoptions2.ProductOptionsData
import promo.AnnouncementsShowLimitsInteractor
import promo.PromocodeCountdownInteractor
import app.delivery4.DeliveryLocationMonitor
import app.delivery4.PendingRequestRegistry
import repository.ProductRepository
import app.route.AppScreen
import search3.SearchTarget
import app.sheet.SheetModule
import snackbar.SnackbarProvider
import area.service.StreamProvider
import app.autosave.SupportTopic
import schedule.Synchronizer
import app.core.args.ToastPresenter
import app.ui.ContextProvider
import app.ui.PaymentIconProvider
import vibration.VibrationService
import app.core.viewmodel.BaseComponentActivity

object MerchantNavigation {

    /**
     * Args implements java.io.Serializable, so any field added to it must also be serializable, or
     * serializing Args fails at runtime.
     */
    fun createFragment(args: Args): Fragment = MerchantDetailsFragment.newInstance(args)

    /**
     * groupId and tagId are nullable, and null means none was given.
     */
    data class Args(
        val merchantId: String,
        val merchantName: String,
        val groupId: String?,
        val tagId: String?,
        val merchantHeaderKind: ImageSize
    ) : Serializable

    // Navigation actions sent from the merchant details screen
    sealed class MerchantAction : ProductListView {
        /**
         * OpenMerchant is a plain class rather than a data class, so two instances with equal
         * fields are not equal; compare actions with is checks.
         */
        class OpenMerchant(
            val merchant: Merchant,
            val source: String?,
            val mobileSettings: MobileSettings
        ) : MerchantAction()

        data class OpenSearch(val searchType: SearchTarget, val fromScreen: AppScreen) : MerchantAction()
        data class OpenBlock(val id: String) : MerchantAction()
        data class OpenOrder(val orderProgressInfo: OrderKind3) : MerchantAction()
        data class OpenPaymentFailed(val orderId:String):MerchantAction()
        data class OpenC3Action(val action: NavigationAction.Action) : MerchantAction()
        data class OpenCallSupport(val phoneNumber: String) : MerchantAction()
        data class OpenSupportConversation(val trigger: SupportTopic?) : MerchantAction()
        /**
         * initialLocation defaults to null when no saved location is passed.
         */
        data class SelectDeliveryAddress(
            val requestCode: String,
            val initialLocation: LocationSelection.SavedLocation? = null
        ) : MerchantAction()

        data class OpenProductOptionsDialog(
            val productOptionsData: ProductOptionsData,
            val productAddedToCartSource: CartSource
        ) : MerchantAction()

        /**
         * These field-less actions are plain classes, so each new instance is distinct and
         * equality is by identity only.
         */
        class OpenHome : MerchantAction()
        class OpenCart : MerchantAction()
        class OpenWallet : MerchantAction()
        class OpenAccount : MerchantAction()
        class OpenNotifications : MerchantAction()
    }

    /**
     * An abstract host that combines BaseComponentActivity with three component interfaces;
     * subclasses decide in render how the given fragment is shown.
     */
    abstract class MerchantFragmentBase : BaseComponentActivity(),
        PaymentMethodsContract.Component,
        PayNowSubscriptionFeature.ParentComponent,
        SheetModule.SheetDependencies {

        abstract fun render(fragment: MerchantDetailsFragment)

        /**
         * Because Factory is a fun interface, a lambda taking Args and MerchantDependencies can
         * serve as one.
         */
        fun interface Factory {
            fun create(args: Args, deps: MerchantDependencies): MerchantFragmentBase
        }
    }

    /**
     * Several property names differ from their declared types, for example
     * productDetailsRepository is a PendingRequestRegistry, analyticsTracker a VibrationService
     * and clipboardManager a ToastPresenter. Callers get the declared type, not what the name
     * suggests.
     */
    interface MerchantDependencies : ScreenContext {
        val snackbarProvider: SnackbarProvider
        val loyaltyLevelToButtonTierConverter: LoyaltyLevelToButtonTierConverter
        val interactionHolder: InteractionHolder
        val paymentIconProvider: PaymentIconProvider
        val presenterCreator: PresenterCreator
        val appStateProvider: AppStateProvider
        val callbacksFactory: CallbacksFactory
        val keyStore: KeyStore
        val productRepository: ProductRepository
        val productDetailsRepository: PendingRequestRegistry
        val analyticsTracker: VibrationService
        val cartModificationInteractorFactory: CartModificationInteractorFactory
        val favoritesRepository: FavoritesRepository
        val promoFeature: DataSource
        val clipboardManager: ToastPresenter
        val merchantApi: MerchantApi
        val contentCache: ContentCache
        val synchronizer: Synchronizer
        val sarStringHandler: SarStringHandler
        val dataHolder: DataHolder
        val streamProvider: StreamProvider
        val loader: Loader
        val announcementsShowLimitsInteractor: AnnouncementsShowLimitsInteractor
        val promocodeCountdownInteractor: PromocodeCountdownInteractor
        val contextProvider: ContextProvider
        val merchantDisplayTypeInteractor: MerchantDisplayTypeInteractor
        val deliveryLocationMonitor: DeliveryLocationMonitor
    }

    // Provides the objects used by the merchant details screen
    class MerchantModule {
        /**
         * This screen value is the appScreen input of provideScreenMetricsTracer below.
         */
        fun provideMerchantDetailsScreen(): AppScreen = AppScreen.MERCHANT_DETAILS

        /**
         * Binds a GlideFlyAnimation as the PelsaRaAnimation; the same instance is returned without
         * wrapping.
         */
        fun provideAnimationHelper(animationHelper: GlideFlyAnimation): PelsaRaAnimation = animationHelper

        /**
         * Creates Callbacks keyed by the screen's screenName, which with the provider above is the
         * name of MERCHANT_DETAILS.
         */
        fun provideScreenMetricsTracer(soldeNexFactory: CallbacksFactory, appScreen: AppScreen): Callbacks =
            soldeNexFactory.create(appScreen.screenName)

        /**
         * The arguments reach BlockLoader in a different order from this method's parameters:
         * pagingAdapter first, then the MerchantApi, then the tracer. Keep that order if
         * BlockLoader's constructor changes.
         */
        fun provideCatalogRevampPresenter(
            catalogRevampInteractor: MerchantApi,
            pagingAdapter: MerchantDetailsLoader,
            screenMetricsTracer: Callbacks
        ): BlockLoader = BlockLoader(pagingAdapter, catalogRevampInteractor, screenMetricsTracer)

        /**
         * Returns the forwarder itself as the settings dialog listener, with no adapter in
         * between.
         */
        fun provideCallbackAdapter(callback: OrderEventForwarder): SettingsDialogView.SettingsDialogListener {
            return callback
        }
    }
}
