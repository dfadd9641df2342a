/*
 * Runs the home catalog screen: it waits for a defined delivery location, then loads catalog
 * blocks for that location and the current filters, and merges them with favorites, cart contents,
 * notifications, display type, the WelleLor value and an optional promo banner into the state held
 * by TaldeMexStateHandler. Location and filter changes flow through observeDeliveryLocation into
 * setupCatalog, which restarts every subscription. Three closeable scopes separate the long-lived
 * observers, the combined content collector and single in-flight block requests. User callbacks
 * from the screen, the pay-now UI and catalog items are turned into analytics calls, cart and
 * favorite operations, or navigation actions sent to the coordinator.
 */
package taldemex

import app.addtocart.AddToCartDelegate
import analytics5.AnalyticsManager
import analytics.events.trackAddToCartTapped
import analytics.events.trackBlockEvent
import analytics.events.trackCartClicked
import analytics.events.trackChangeAddressNotificationTapped
import app.analytics.events.trackClearAllFiltersTapped
import app.analytics.events.trackFarLocationNotificationClosed
import app.analytics.events.trackListingViewed
import analytics.events.trackLocationChangeTapped
import analytics.events.trackLoyaltyOpened
import analytics.events.trackMoreInfoTapped
import analytics.events.trackProductCardAddToCart
import app.analytics.events.trackRemoveFilterTapped
import analytics.events.trackScreenClosed
import analytics.events.trackSelectAddressTapped
import android.graphics.PointF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.markers.BlockLoader
import bottombar.BottomBarInteractor
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartProductQuantities
import app.cart2.CartSource
import cartbutton.CatalogItemCallback
import cartbutton.input.CartButtonInput
import app.customizable.NavigationAction
import catalog.cache.CatalogFiltersMemoryStore
import catalog.cache.LoyaltyInfoCache
import catalog.content.CatalogContentMemoryStore
import com.ixbevex.coreentity.entity.catalog.action.AddToCartData
import app.action3.BlockData
import catalog.interactors.CatalogContentUpdatesInteractor
import catalog.interactors.CatalogNotificationsInteractor
import app.ui.switcher.LayoutDensity
import app.cart.usecase.CartButtonStateMapper
import app.charts.model.AddToCartAnimationData
import catalogui.CatalogHeaderAction
import app.charts.model.ContainerBackgroundData
import catalogui.LoadingStatus
import app.charts.model.ProductDetailsAnalytics
import com.ixbevex.core.cart.CartModificationInteractor
import com.ixbevex.coreentity.entity.catalog.C3PlaceholderBlock
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreuicompose.utils.CloseableCoroutineScope
import com.ixbevex.coreuicompose.utils.closeableCoroutineScope
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coroutines.catchErrors
import coroutines.launchSafely
import deliverylocation.DeliveryLocationRevampInteractor
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import app.catalog.model.CatalogFilters
import filters.model.PromoBannerBlock
import logging.Logger
import taldemex.content.BlockRequest
import taldemex.content.trackErrorShown
import app.catalog3.AnalyticsEvents
import taldemex.delegates.DeliveryLocationNotDefinedDelegate
import taldemex.delegates.NavigationDestinationHandlerDelegate
import taldemex.delegates.RegularProductLoadingDelegate
import taldemex.delegates.changeAddressRequestKey
import taldemex.delegates.combineFlows
import taldemex.delegates.locationNotDefinedRequestKey
import taldemex.mapper.TaldeMexMapper
import taldemex.navigation.TaldeMexNavigation
import taldemex.tracking.ItemPositionedTrackerDelegate
import merchant.display.MerchantDisplayTypeInteractor
import app.ui.promo.MerchantDisplayType
import metrics.ScreenMetricsTracer
import app.route.AppScreen
import navigation.NavigationSource
import app.provider4.NavigationSourceCache
import notifications.NotificationViewState
import notifications.location.ChangeAddressNotification
import wellelor.WelleLorRevampInteractor
import orders.CurrentOrdersViewStateMapper
import app.merchant2.MerchantModel
import app.daltetia.theme.OrderType
import paynow.PayNowDelegate
import paynow.PayNowUiCallback
import app.detail.PayNowContext
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import promo.PromoBannerInteractor
import restrictions.ServiceRestrictionAlertManager
import restrictions.model.RestrictionPlace
import restrictions.model.ServiceRestriction
import search.analytics.AnalyticsPayload
import search.analytics.SearchAnalyticsData
import com.ixbevex.core.model.interactor.session.SessionInteractor
import session.model.AuthorizationStatus
import source.CatalogSource
import stories.OnboardingDataInteractor
import stories.StoriesInteractor
import ui.error.ErrorAction
import ui.error.ErrorViewState
import app.actions.ContentState
import vibration.VibrationService
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlin.coroutines.cancellation.CancellationException
import java.io.IOException

/**
 * Implements three callback interfaces, so the screen, the pay-now flow and catalog item views can
 * all call into this one object; pay-now UI calls are forwarded unchanged to payNowUiCallback.
 */
internal class TaldeMexViewModel(
    private val catalogContentMemoryStore: CatalogContentMemoryStore,
    private val catalogNotificationsInteractor: CatalogNotificationsInteractor,
    private val catalogContentUpdatesInteractor: CatalogContentUpdatesInteractor,
    private val favoritesInteractor: FavoritesInteractor,
    private val merchantDisplayTypeInteractor: MerchantDisplayTypeInteractor,
    cartModificationInteractorFactory: CartModificationInteractorFactory,
    private val deliveryLocationRevampInteractor: DeliveryLocationRevampInteractor,
    private val welleLorRevampInteractor: WelleLorRevampInteractor,
    private val sessionInteractor: SessionInteractor,
    private val storiesInteractor: StoriesInteractor,
    private val deliveryLocationNotDefinedDelegate: DeliveryLocationNotDefinedDelegate,
    private val taldeMexMapper: TaldeMexMapper,
    private val cartButtonStateMapper: CartButtonStateMapper,
    private val currentOrdersViewStateMapper: CurrentOrdersViewStateMapper,
    private val serviceRestrictionAlertManager: ServiceRestrictionAlertManager,
    private val blockLoader: BlockLoader,
    private val errorHandler: ErrorHandler,
    private val stateHandler: TaldeMexStateHandler,
    private val payNowUiCallback: PayNowUiCallback,
    private val payNowDelegate: PayNowDelegate,
    private val payNowManager: PayNowManager,
    private val itemPositionedTrackerDelegate: ItemPositionedTrackerDelegate,
    payNowService: PayNowService,
    private val addToCartDelegate: AddToCartDelegate,
    private val regularProductLoadingDelegate: RegularProductLoadingDelegate,
    private val filtersMemoryStore: CatalogFiltersMemoryStore,
    private val appScreen: AppScreen,
    private val source: CatalogSource,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val promoBannerInteractor: PromoBannerInteractor,
    private val uiLocalizator: UiLocalizator,
    private val onboardingDataInteractor: OnboardingDataInteractor,
    private val navigationDestinationHandlerDelegate: NavigationDestinationHandlerDelegate,
    private val bottomBarInteractor: BottomBarInteractor,
    containerBackgroundData: ContainerBackgroundData,
    private val vibrationService: VibrationService,
    private val loyaltyInfoCache: LoyaltyInfoCache,
    private val screenMetricsTracer: ScreenMetricsTracer,
    private val navigationSourceCache: NavigationSourceCache
) : ViewModel(),
    TaldeMexActions,
    PayNowUiCallback,
    CatalogItemCallback {

    // Last defined location seen, set before any observer that reads it with !! is started; stays
    // null until a defined location arrives.
    private var currentCatalog: DeliveryLocation.Defined? = null

    // State is owned by stateHandler; this class only pushes changes into it and never builds the
    // state itself.
    private val screenState = stateHandler.state

    val screenStateFlow
        get() = screenState

    // One-off events for the screen; with BUFFERED capacity, send suspends only when the buffer is
    // full, so events sent before the screen collects are kept rather than dropped.
    private val actionChannel = Channel<TaldeMexEvent>(Channel.BUFFERED)

    // receiveAsFlow hands each event to a single collector, so a second collector would split
    // events rather than see all of them.
    val actionFlow = actionChannel.receiveAsFlow()

    // Holds the running location observer so a retry can cancel it before starting a new one.
    private var locationJob: Job? = null

    // updateContentSubscriptionsScope carries only the combined content collector,
    // subscriptionsScope the per-location observers, and contentRequestScope the single current
    // block load, refresh or next-page request.
    private val updateContentSubscriptionsScope: CloseableCoroutineScope by closeableCoroutineScope()
    private val subscriptionsScope: CloseableCoroutineScope by closeableCoroutineScope()
    private val contentRequestScope: CloseableCoroutineScope by closeableCoroutineScope()

    private val screenEvents = flow<Unit> {
    }

    // Built on first access with viewModelScope; NONE mode does no locking, so it must be first
    // touched from one thread, which happens here during init when it is passed to
    // addToCartDelegate.
    private val cartInteractor: CartModificationInteractor by lazy(LazyThreadSafetyMode.NONE) {
        cartModificationInteractorFactory.create(viewModelScope)
    }

    val sourceHolder
        get() = source

    // Order matters here: the container background and pay-now pieces are set up before
    // observeDeliveryLocation starts loading content.
    init {
        stateHandler.setContainerBackground(containerBackgroundData.background)
        payNowDelegate.attach(viewModelScope)
        payNowService.start()
        payNowManager.initialize()
        // The delegate records HOME as its own cart source, while a product added through the
        // options callback navigates with BOTTOM_SHEET_HOME as the source.
        addToCartDelegate.init(
            viewModelScope, CartSource.KnownCartSource.HOME,
            addToCartCallback = { productOptionsData ->
                coordinator.execute(TaldeMexNavigation.Action.ProductAddedToCart(productOptionsData, CartSource.KnownCartSource.BOTTOM_SHEET_HOME))
            }, cartInteractor
        )
        // drop(1) skips the first emitted WelleLor value, so only later changes clear the stored
        // filters; a failure here is only logged and ends this observer.
        welleLorRevampInteractor
            .observeWelleLor()
            .drop(1)
            .onEach {
                filtersMemoryStore.reset()
            }
            .catch { error ->
                logError(error)
            }
            .launchIn(viewModelScope)
        // Each listing view reported by the regular product loader is sent to analytics.
        viewModelScope.launch {
            regularProductLoadingDelegate.observe {
                AnalyticsManager.trackListingViewed(it)
            }
        }
        // Starts the location-driven flow that eventually calls setupCatalog.
        observeDeliveryLocation()
        viewModelScope.launch {
            screenEvents.collect {
            }
        }
        viewModelScope.launch {
            bottomBarInteractor.observeEvents().collect {
            }
        }
    }

    // Every failure is logged first; cancellation, which happens whenever a scope is closed to
    // restart work, is then ignored so it never shows an error screen.
    private fun reportLoadError(e: Throwable) {
        Logger.e(e)
        // For example, an IOException from a block load shows the NoConnection state, while an
        // IllegalStateException shows Unknown.
        when (e) {
            is IOException -> showErrorState(ContentState.NoConnection)
            is CancellationException -> {}
            else -> showErrorState(ContentState.Unknown)
        }
    }

    // Stops the screen metrics trace before showing the error, and always pairs the error with a
    // RetryAction, which onErrorButtonClicked handles.
    private fun showErrorState(errorType: ContentState) {
        screenMetricsTracer.cancel()
        stateHandler.showError(
            ErrorViewState(
                contentState = errorType,
                buttonAction = ErrorAction.RetryAction()
            )
        )
        trackErrorShown(errorType, appScreen)
    }

    // Clearing the store's filters makes the filter flows emit, which reloads the catalog through
    // observeDeliveryLocation and observeFilters.
    override fun onFiltersCleared() {
        AnalyticsManager.trackClearAllFiltersTapped(appScreen)
        filtersMemoryStore.clearFilters()
    }

    // Failures are passed to errorHandler rather than shown as a full-screen error.
    override fun onProductFavoriteToggled(productId: String, isFavorite: Boolean, analytics: ProductDetailsAnalytics?) {
        launchSafely(
            block = {
                fetchFavorite(productId, isFavorite, analytics)
            },
            onError = {
                onProductFavoriteError(it)
            }
        )
    }

    override fun onPayNowSubmitted() {
        payNowManager.onPayNowSubmitted()
    }

    override fun onCatalogCacheOpened(cacheId: String) {
        coordinator.execute(TaldeMexNavigation.Action.ClearCache(cacheId))
    }

    override fun onMerchantFavoriteToggled(merchantId: String, merchantName: String, isFav: Boolean) {
        launchSafely(
            block = {
                fetchMerchantFavorite(merchantId, merchantName, isFav)
            },
            onError = {
                onMerchantFavoriteError(it)
            }
        )
    }

    // RetryAction comes from showErrorState; DismissAction is the button of the
    // location-not-defined error built in observeDeliveryLocation.
    override fun onErrorButtonClicked(errorButtonAction: ErrorAction) {
        when (errorButtonAction) {
            is ErrorAction.RetryAction -> {
                // Shows loading, waits 500 ms, then restarts the location observer, which cancels
                // the previous locationJob itself.
                launchSafely(
                    block = {
                        stateHandler.showLoading()
                        delay(500L)
                        observeDeliveryLocation()
                    }
                )
            }
            is ErrorAction.DismissAction -> {
                // Opens address selection with the change-address request key so the result can be
                // matched to this request.
                AnalyticsManager.trackSelectAddressTapped(appScreen)
                coordinator.execute(TaldeMexNavigation.Action.SelectDeliveryAddress(changeAddressRequestKey()))
            }
        }
    }

    // Clears stories under the same "main catalog stories" key used by setupCatalog, onCleared and
    // the stories parameters in observeCatalogAndFilters; a different key here would leave those
    // stories in place.
    fun refreshCatalog() {
        storiesInteractor.clearStories("main catalog stories")
        stateHandler.reset()
    }

    fun onLeaveCatalog() {
        coordinator.execute(TaldeMexNavigation.Action.CloseClicked())
    }

    override fun dismiss() {
        payNowUiCallback.dismiss()
    }

    override fun onLocationChangeRequested() {
        AnalyticsManager.trackLocationChangeTapped(appScreen)
        coordinator.execute(TaldeMexNavigation.Action.RefreshRequested())
    }

    // Only ChangeAddressNotification is handled; any other type throws IllegalStateException
    // through error().
    override fun onNotificationActionFirst(notification: NotificationViewState) {
        when (notification) {
            is ChangeAddressNotification -> {
                // Requires currentCatalog to be set, which only happens after a defined location
                // has been received; before that the !! throws.
                AnalyticsManager.trackChangeAddressNotificationTapped(currentCatalog!!, appScreen)
                coordinator.execute(TaldeMexNavigation.Action.SelectDeliveryAddress(changeAddressRequestKey(), currentCatalog))
            }

            else -> error("Action handling for notification ${notification::class.java.canonicalName} not implemented!")
        }
    }

    // Same rule as the first action: other notification types throw.
    override fun onNotificationActionSecond(notification: NotificationViewState) {
        when (notification) {
            is ChangeAddressNotification -> {
                // Analytics is tracked before closing the notification, so it is recorded even if
                // closing fails.
                launchSafely(
                    block = {
                        AnalyticsManager.trackFarLocationNotificationClosed()
                        catalogNotificationsInteractor.closeNotification()
                    },
                    onError = {
                        onSecondNotificationError(it)
                    }
                )
            }

            else -> error("Handling for second action for notification ${notification::class.java.canonicalName} not implemented!")
        }
    }

    override fun onFilterRemoved(id: String) {
        AnalyticsManager.trackRemoveFilterTapped(appScreen)
        filtersMemoryStore.removeFilter(id)
    }

    override fun setOnRateListener(context: PayNowContext.Rate) {
        payNowUiCallback.setOnRateListener(context)
    }

    override fun setOnReviewListener(context: PayNowContext.Review) {
        payNowUiCallback.setOnReviewListener(context)
    }

    override fun onScreenMetricsStarted() {
        screenMetricsTracer.start()
    }

    // Header navigation opens the block; a layout switch changes the merchant display type, which
    // the combined content flow then picks up.
    override fun onItemActionSelected(action: CatalogHeaderAction) = when (action) {
        is CatalogHeaderAction.Navigate -> {
            coordinator.execute(TaldeMexNavigation.Action.OpenBlock(action.action))
        }

        is CatalogHeaderAction.ChangeLayout -> {
            updateDisplayType(action.density)
        }
    }

    override fun onAnalyticsTracked(analyticsPayload: AnalyticsPayload) {
        AnalyticsEvents.trackPayload(analyticsPayload)
        AnalyticsEvents.trackScreenPayload(appScreen, analyticsPayload)
        AnalyticsManager.trackBlockEvent(appScreen, analyticsPayload)
    }

    // Records that loyalty is reached from HOME before navigating, so the loyalty screen can read
    // its source.
    override fun onLoyaltyOpened() {
        navigationSourceCache.put(
            NavigationSource.Screen(AppScreen.HOME),
            NavigationSource.Screen(AppScreen.LOYALTY_SCREEN)
        )
        coordinator.execute(TaldeMexNavigation.Action.OpenLoyalty())
        AnalyticsManager.trackLoyaltyOpened(loyaltyInfoCache.loyaltyInfo)
    }

    override fun showError(taskId: String) {
        payNowUiCallback.showError(taskId)
    }

    override fun showMessage(orderId: String) {
        payNowUiCallback.showMessage(orderId)
    }

    // Analytics and vibration happen before the cart call, so both occur even when adding fails
    // and errorHandler is called.
    override fun onAddToCartRequested(productId: String, productName: String) {
        AnalyticsManager.trackAddToCartTapped(productId, productName)
        vibrationService.vibrate()
        launchSafely(
            block = {
                cartInteractor.addProduct(productId)
            },
            onError = {
                onAddToCartError(it)
            }
        )
    }

    override fun showOrder(payNowContext: PayNowContext) {
        payNowUiCallback.showOrder(payNowContext)
    }

    override fun onItemPositioned(item: MerchantModel) {
        itemPositionedTrackerDelegate.onItemPositioned(item)
    }

    // Order-again is handled here; every other action goes to the destination handler and then
    // opens as a block.
    override fun onCatalogActionSelected(action: NavigationAction.Action) {
        if (action is NavigationAction.Action.OrderAgain) {
            // Vibration and opening the cart only happen after repeatOrder returns; if it throws,
            // neither happens and the error goes to errorHandler.
            launchSafely(
                block = {
                    cartInteractor.repeatOrder(action.selectedItems, action.merchantId, CartSource.KnownCartSource.HOME)
                    vibrationService.vibrate()
                    coordinator.execute(TaldeMexNavigation.Action.OpenCart())
                },
                onError = {
                    onActionError(it)
                }
            )
        } else {
            navigationDestinationHandlerDelegate.handle(action)
            coordinator.execute(TaldeMexNavigation.Action.OpenBlock(action))
        }
    }

    override fun onMoreInfoRequested() {
        AnalyticsManager.trackMoreInfoTapped(appScreen, null, null)
        coordinator.execute(TaldeMexNavigation.Action.DismissRequested())
    }

    override fun showRating(context: PayNowContext) {
        payNowUiCallback.showRating(context)
    }

    override fun onPayNowCancelled() {
        payNowManager.onPayNowCancelled()
    }

    // Tracking runs only when shouldTrack is true; the add itself, including options and animation
    // data, is always passed to addToCartDelegate.
    override fun onAddToCartWithOptions(productId: String, merchantId: String, addToCartData: AddToCartData?, analyticsData: SearchAnalyticsData, animationData: AddToCartAnimationData?, cartButtonPosition: PointF, productAnalytics: ProductDetailsAnalytics?, shouldTrack: Boolean) {
        if (shouldTrack) {
            AnalyticsManager.trackProductCardAddToCart(productId, productAnalytics?.screenName ?: "")
        }
        addToCartDelegate.addToCart(
            productId,
            merchantId,
            addToCartData,
            analyticsData,
            animationData,
            cartButtonPosition,
            productAnalytics
        )
    }

    override fun showProduct(orderType: OrderType) {
        payNowUiCallback.showProduct(orderType)
    }

    override fun onCleared() {
        super.onCleared()
        storiesInteractor.clearStories("main catalog stories")
    }

    // Loads the next page in contentRequestScope, which it closes first, so it replaces any load
    // or refresh still running there; failures are only logged and the current content stays.
    override fun onLocationDataReceived(data: BlockData) {
        contentRequestScope.close()
        launchSafely(
            block = { blockLoader.loadNextPage(data) },
            overlay = contentRequestScope,
            onError = {
                logError(it)
            }
        )
    }

    override fun showLoading() {
        payNowUiCallback.showLoading()
    }

    override fun onCartClicked() {
        AnalyticsManager.trackCartClicked(appScreen)
        coordinator.execute(TaldeMexNavigation.Action.OpenCart())
    }

    override fun onCatalogItemAction(id: String, action: NavigationAction.Action.ShowBlock) {
        catalogContentMemoryStore.save(id, action.block)
        coordinator.execute(TaldeMexNavigation.Action.OpenBlockContent(id, action.title))
    }

    override fun hideLoading() {
        payNowUiCallback.hideLoading()
    }

    override fun onScreenClosed() {
        AnalyticsManager.trackScreenClosed()
    }

    // Refreshes blocks in the shared request scope; unlike an initial load, a failure only sets
    // the loading status to ERROR instead of showing the full error screen.
    override fun onAppStatusChanged(force: Boolean) {
        contentRequestScope.close()
        launchSafely(
            block = {
                blockLoader.refresh(force) },
            overlay = contentRequestScope,
            onError = {
                onStateError(it)
            }
        )
    }

    private fun onSecondNotificationError(error: Throwable) {
        errorHandler.handle(error)
    }

    private fun onAddToCartError(error: Throwable) {
        errorHandler.handle(error)
    }

    private fun onActionError(error: Throwable) {
        errorHandler.handle(error)
    }

    private fun onStateError(error: Throwable) {
        Logger.e(error)
        stateHandler.setLoadingStatus(LoadingStatus.ERROR)
    }

    private fun onDisplayTypeError(error: Throwable) {
        errorHandler.handle(error)
    }

    // Maps density to display type one to one, for example COMPACT to MerchantDisplayType.COMPACT;
    // the stored value returns through observeDisplayType in the combined content flow.
    private fun updateDisplayType(density: LayoutDensity) {
        AnalyticsEvents.trackLayoutChanged(density, appScreen)
        launchSafely(
            block = {
                val display = when (density) {
                    LayoutDensity.LARGE -> MerchantDisplayType.LARGE
                    LayoutDensity.COMPACT -> MerchantDisplayType.COMPACT
                }
                merchantDisplayTypeInteractor.setDisplayType(display)
            },
            onError = {
                onDisplayTypeError(it)
            }
        )
    }

    // Runs in subscriptionsScope, so it restarts with each setupCatalog; Restricted is watched
    // only for the CATALOG place.
    private fun observeServiceRestrictionAlerts() {
        launchSafely(
            block = {
                serviceRestrictionAlertManager.observe(
                    ServiceRestriction.Unavailable,
                    ServiceRestriction.Restricted(RestrictionPlace.CATALOG)
                ) {
                    when (it) {
                        is ServiceRestriction.Restricted -> coordinator.execute(TaldeMexNavigation.Action.ShowServiceRestricted())
                        is ServiceRestriction.Unavailable -> coordinator.execute(TaldeMexNavigation.Action.ShowServiceUnavailable())
                    }
                }
            },
            overlay = subscriptionsScope
        )
    }

    // Relies on currentCatalog already being set, which holds because it is only started from
    // setupCatalog after observeDeliveryLocation assigns it.
    private fun observeFilters() {
        filtersMemoryStore.observeFilterChanges()
            .onEach { filters ->
                stateHandler.setFiltersApplied(filters.isActive)
                startContentSubscriptions(currentCatalog!!, filters)
            }
            .catchErrors(::reportLoadError)
            .launchIn(subscriptionsScope)
    }

    // Each cart emission is mapped into the cart button state; errors here reach reportLoadError
    // and can show the full error screen.
    private fun observeCartItems() {
        cartInteractor.observeCart()
            .onEach { items ->
                stateHandler.setCartButtonState(cartButtonStateMapper.map(CartButtonInput.Items(items)))
            }
            .catchErrors(::reportLoadError)
            .launchIn(subscriptionsScope)
    }

    // Only pay-now states of the current-orders input type pass the filter; other states are
    // ignored.
    private fun observeCurrentOrders() {
        payNowDelegate.state
            .filterIsInstance<CurrentOrdersViewStateMapper.Input>()
            .onEach { orders ->
                stateHandler.setCurrentOrders(currentOrdersViewStateMapper.map(orders))
            }
            .catchErrors(::reportLoadError)
            .launchIn(subscriptionsScope)
    }

    // Each content update switches to its location: the old content collector is closed, the
    // location is stored, blocks are reloaded with the current filters and the content collector
    // is started again.
    private fun observeSelectedLocation() {
        catalogContentUpdatesInteractor.observeContentUpdates()
            .onEach {
                updateContentSubscriptionsScope.close()
                currentCatalog = it.deliveryLocation
                startContentSubscriptions(it.deliveryLocation, filtersMemoryStore.getFilters().value)
                observeCatalogAndFilters()
            }
            .catchErrors(::reportLoadError)
            .launchIn(subscriptionsScope)
    }

    // Because filters are part of combine, any filter change as well as any location change runs
    // this body again, and with it setupCatalog for a defined location.
    private fun observeDeliveryLocation() {
        // Cancelling first keeps a retry from leaving two location observers running.
        locationJob?.cancel()
        locationJob = combine(deliveryLocationRevampInteractor.observeDeliveryLocation(), filtersMemoryStore.getFilters(), ::Pair)
            .onEach { (location, filters) ->
                if (location !is DeliveryLocation.Defined) {
                    // The first lambda shows the location-not-defined error with a DismissAction;
                    // the second opens address selection and returns the request key it used.
                    deliveryLocationNotDefinedDelegate.handle(
                        {
                            stateHandler.showError(
                                ErrorViewState(
                                    contentState = ContentState.LocationNotDefined,
                                    buttonAction = ErrorAction.DismissAction()
                                )
                            )
                        },
                        {
                            val requestKey = locationNotDefinedRequestKey()
                            coordinator.execute(TaldeMexNavigation.Action.SelectDeliveryAddress(requestKey))
                            requestKey
                        }
                    )
                    // Nothing else runs for an undefined location, so currentCatalog keeps its
                    // previous value.
                    return@onEach
                }
                screenMetricsTracer.onLocationResolved()
                // Must be assigned before setupCatalog, because observeFilters and the
                // notification handlers read it with !!.
                currentCatalog = location
                // A null filters value counts as no filters applied.
                stateHandler.setFiltersApplied(filters != null && filters.isActive)
                stateHandler.onDeliveryLocationDefined()
                setupCatalog(location, filters)
                val onboardingData = onboardingDataInteractor.getOnboardingData()
                // Suspends only if the channel buffer is full; the onboarding event is sent after
                // every defined-location emission, not just the first.
                actionChannel.send(TaldeMexEvent.ShowOnboarding(onboardingData))
            }
            .retryWhen { cause, _ ->
                logError(cause)
                // Returning false means no retry: the cause is logged and then continues
                // downstream to catchErrors, which shows the error state.
                false
            }
            .catchErrors(::reportLoadError)
            .launchIn(viewModelScope)
    }

    private fun logError(error: Throwable) {
        Logger.e(error)
    }

    private fun onProductFavoriteError(error: Throwable) {
        errorHandler.handle(error)
    }

    private fun onMerchantFavoriteError(error: Throwable) {
        errorHandler.handle(error)
    }

    private suspend fun fetchFavorite(id: String, isFav: Boolean, analytics: ProductDetailsAnalytics?) {
        favoritesInteractor.toggleProductFavorite(id, isFav, analytics)
    }

    private suspend fun fetchMerchantFavorite(merchantId: String, merchantName: String, isFav: Boolean) {
        favoritesInteractor.toggleMerchantFavorite(merchantId, merchantName, isFav)
    }

    // Reads only the first authorization status from the Rx source; an error in that source is
    // logged.
    private suspend fun getAuthorizationStatus() =
        sessionInteractor.observeAuthorizationStatus()
            .asFlow()
            .catch { logError(it) }
            .first()

    // Closing both scopes first ends the previous location's observers and content collector
    // before the new ones are started in the same scopes.
    private fun setupCatalog(location: DeliveryLocation.Defined, filters: CatalogFilters?) {
        subscriptionsScope.close()
        updateContentSubscriptionsScope.close()
        storiesInteractor.clearStories("main catalog stories")
        // Started before the first load so the blocks emitted by that load are collected.
        observeCatalogAndFilters()
        observeSelectedLocation()
        observeFilters()
        startContentSubscriptions(location, filters)
        observeCurrentOrders()
        observeCartItems()
        observeServiceRestrictionAlerts()
    }

    private fun observeCatalogAndFilters() {
        // The flows are passed in the same order as the Container constructor parameters; the two
        // favorite id sets share a type, so swapping them would still compile but mix merchant and
        // product ids.
        combineFlows(
            blockLoader.observeBlocks(),
            favoritesInteractor.observeFavoriteMerchantIds(),
            favoritesInteractor.observeFavoriteProductIds(),
            merchantDisplayTypeInteractor.observeDisplayType(),
            catalogNotificationsInteractor.observeNotifications(includeLocationNotifications = true),
            welleLorRevampInteractor.observeWelleLor(),
            cartInteractor.observeCart(),
            promoBannerInteractor.observePromoBanner(),
            ::Container
        ).onEach { container ->
            AnalyticsEvents.trackNotificationsShown(container.notifications)
            // For example, items [A, placeholder, B] with a promo banner P become [A, P, B]; with
            // no banner the placeholder item is kept as it is.
            val blocks = container.blocksResult.blocks
            // The placeholder block is replaced by the promo banner when there is one
            val items = blocks.items.map { item ->
                if (item.block is C3PlaceholderBlock) {
                    val promoBanner = container.promoBanner
                    if (promoBanner != null) BlockLoader.BlockItem(promoBanner) else item
                } else {
                    item
                }
            }
            // Only the items are replaced; nextPageKey and hasNextPage are carried over so paging
            // continues from the same place.
            val blocksResult = container.blocksResult.copy(
                blocks = BlockLoader.Blocks(items, blocks.nextPageKey, blocks.hasNextPage)
            )
            screenMetricsTracer.onContentReady()
            // Filters are passed to the mapper only when active, otherwise null.
            val filters = filtersMemoryStore.getFilters().value?.takeIf { it.isActive }
            // Runs for every combined emission, so the authorization status is read again each
            // time content changes.
            val storiesParams = TaldeMexMapper.StoriesParams(
                "main catalog stories",
                getAuthorizationStatus() == AuthorizationStatus.AUTHORIZED
            )
            stateHandler.setContent(
                taldeMexMapper.map(
                    TaldeMexMapper.Input(
                        blocksResult,
                        container.favoriteProductIds,
                        container.favoriteMerchantIds,
                        container.cartItems,
                        container.notifications,
                        container.merchantDisplayType,
                        filters,
                        container.welleLor.id,
                        storiesParams
                    )
                )
            )
        }.catchErrors(::reportLoadError)
            .launchIn(updateContentSubscriptionsScope)
    }

    // Shows loading and loads catalog blocks for the location address and filters; results arrive
    // through blockLoader.observeBlocks in the combined content flow, not from this call.
    private fun startContentSubscriptions(location: DeliveryLocation.Defined, filters: CatalogFilters?) {
        // Closing the request scope first means a newer load replaces any pending next-page or
        // refresh request.
        contentRequestScope.close()
        launchSafely(
            block = {
                stateHandler.showLoading()
                blockLoader.load(BlockRequest.Catalog(location.address, filters))
            },
            overlay = contentRequestScope,
            onError = {
                onStartSubscriptionError(it)
            }
        )
    }

    private fun onStartSubscriptionError(error: Throwable) {
        reportLoadError(error)
    }

    private companion object

    // Field order matches the flow order given to combineFlows in observeCatalogAndFilters, since
    // ::Container receives the values positionally.
    private data class Container(
        val blocksResult: BlockLoader.Result,
        val favoriteMerchantIds: Set<String>,
        val favoriteProductIds: Set<String>,
        val merchantDisplayType: MerchantDisplayType,
        val notifications: List<NotificationViewState>,
        val welleLor: WelleLor,
        val cartItems: CartProductQuantities,
        val promoBanner: PromoBannerBlock?
    )
}
