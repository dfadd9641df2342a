/*
 * Drives a merchant banner screen by waiting for the first saved delivery location, requesting the
 * banner content for it and turning the loaded blocks into screen state. The blocks are combined
 * with favorite merchants and products, the display type, the time zone and cart quantities, then
 * mapped into state that stateHandler holds. Three closable scopes keep long-lived subscriptions,
 * the content combine and one-shot content requests apart, so each can be restarted without
 * touching the others. UI callbacks send analytics, change favorites or the cart, and navigate
 * through the router. Load failures become an error screen through onErrorHandle, while action
 * failures go to errorHandler.
 */
package merchant.banner

import app.addtocart.AddToCartDelegate
import com.ixbevex.analytics.Analytics
import analytics.events.trackAddToCartClick
import analytics.events.trackBannerViewed
import analytics.events.trackCartClick
import analytics.events.trackListingViewed
import analytics.events.trackMerchantFavorited
import analytics.events.trackProductFavorited
import analytics.events.trackRemoveFromCart
import analytics.events.trackTapped
import com.ixbevex.coreentity.entity.AnalyticsData
import analyticspayload.AnalyticsPayload
import android.graphics.PointF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asyncutils.catchErrors
import asyncutils.launchCatching
import bannermapper.MerchantBannerMapper
import bannernavigation.TorvaTixNavigation
import c3actions.C3Component
import cartbutton.CartButtonCallback
import cartbuttoninput.CartButtonInput
import app.cart.usecase.CartButtonStateMapper
import catalog.NavigationDestinationHandlerDelegate
import catalog.RegularProductLoadingDelegate
import catalog.combine
import catalog.reportClick
import catalog.reportScreenClick
import catalog.trackLayoutSwitch
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartProductQuantities
import app.cart2.CartSource
import app.cart2.MerchantCartSummary
import com.ixbevex.coreentity.entity.catalog.content.C3BadgeType
import com.ixbevex.coreentity.entity.catalog.content.C3MerchantDisplayType
import com.ixbevex.coreentity.entity.locale.WelleLor
import app.ui.compose.closableScope
import app.catalog.markers.BlockLoader
import contentrequest.ContentRequest
import contentstore.CatalogContentMemoryStore
import contentupdates.CatalogContentUpdatesInteractor
import currentorders.CurrentOrdersViewStateMapper
import deliverylocation.DeliveryLocationRevampInteractor
import displaytype.MerchantDisplayTypeInteractor
import erroranalytics.openScreen
import com.ixbevex.coreui.ui.ErrorHandler
import app.actions.ContentState
import ui.error.ErrorAction
import ui.error.ErrorViewState
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import app.dalnevo.preview.InteractionHolder
import app.tracking3.ItemDisplayedListener
import items.PositionedItem
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import app.ui.switcher.LayoutDensity
import com.ixbevex.core.model.data.locale.LocaleManager
import app.availability.LocationSelection.SavedLocation
import logging.Logger
import app.banner2.TorvaTixRouter
import wellelor.WelleLorRevampInteractor
import paynow.PayNowDelegate
import app.di.modules.RateOrderView
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import app.charts.model.AddToCartAnimationData
import app.charts.model.ClickEvent
import app.charts.model.PagingState
import productcard.ProductTrackingData
import com.ixbevex.coreentity.entity.catalog.action.AddToCartData
import app.action3.BlockData
import app.route.AppScreen
import vibration.VibrationService

/**
 * RateOrderView calls are forwarded to payNowUiCallback by class delegation. The other event
 * interfaces are implemented by the overrides below.
 */
class TorvaTixViewModel(
  private val args: TorvaTixNavigation.BannerArgs,
  private val stateHandler: TorvaTixStateModifier,
  payNowUiCallback: RateOrderView,
  private val itemPositionedTrackerDelegate: ItemDisplayedListener,
  val source: InteractionHolder,
  private val torvaTixMapper: MerchantBannerMapper,
  private val catalogContentUpdatesInteractor: CatalogContentUpdatesInteractor,
  cartModificationInteractorFactory: CartModificationInteractorFactory,
  private val favoritesInteractor: FavoritesInteractor,
  private val merchantDisplayTypeInteractor: MerchantDisplayTypeInteractor,
  private val deliveryLocationRevampInteractor: DeliveryLocationRevampInteractor,
  private val welleLorRevampInteractor: WelleLorRevampInteractor,
  private val cartButtonStateMapper: CartButtonStateMapper,
  private val currentOrdersViewStateMapper: CurrentOrdersViewStateMapper,
  private val catalogContentMemoryStore: CatalogContentMemoryStore,
  private val blockLoader: BlockLoader,
  private val errorHandler: ErrorHandler,
  private val payNowDelegate: PayNowDelegate,
  private val payNowManager: PayNowManager,
  payNowService: PayNowService,
  localeManager: LocaleManager,
  private val addToCartDelegate: AddToCartDelegate,
  private val regularProductLoadingDelegate: RegularProductLoadingDelegate,
  private val appScreen: AppScreen,
  private val navigationDestinationHandlerDelegate: NavigationDestinationHandlerDelegate,
  private val coordinator: TorvaTixRouter,
  private val vibrationService: VibrationService,
) :
  ViewModel(),
  TorvaTixEvents,
  RateOrderView by payNowUiCallback,
  CartButtonCallback {

  // The last saved location seen, set by observeMerchantState and by content updates;
  // onLocaleChanged reloads with it and needs it to be non-null.
  private var latestState: SavedLocation? = null

  val stateFlow = stateHandler.uiState

  // Mutable because onLocaleChanged swaps it, and every later request and block or page load reads
  // the current value.
  private var locale = localeManager.currentLocale

  // Holds only the combine started by loadContent, so a content update can stop it and start a new
  // one.
  private val updateContentSubscriptionsScope by closableScope()

  // Holds the content-update and current-order subscriptions, which reloadState closes before
  // subscribing again.
  private val subscriptionsScope by closableScope()

  // Shared by the banner request, block loads and paging, so starting any one of them closes
  // whichever of them is still running.
  private val contentRequestScope by closableScope()

  // Created on first access with no locking and tied to viewModelScope; the init block already
  // touches it when handing it to addToCartDelegate.
  private val cartInteractor by
    lazy(LazyThreadSafetyMode.NONE) { cartModificationInteractorFactory.create(viewModelScope) }

  // Pay-now and add-to-cart wiring is set up before observeMerchantState, so it is ready when
  // content and cart state arrive.
  init {
    payNowDelegate.bindActionHandler(viewModelScope)
    payNowService.observeLastLaunch()
    payNowManager.storeActionHandler()

    // Products that need options open a product-options destination tagged with the bottom-sheet
    // cart source rather than MERCHANT_BANNER.
    addToCartDelegate.initialize(
      viewModelScope,
      CartSource.KnownCartSource.MERCHANT_BANNER,
      { productOptionsData ->
        coordinator.navigate(
          TorvaTixNavigation.Destination.ProductOptions(
            productOptionsData,
            CartSource.KnownCartSource.BOTTOM_SHEET_MERCHANT_BANNER,
          )
        )
      },
      cartInteractor,
    )

    viewModelScope.launch {
      regularProductLoadingDelegate.loadLegacyAnalytics { names -> Analytics.trackListingViewed(names) }
    }

    viewModelScope.launch {
      // Run in a coroutine because currentScreen is awaited before the banner view is tracked.
      val screen = stateHandler.currentScreen()
      Analytics.trackBannerViewed(screen.bannerName, screen.bannerId, screen.merchantId)
    }

    observeMerchantState()
  }

  private fun loadContent() {
    // ::Container takes the flows in argument order, so reordering them must keep Container's
    // fields in step; the two Set<String> fields would swap silently.
    combine(
        blockLoader.blocksResult,
        favoritesInteractor.observeFavoriteMerchants(),
        favoritesInteractor.observeFavoriteProducts(),
        merchantDisplayTypeInteractor.flow,
        welleLorRevampInteractor.args(),
        observeCartState(),
        ::Container,
      )
      .onEach { container ->
        val params =
          MerchantBannerMapper.LoadParams(
            blocksResult = container.blocksResult,
            favoriteProductIds = container.favoriteProductIds,
            favoriteMerchantIds = container.favoriteMerchantIds,
            quantity = container.productQuantities,
            displayType = container.merchantDisplayType,
            timezone = container.welleLor.timeZone,
          )

        // Each emission of any source rebuilds the whole content state from the latest values.
        stateHandler.setContentState(torvaTixMapper.init(params))
      }
      .catchErrors(::onErrorHandle)
      .launchIn(updateContentSubscriptionsScope)
  }

  private fun observeContentUpdates() {
    // A content update closes the running combine, records the new location, asks for content for
    // it and starts a fresh combine.
    catalogContentUpdatesInteractor.catalogContentUpdates
      .onEach { update ->
        updateContentSubscriptionsScope.close()
        latestState = update.location
        requestContentLoad(update.location)
        loadContent()
      }
      .catchErrors(::onErrorHandle)
      .launchIn(subscriptionsScope)
  }

  private fun handleError(contentState: ContentState) {
    // The dismiss action here is what onErrorButtonClick reacts to, restarting the location wait.
    stateHandler.showError(
      ErrorViewState(
        errorBlockViewState = contentState,
        buttonAction = ErrorAction.DismissAction(),
      )
    )

    // Reports the error state as an opened screen for this appScreen.
    openScreen(contentState, appScreen)
  }

  // Pushes the cart button state for every cart change and exposes only the product quantities.
  private fun observeCartState(): Flow<CartProductQuantities> =
    cartInteractor
      .observeCart(args.merchantId)
      .onEach { summary ->
        try {
          // Errors while mapping or setting the button state are caught here, so the cart flow
          // keeps sending quantities to the combine.
          val buttonState =
            cartButtonStateMapper.map(
              CartButtonInput.Merchant(
                MerchantCartSummary(
                  args.merchantId,
                  summary.productQuantities,
                  summary.cartItems,
                  summary.totalPrice,
                  summary.totalCount,
                )
              )
            )
          stateHandler.setCartButtonState(buttonState)
        } catch (error: Throwable) {
          errorHandler.handle(error)
        }
      }
      .map { summary -> summary.productQuantities }

  // Waits for the first saved location and stops observing once it has been handled.
  private fun observeMerchantState() {
    // onEach runs before takeWhile, so the first SavedLocation is handled and then stops
    // collection; earlier non-saved values pass through with no effect.
    deliveryLocationRevampInteractor
      .source()
      .onEach { location ->
        if (location is SavedLocation) {
          latestState = location
          reloadState(location)
        }
      }
      .takeWhile { location -> location !is SavedLocation }
      .catchErrors(::onErrorHandle)
      .launchIn(viewModelScope)
  }

  // Restarts the whole content pipeline for a location: long-lived subscriptions, the combine, the
  // content request and current orders.
  private fun reloadState(state: SavedLocation) {
    subscriptionsScope.close()
    loadContent()
    observeContentUpdates()
    requestContentLoad(state)
    observeCurrentOrders()
  }

  // Each call closes the previous request, clears the shown state and loads the banner for the
  // given location with the current locale.
  private fun requestContentLoad(state: SavedLocation) {
    contentRequestScope.close()
    launchCatching(
      {
        // Clearing before the load means the old content is gone while the new request runs.
        stateHandler.clear()
        blockLoader.load(buildRequest(args, state))
      },
      contentRequestScope,
      onError = { error -> onErrorHandle(error) },
    )
  }

  private fun buildRequest(
    args: TorvaTixNavigation.BannerArgs,
    state: SavedLocation,
  ): ContentRequest.Banner =
    ContentRequest.Banner(
      merchantId = args.merchantId,
      blockId = args.blockId,
      savedLocation = state.location,
      locale = locale,
    )

  // Every error is logged. IOException shows a network error, cancellation is ignored, and
  // anything else shows a general error.
  private fun onErrorHandle(throwable: Throwable) {
    Logger.e(throwable)
    if (throwable is IOException) {
      handleError(ContentState.NetworkError)
    } else if (throwable !is CancellationException) {
      handleError(ContentState.GeneralError)
    }
  }

  private fun observeCurrentOrders() {
    payNowDelegate.currentOrders
      .map { orders -> CurrentOrdersViewStateMapper.Params(orders) }
      .onEach { params -> stateHandler.setCurrentOrders(currentOrdersViewStateMapper.map(params)) }
      .catchErrors(::onErrorHandle)
      .launchIn(subscriptionsScope)
  }

  // isFavorite is the new state: false removes, true adds and then tracks the favorite. Missing
  // tracking data gives empty name and price strings and false badge flags.
  override fun onProductFavoriteClick(
    productId: String,
    isFavorite: Boolean,
    trackingData: ProductTrackingData?,
  ) {
    launchCatching(
      {
        if (!isFavorite) {
          favoritesInteractor.removeFavoriteProduct(productId)
        } else {
          favoritesInteractor.addFavoriteProduct(productId)
          // Tracked only after the add returns, so a failed add sends no event.
          Analytics.trackProductFavorited(
            productId,
            trackingData?.name ?: "",
            trackingData?.price?.toPlainString() ?: "",
            trackingData?.badgeType == C3BadgeType.DISCOUNT,
            trackingData?.badgeType == C3BadgeType.PROMO,
          )
        }
      },
      onError = { error -> errorHandler.handle(error) },
    )
  }

  override fun onPayNowOpened() {
    payNowManager.onPayNowOpened()
  }

  override fun onMerchantFavoriteClick(merchantId: String, merchantName: String, isFavorite: Boolean) {
    launchCatching(
      {
        if (isFavorite) {
          // Tracked before the add, so the event is sent even if the add then fails.
          Analytics.trackMerchantFavorited(merchantId, merchantName)
          favoritesInteractor.addFavoriteMerchant(merchantId)
        } else {
          favoritesInteractor.removeFavoriteMerchant(merchantId)
        }
      },
      onError = { error -> errorHandler.handle(error) },
    )
  }

  // Only DismissAction is handled; after clearing and a 500 ms pause the screen waits again for a
  // saved location, then reloads.
  override fun onErrorButtonClick(errorButtonAction: ErrorAction) {
    if (errorButtonAction is ErrorAction.DismissAction) {
      launchCatching({
        stateHandler.clear()
        delay(500L)
        observeMerchantState()
      })
    }
  }

  override fun onBackClick() {
    coordinator.navigate(TorvaTixNavigation.Destination.Idle())
  }

  override fun onDisplayTypeChanged(state: LayoutDensity) {
    updateDisplayType(state)
  }

  // Switches to locale.other and reloads with the last location; if no saved location was ever
  // recorded, the !! throws.
  override fun onLocaleChanged() {
    val reloadedLocale = locale.other
    locale = reloadedLocale
    requestContentLoad(latestState!!)
  }

  // Links open the wrapped action, and switch clicks change the display type the same way
  // onDisplayTypeChanged does.
  override fun onItemAction(action: ClickEvent) {
    when (action) {
      is ClickEvent.LinkClick -> {
        coordinator.navigate(TorvaTixNavigation.Destination.OpenC3Action(action.action))
      }

      is ClickEvent.SwitchClick -> {
        updateDisplayType(action.merchantState)
      }
    }
  }

  // Sends the same payload to the click report, the screen click report and tap analytics.
  override fun trackAnalytics(analyticsPayload: AnalyticsPayload) {
    reportClick(analyticsPayload)
    reportScreenClick(appScreen, analyticsPayload)
    Analytics.trackTapped(appScreen, analyticsPayload)
  }

  // Tracking and vibration happen at once, before the removal, so they run even if the removal
  // fails.
  override fun onRemoveFromCartClick(productId: String, productName: String) {
    Analytics.trackRemoveFromCart(productId, productName)
    vibrationService.vibrate()
    launchCatching(
      { cartInteractor.removeProduct(productId) },
      onError = { error -> errorHandler.handle(error) },
    )
  }

  override fun onItemPositioned(item: PositionedItem) {
    itemPositionedTrackerDelegate.onItemPositioned(item)
  }

  // Add-to-cart actions add the items, vibrate and open the cart, in that order, so a failed add
  // skips both. All other actions go to the destination handler and are also opened through the
  // router.
  override fun onC3Action(action: C3Component.Action) {
    if (action is C3Component.Action.AddToCart) {
      launchCatching(
        {
          cartInteractor.addProducts(
            action.items,
            action.merchantId,
            CartSource.KnownCartSource.MERCHANT_BANNER,
          )
          vibrationService.vibrate()
          coordinator.navigate(TorvaTixNavigation.Destination.Cart())
        },
        onError = { error -> errorHandler.handle(error) },
      )
    } else {
      navigationDestinationHandlerDelegate.handle(action)
      coordinator.navigate(TorvaTixNavigation.Destination.OpenC3Action(action))
    }
  }

  override fun onPayNowClosed() {
    payNowManager.onPayNowClosed()
  }

  // shouldTrack only gates the click event; every other argument except it is passed to
  // addToCartDelegate.
  override fun onAddToCartClick(
    productId: String,
    merchantId: String,
    addToCartData: AddToCartData?,
    analyticsData: AnalyticsData,
    animationData: AddToCartAnimationData?,
    cartButtonPosition: PointF,
    trackingData: ProductTrackingData?,
    shouldTrack: Boolean,
  ) {
    if (shouldTrack) {
      Analytics.trackAddToCartClick(productId, trackingData?.name ?: "")
    }
    addToCartDelegate.addToCart(
      productId,
      merchantId,
      addToCartData,
      analyticsData,
      animationData,
      cartButtonPosition,
      trackingData,
    )
  }

  // Block load errors are only logged, so no error screen is shown. Starting it stops any banner
  // request or page load still running.
  override fun onLoadBlockData(data: BlockData) {
    contentRequestScope.close()
    launchCatching(
      { blockLoader.loadBlock(data, locale) },
      contentRequestScope,
      onError = { error -> Logger.e(error) },
    )
  }

  override fun onCartClick() {
    Analytics.trackCartClick(appScreen)
    coordinator.navigate(TorvaTixNavigation.Destination.Cart())
  }

  override fun onOpenContentClick(id: String, action: C3Component.Action.OpenContent) {
    // The content is stored under id before navigating, so the destination can read it by that id.
    catalogContentMemoryStore.put(id, action.content)
    coordinator.navigate(TorvaTixNavigation.Destination.Content(id))
  }

  // Paging errors other than cancellation put paging into the error state, so a retry can call
  // this again with isRetry true.
  override fun onLoadMore(isRetry: Boolean) {
    contentRequestScope.close()
    launchCatching(
      { blockLoader.loadMore(isRetry, locale) },
      contentRequestScope,
      onError = { error ->
        Logger.e(error)
        if (error !is CancellationException) stateHandler.setPagingState(PagingState.ERROR)
      },
    )
  }

  // The layout switch is tracked before the update, and LARGE and COMPACT map one to one onto the
  // stored merchant display type.
  private fun updateDisplayType(state: LayoutDensity) {
    trackLayoutSwitch(state, appScreen)
    launchCatching(
      {
        merchantDisplayTypeInteractor.set(
          when (state) {
            LayoutDensity.LARGE -> C3MerchantDisplayType.LARGE
            LayoutDensity.COMPACT -> C3MerchantDisplayType.COMPACT
          }
        )
      },
      onError = { error -> errorHandler.handle(error) },
    )
  }

  // One combined snapshot per emission of loadContent; field order matches the flow order given to
  // combine.
  private data class Container(
    val blocksResult: BlockLoader.BlocksResult,
    val favoriteMerchantIds: Set<String>,
    val favoriteProductIds: Set<String>,
    val merchantDisplayType: C3MerchantDisplayType,
    val welleLor: WelleLor,
    val productQuantities: CartProductQuantities,
  )
}
