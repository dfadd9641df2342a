/*
 * Gathers the search screen's parts: a fragment factory, a provider Module, its navigation
 * Actions, the dependency component, the Args and an abstract base screen. Args feeds both
 * createFragment and the base Factory. Within Module, provideSearchScreen supplies the AppScreen
 * that provideScreenTracer turns into Callbacks. That tracer then goes into the CatalogPresenter.
 */
package app.inject

import androidx.fragment.app.Fragment
import app.async.Loader
import app.callbacks5.Callbacks
import app.callbacks5.CallbacksFactory
import app.cart.flow.SearchFragment
import app.cart.flow.SearchViewModel
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartSource
import app.catalog.markers.CatalogPresenter
import app.component.PaymentMethodsContract
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.customizable.NavigationAction
import app.dalnevo.preview.InteractionHolder
import app.delivery4.DeliveryLocationMonitor
import app.delivery4.PendingRequestRegistry
import app.delivery4.ProductRepository
import app.checkout.mvp.DataSource
import app.availability.LocationSelection
import app.autosave.SupportTopic
import app.di11.ScreenFactory
import app.feature.OrderEventsAdapter
import app.feature.SearchPageLoaderAdapter
import app.inject.component2.PayNowSubscriptionFeature
import app.keystore.KeyStore2
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.loyalty.mapping.SarStringHandler
import app.merchant4.MerchantApi
import app.order5.OrderKind3
import app.pelsara.GlideFlyAnimation
import app.pelsara.PelsaRaAnimation
import app.productoptions2.ProductOptionsData
import app.repository3.FavoritesRepository
import app.route.AppScreen
import app.search3.ContentCache
import app.search3.PopularCache
import app.search3.SearchState
import app.ui.ContextProvider
import app.ui.PaymentIconProvider
import area.service.StreamProvider
import java.io.Serializable
import search3.SearchTarget
import com.ixbevex.toyou.android.AppStateProvider
import vibration.VibrationService
import com.ixbevex.toyou.android.di.AppComponent

/** Search screen: navigation actions, arguments, component contracts and providers. */
object Screens {

    /**
     * Args is Serializable and is handed unchanged to SearchFragment.newInstance.
     */
    fun createFragment(args: Args): Fragment =
      SearchFragment.newInstance(args)

    class Module {

      // Each call creates a new CatalogFiltersMemoryStoreImpl. Any sharing of one store depends on
      // how callers scope this provider.
      fun provideCartStorage(): CatalogFiltersMemoryStore {
        return CatalogFiltersMemoryStoreImpl()
      }

      // Returns the same OrderEventsAdapter object typed as SettingsDialogListener, so no new
      // listener is created.
      fun provideNavigationCallback(
        callback: OrderEventsAdapter
      ): SettingsDialogListener = callback

      // Fixed to AppScreen.SEARCH. provideScreenTracer reads its screenName.
      fun provideSearchScreen(): AppScreen = AppScreen.SEARCH

      // Binds the given GlideFlyAnimation instance as the PelsaRaAnimation, without wrapping it.
      fun provideAnimationHelper(animationHelper: GlideFlyAnimation): PelsaRaAnimation =
        animationHelper

      // With the AppScreen.SEARCH value from provideSearchScreen, the factory is called with the
      // search screen's screenName.
      fun provideScreenTracer(
        soldeNexFactory: CallbacksFactory,
        appScreen: AppScreen
      ): Callbacks = soldeNexFactory.create(appScreen.screenName)

      fun provideCatalogPresenter(
        catalogRevampInteractor: MerchantApi,
        pagingAdapter: SearchPageLoaderAdapter,
        screenMetricsTracer: Callbacks
      ): CatalogPresenter {
        // A new presenter is built on every call, with named arguments and the tracer from
        // provideScreenTracer.
        return CatalogPresenter(
          pagingAdapter = pagingAdapter,
          catalogRevampInteractor = catalogRevampInteractor,
          screenMetricsTracer = screenMetricsTracer
        )
      }
    }

    /**
     * Every action is also a ProductListView, so it can be passed wherever that type is expected.
     * Because the interface is sealed, a when over Action can be exhaustive.
     */
    sealed interface Action : ProductListView {
      data class OpenOrder(val orderProgressInfo: OrderKind3) : Action

      data class OpenBlock(val id: String) : Action

      /**
       * trigger may be null, so the support conversation can be opened without a topic.
       */
      data class OpenSupportConversation(val trigger: SupportTopic?) : Action

      data class OpenPaymentFailed(val orderId: String) : Action

      data class OpenC3Action(val action: NavigationAction.Action) : Action

      data class OpenCallSupport(val phoneNumber: String) : Action

      data class OpenProductOptionsDialog(
        val productOptionsData: ProductOptionsData,
        val productAddedToCartSource: CartSource,
      ) : Action

      /**
       * initialLocation defaults to null, so SelectDeliveryAddress("code") is valid.
       */
      data class SelectDeliveryAddress(
        val requestCode: String,
        val initialLocation: LocationSelection? = null,
      ) : Action

      /**
       * Empty and Noop are plain classes, so equality is by identity. Two Empty() instances are
       * never equal, unlike two OpenBlock("a").
       */
      class Empty : Action

      class Noop : Action
    }

  /**
   * Exposes dependencies on top of AppComponent. Go by each property's declared type, since
   * several names do not describe what they return.
   */
  interface ScreenComponent : AppComponent {
    val paymentRouter: SearchState
    val screenTracer: CallbacksFactory
    val analyticsTracker: VibrationService
    val deepLinkRouter: PopularCache
    val offersFeature: PromocodeCountdownInteractor
    val permissionChecker: AppStateProvider
    val basketFeature: AnnouncementsShowLimitsInteractor
    val catalogFeature: ContextProvider
    val httpClient2: KeyStore2
    val workManager: MerchantApi
    val paymentIconProvider: PaymentIconProvider
    val analytics5: InteractionHolder
    val accountFeature: ContentCache
    val settingsStore: SarStringHandler
    val vibrator: Loader
    val resourceProvider2: CartModificationInteractorFactory
    val mapFeature: StreamProvider
    val storageProvider: DeliveryLocationMonitor
    val helpFeature: MerchantDisplayTypeInteractor
    val productRepository: ProductRepository
    val productDetailsRepository: PendingRequestRegistry
    val settingsFeature: LoyaltyLevelToButtonTierConverter
    val subscriptionStore: FavoritesRepository
    val promoFeature: DataSource
  }

  /** Arguments to show search fragment. */
  data class Args(
    val searchType: SearchTarget,
    val fromScreen: AppScreen,
  ) : Serializable

  /**
   * Subclasses BaseComponentActivity and also implements four dependency interfaces, so one
   * instance can be handed to each of those consumers. Subclasses must supply bindState and
   * binding.
   */
  abstract class BaseScreenFragment :
    BaseComponentActivity(), ScreenFactory.Dependencies, PaymentMethodsContract.Component, PayNowSubscriptionFeature.ParentComponent,
    SheetDependencies {
    abstract fun bindState(view: SearchFragment)
    abstract val binding: SearchViewModel

    /**
     * Builds a screen from the search Args and a ScreenComponent that supplies its dependencies.
     */
    interface Factory {
      fun create(args: Args, component: ScreenComponent): BaseScreenFragment
    }
  }
}
