/*
 * A ViewModel for a merchant details screen. It follows the delivery location and, for each saved
 * location, loads the merchant's block pages for that region and the current language. It then
 * combines those blocks with favorites, notifications, the merchant cart, WelleLor data and mobile
 * settings into content, cart button and alsalor state, all pushed to stateHandler. Content
 * updates reload the same way but restart only the combined subscription. UI callbacks navigate
 * through the coordinator, change favorites or the cart, or page content through blockLoader, and
 * report analytics as they go. Three closable scopes keep content requests, the combined content
 * subscription, and the orders and updates subscriptions apart, so each can be restarted alone.
 */
package merchantdetails

import android.graphics.PointF
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action3.BlockData
import app.addtocart.AddToCartDelegate
import com.ixbevex.analytics.Analytics
import app.analytics.errors.trackErrorShown
import app.analytics.events.blockShown
import app.analytics.events.cartClicked
import app.analytics.events.deliveryInfoClicked
import app.analytics.events.merchantHeaderShown
import app.analytics.events.merchantInfoOpened
import app.analytics.events.merchantScreenOpened
import app.analytics.events.merchantSearchOpened
import app.analytics.events.notificationActionClicked
import app.analytics.events.notificationSecondActionClicked
import app.analytics.events.productAddClicked
import app.analytics.events.productClicked
import app.analytics.events.productsAlsalorShown
import app.analytics.events.promoCodeCopied
import app.analytics.events.ratingInfoClicked
import app.analytics.events.regularProductsLoaded
import app.analytics.events.selectAddressClicked
import app.analytics.events.subscriptionAlsalorShown
import app.analytics.events.alsalorClicked
import app.blocks.BlockContent
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartSource.KnownCartSource
import app.cart2.MerchantCartSummary
import cartbutton.CartActionCallback
import app.cart.usecase.CartButtonStateMapper
import app.loyalty.CartButtonRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PageRequest
import app.catalog.blocks.ProductMeta
import app.catalog.content.CatalogNotificationsInteractor
import app.delivery4.DeliveryLocationMonitor
import app.catalog.markers.BlockLoader
import app.catalog3.DeliveryLocationGuard
import app.catalog3.ProductListLoader
import app.catalog3.ScreenActionHandler
import app.catalog3.combine11
import app.catalog3.createDeliveryLocationRequestKey
import app.catalog3.deliveryLocationRequestKey
import app.catalog3.logBlockPayload
import app.catalog3.trackBlockPayload
import app.catalog3.trackDisplayTypeSwitch
import app.catalog3.trackNotifications
import app.charts.model.AddToCartAnimationData
import app.charts.model.ClickEvent
import app.charts.model.HeaderAction
import app.charts.model.PagingState
import app.content.ContentStateSource
import app.core.args.ToastPresenter
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.coroutines.catchErrors
import app.coroutines.launchCatching
import app.crashreporting.Logger as CrashLogger
import app.dalnevo.preview.InteractionHolder
import app.deliveryfee.AlsalorViewState
import app.async.Loader
import app.di.modules.RateOrderView
import app.di.modules.ScreenBinding
import com.ixbevex.analytics.events.ErrorType
import app.items.TrackedItem
import com.ixbevex.core.model.data.locale.LocaleManager
import app.availability.LocationSelection.SavedLocation
import app.home.merchant.DeliveryUpsellViewModel
import app.home.merchant.MerchantHomeUseCase
import app.ui.promo.MerchantDisplayType
import app.merchant.header.MerchantHeader
import app.merchant.screen.MerchantDisplayTypeInteractor
import com.ixbevex.coreentity.entity.AnalyticsData
import app.merchant2.ChangesPayload
import app.search3.ContentCache
import app.merchantdetails.navigation.MerchantDetailsDestination.MerchantArgs
import app.customizable.NavigationAction
import app.metrics.ScreenMetricsTracerApi
import app.notifications.DeliveryAddressNotification
import app.offline.OfflineSyncSession
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import app.order.provider.BelsaRenLoader
import app.paynow.service.PayNowServiceApi
import app.paynow2.PayNowPresenter
import app.presenter.creator.PresenterCreator
import app.data.holder.PromoData
import app.promo.PromoDataHolder
import app.push3.NotificationViewState
import app.push4.AppNotification
import app.repository3.FavoritesRepository
import app.resources.R
import app.route.AppScreen
import search3.SearchTarget
import schedule.Synchronizer
import app.tracking3.ItemDisplayedListener
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import app.ui.ViewModelFactory
import ui.error.ErrorAction
import ui.error.ErrorViewState
import app.ui.switcher.LayoutDensity
import app.alsalor.cache.AlsalorDataHolder
import app.alsalor.data.AlsalorData
import vibration.VibrationService
import com.ixbevex.catalogcompose.ui.screen.merchantdetails.utils.MerchantDetailsPageLoaderAdapter
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.settings.MobileSettings
import app.ui.compose.closableScope
import java.io.IOException
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import com.ixbevex.toyou.android.ui.screens.main.PendingAction

/**
 * Implements RateOrderView by delegating every member to payNowUiCallback. Constructor parameters
 * without val, such as localeManager, payNowService and crashTracker, are used only during
 * construction.
 */
class MerchantDetailsViewModel(
    localeManager: LocaleManager,
    private val args: MerchantArgs,
    private val catalogContentMemoryStore: ContentCache,
    cartModificationInteractorFactory: CartModificationInteractorFactory,
    private val catalogNotificationsInteractor: CatalogNotificationsInteractor,
    private val catalogContentUpdatesInteractor: DeliveryLocationMonitor,
    private val favoritesInteractor: FavoritesRepository,
    private val welleLorRevampInteractor: WelleLorInteractor,
    private val deliveryLocationRevampInteractor: Loader,
    private val merchantDisplayTypeInteractor: MerchantDisplayTypeInteractor,
    private val revampMobileSettingsInteractor: Synchronizer,
    private val deliveryLocationNotDefinedDelegate: DeliveryLocationGuard,
    private val cartButtonStateMapper: CartButtonStateMapper,
    private val currentOrdersViewStateMapper: BelsaRenLoader,
    private val merchantDetailsMapper: MerchantHomeUseCase,
    private val alsalorMapper: DeliveryUpsellViewModel,
    private val errorHandler: ErrorHandler,
    private val notificationManager: OfflineSyncSession,
    private val clipboardManager: ToastPresenter,
    private val resourceManager: StringResolver,
    private val promoDataCache: PromoDataHolder,
    private val alsalorDataCache: AlsalorDataHolder,
    private val blockLoader: BlockLoader,
    private val stateHandler: ViewModelProvider,
    private val payNowUiCallback: RateOrderView,
    private val payNowDelegate: ScreenBinding,
    private val payNowManager: PayNowPresenter,
    private val itemPositionedTrackerDelegate: ItemDisplayedListener,
    payNowService: PayNowServiceApi,
    private val addToCartDelegate: AddToCartDelegate,
    private val regularProductLoadingDelegate: ProductListLoader,
    val source: ContentStateSource,
    crashTracker: CrashLogger,
    private val appScreen: AppScreen,
    private val savedStateHandle: SavedStateHandle,
    private val navigationSourceStateDelegate: PresenterCreator,
    private val navigationDestinationHandlerDelegate: ScreenActionHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val vibrationService: VibrationService,
    private val screenMetricsTracer: ScreenMetricsTracerApi
) : ViewModel(), Actions, RateOrderView by payNowUiCallback, CartActionCallback {

    // The last SavedLocation taken from the location flow or a content update. It stays null until
    // the first saved location arrives, and onLanguageSwitch and onNotificationAction read it with
    // a non-null assertion.
    private var loadedState: SavedLocation? = null
    // Replaced on every combined content emission; stays null until the first one, and
    // onDeliveryInfoClick, onMerchantInfoClick and onRatingClick assert it is non-null.
    private var merchant: Merchant? = null
    // Taken from the combined content emission and passed to merchant info navigation together
    // with merchant.
    private var mobileSettings: MobileSettings? = null
    // The running location collector; observeBlockActions cancels it before starting a new one, so
    // a retry never leaves two location collectors alive.
    private var locationJob: Job? = null

    // Set once the opening of the merchant screen has been reported to analytics
    private var isPendingAction = false

    // The screen state held by stateHandler, exposed for the UI to observe.
    val stateSnapshot = stateHandler.state
    // The language used for every block request (initial load, load more and reload). It starts
    // from the locale manager and onLanguageSwitch flips it to its other value.
    private var orderFilter = localeManager.language

    // Holds only the combined merchant-state collector. reloadMerchantDetails and
    // observeContentUpdates close it before starting a new one, so only one combined collector
    // runs at a time.
    private val updateContentSubscriptionsScope by closableScope()
    // Holds the current-orders and content-update collectors; reloadMerchantDetails closes it and
    // relaunches both for each new saved location.
    private val subscriptionsScope by closableScope()
    // Holds at most one block request; load, loadMore and reload each close it before launching,
    // so a newer request replaces any request still in flight.
    private val contentRequestScope by closableScope()

    // A cold flow: every collection calls sync once and emits its single result, so each restart
    // of observeMerchantState fetches settings again.
    private val settingsFlow = flow { emit(revampMobileSettingsInteractor.sync()) }
    // Created on first access, bound to viewModelScope, with no locking. The init block already
    // touches it when attaching the add-to-cart delegate, so it exists from construction onward.
    private val cartInteractorLazy = lazy(LazyThreadSafetyMode.NONE) {
        cartModificationInteractorFactory.create(viewModelScope)
    }
    private val cartInteractor get() = cartInteractorLazy.value

    // Order matters here. The pay-now delegate is bound and started, add-to-cart is attached and
    // product names are requested before the location collector starts. Only that collector leads
    // to merchant content loading.
    init {
        crashTracker.log("Merchant details, merchantId = ${args.merchantId}")
        payNowDelegate.bind(viewModelScope)
        payNowService.prefetch()
        payNowManager.start()
        // The callback opens the product options dialog with the bottom-sheet cart source. Screen
        // add-to-cart actions themselves are attributed to MERCHANT_DETAILS.
        addToCartDelegate.attach(viewModelScope, KnownCartSource.MERCHANT_DETAILS, { productOptionsData ->
            coordinator.execute(
                NavigationAction.OpenProductOptionsDialog(
                    productOptionsData,
                    KnownCartSource.BOTTOM_SHEET_MERCHANT_DETAILS
                )
            )
        }, cartInteractor)
        // Runs in viewModelScope alongside the location collector and only reports the loaded
        // names to analytics.
        viewModelScope.launch {
            regularProductLoadingDelegate.loadProductNames { list -> Analytics.regularProductsLoaded(list) }
        }
        observeBlockActions()
    }

    // Collects delivery locations for the whole ViewModel lifetime. A SavedLocation triggers a
    // full reload for that location. Any other location hands control to the guard with two
    // callbacks: one shows a NoAddress error offering address selection, the other opens the
    // address picker with a fresh request key and returns that key. Failures go to handleError.
    private fun observeBlockActions() {
        locationJob?.cancel()
        locationJob = deliveryLocationRevampInteractor.deliveryLocation()
            .onEach { location ->
                if (location is SavedLocation) {
                    // A new trace starts for each saved location, so each reload is measured from
                    // here until content loads or an error is shown.
                    screenMetricsTracer.startTrace()
                    loadedState = location
                    reloadMerchantDetails(location)
                } else {
                    deliveryLocationNotDefinedDelegate.awaitDeliveryLocation(
                        {
                            stateHandler.setError(
                                ErrorViewState(
                                    errorType = ErrorType.NoAddress,
                                    action = ErrorAction.SelectAddress()
                                )
                            )
                        },
                        {
                            val requestKey = createDeliveryLocationRequestKey()
                            coordinator.execute(NavigationAction.OpenDeliveryAddress(requestKey))
                            requestKey
                        }
                    )
                }
            }
            .catch { error -> handleError(error) }
            .catchErrors(::handleError)
            .launchIn(viewModelScope)
    }

    // Sorts failures into screen errors. An IOException shows NoConnection, and any other
    // non-cancellation error shows Unknown. A CancellationException, such as one raised when a
    // scope is closed during a restart, is only logged, so restarting never flashes an error
    // screen.
    private fun handleError(error: Throwable) {
        Timber.e(error)
        if (error is IOException) {
            showError(ErrorType.NoConnection)
        } else if (error !is CancellationException) {
            showError(ErrorType.Unknown)
        }
    }

    // Marks the metrics trace as failed, then shows a full-screen error titled with the merchant
    // name that offers Retry, and reports the error type for this screen.
    private fun showError(errorType: ErrorType) {
        screenMetricsTracer.onError()
        stateHandler.setError(
            ErrorViewState(
                title = args.merchantName,
                errorType = errorType,
                action = ErrorAction.Retry()
            )
        )
        trackErrorShown(errorType, appScreen)
    }

    // Closes both subscription scopes first, so collectors tied to the previous location stop. It
    // then starts the new combined and content-update collectors before showing loading and
    // launching the load. Current orders are observed again in the reopened subscriptions scope.
    private fun reloadMerchantDetails(location: SavedLocation) {
        subscriptionsScope.close()
        updateContentSubscriptionsScope.close()
        observeMerchantState()
        observeContentUpdates()
        stateHandler.showLoading()
        loadMerchantFor(location)
        observeCurrentOrders()
    }

    // Builds loader arguments from the navigation args plus the location's region and the current
    // language; subTagId is always null here. Errors go through handleError, so a failed load
    // replaces the screen with an error, unlike onLoadMore and onReload.
    private fun loadMerchantFor(location: SavedLocation) {
        val loaderArgs = MerchantDetailsPageLoaderAdapter.Args(
            merchantId = args.merchantId,
            groupId = args.groupId,
            tagId = args.tagId,
            subTagId = null,
            regionId = location.regionId,
            language = orderFilter
        )
        contentRequestScope.close()
        launchCatching(
            block = { blockLoader.load(loaderArgs) },
            scope = contentRequestScope,
            onError = { error -> handleError(error) }
        )
    }

    // Only states of type BelsaRenLoader.Input are mapped into the current-orders view state;
    // every other pay-now state is skipped.
    private fun observeCurrentOrders() {
        payNowDelegate.state
            .filterIsInstance<BelsaRenLoader.Input>()
            .onEach { input -> stateHandler.setCurrentOrders(currentOrdersViewStateMapper.map(input)) }
            .catchErrors(::handleError)
            .launchIn(subscriptionsScope)
    }

    // For each update, the combined collector is dropped, the update's location is remembered and
    // loaded, and a new combined collector starts. Unlike reloadMerchantDetails it shows no
    // loading state and leaves subscriptionsScope, where this collector itself runs, open.
    private fun observeContentUpdates() {
        catalogContentUpdatesInteractor.updates()
            .onEach { update ->
                updateContentSubscriptionsScope.close()
                loadedState = update.location
                loadMerchantFor(update.location)
                observeMerchantState()
            }
            .catchErrors(::handleError)
            .launchIn(subscriptionsScope)
    }

    // Each container holds the latest value from seven sources: blocks, the two favorite id sets,
    // notifications, WelleLor data, this merchant's cart and settings. The nullable notification
    // becomes a list of zero or one item. Every emission rebuilds the content, the alsalor state
    // and the cart button, so a cart or favorite change refreshes the whole screen state.
    private fun observeMerchantState() {
        combine11(
            blockLoader.blocks(),
            favoritesInteractor.favoriteMerchantIds(),
            favoritesInteractor.favoriteProductIds(),
            catalogNotificationsInteractor.observeNotifications(false)
                .map { notification -> listOfNotNull(notification) },
            welleLorRevampInteractor.welleLor(),
            cartInteractor.observeMerchantCart(args.merchantId),
            settingsFlow,
            ::Container
        )
            .onEach { container ->
                val merchant = container.payloadData.merchant
                mobileSettings = container.mobileSettings
                // The flag is never reset by reloads or content updates, so the opened event is
                // sent once per ViewModel, with the source resolved from the saved state handle.
                if (!isPendingAction) {
                    isPendingAction = true
                    Analytics.merchantScreenOpened(
                        merchant,
                        navigationSourceStateDelegate.resolveSource(savedStateHandle, appScreen)
                    )
                }
                this.merchant = merchant
                cachePromoData(merchant)
                trackNotifications(container.notifications)
                // The cart quantities feed the content mapper here and the empty-cart check in
                // updateAlsalor.
                val cartQuantities = container.merchantCartSummary.quantities
                val content = merchantDetailsMapper.map(
                    MerchantHomeUseCase.Params(
                        container.blocksResult,
                        container.favoriteMerchantIds,
                        container.favoriteProductIds,
                        cartQuantities,
                        container.welleLor,
                        merchant,
                        container.notifications,
                        args.payload,
                        args.tagId
                    )
                )
                // Called on every combined emission, not only the first, so later refreshes reach
                // the metrics tracer too.
                screenMetricsTracer.onContentLoaded()
                stateHandler.setContent(content)
                updateAlsalor(merchant, container)
                val cartButtonState = cartButtonStateMapper.map(
                    CartButtonRequest.ForMerchant(container.merchantCartSummary)
                )
                stateHandler.setCartButton(cartButtonState)
                trackHeader(content)
            }
            .catchErrors(::handleError)
            .launchIn(updateContentSubscriptionsScope)
    }

    // Caches the merchant's promotions, the minimum order amount (null when minOrderCost is null)
    // and whether any subscription is active; null subscription details count as no active
    // subscription.
    private fun cachePromoData(merchant: Merchant) {
        promoDataCache.put(
            PromoData(
                merchant.promotions(),
                merchant.minOrderCost?.amount,
                (merchant.subscriptionDetails ?: emptyList()).any { it.isActive }
            )
        )
    }

    // Only Loaded content with a Full header is considered. The event repeats on every combined
    // emission while the info banner stays visible.
    private fun trackHeader(state: MerchantContentState) {
        val header = ((state as? MerchantContentState.Loaded)?.header as? MerchantHeader.Full) ?: return
        if (header.isInfoBannerVisible) {
            Analytics.merchantHeaderShown(header.merchantId, header.merchantName)
        }
    }

    // Runs on every combined emission, so both the alsalor view state and the cached data follow
    // cart changes. For example, removing the last item makes totalCount 0, which turns off
    // product alsalor on the next emission.
    private suspend fun updateAlsalor(merchant: Merchant, container: Container) {
        val cartTotal = container.merchantCartSummary.subtotal
        // A cart counts as empty when its total item count is zero; an empty cart turns off
        // product alsalor.
        val isCartEmpty = container.merchantCartSummary.quantities.totalCount == 0
        val alsalorViewState = buildAlsalorViewState(merchant, cartTotal, isCartEmpty)
        // The cached data is null when the merchant has no alsalor products; onAlsalorClick
        // relies on this and only navigates when data is present.
        alsalorDataCache.put(buildAlsalorData(merchant, cartTotal))
        stateHandler.setAlsalor(alsalorViewState)
    }

    // Worked example: alsalor enabled, two items in the cart, no active subscription and three
    // alsalor products give Products with the cart subtotal. Emptying that cart with an active
    // subscription that has conditions and a delivery fee gives Subscription instead. The matching
    // analytics event fires each time the state is built.
    private suspend fun buildAlsalorViewState(
        merchant: Merchant,
        cartTotal: BigDecimal?,
        isCartEmpty: Boolean
    ): AlsalorViewState? {
        // Only the first active subscription is considered; later active ones are ignored.
        val activeSubscription = merchant.subscriptionDetails?.firstOrNull { it.isActive }
        // Product alsalor is shown only for a non-empty cart, with no active subscription and a
        // non-empty product list; otherwise subscription alsalor applies if the active
        // subscription has both conditions and a delivery fee. Product alsalor wins when both
        // match.
        val showProductsAlsalor = merchant.isAlsalorEnabled && !isCartEmpty && activeSubscription == null &&
            !merchant.alsalorProducts.isNullOrEmpty()
        val showSubscriptionAlsalor =
            activeSubscription?.conditions != null && activeSubscription.deliveryFee != null

        val alsalorData = when {
            showProductsAlsalor -> {
                Analytics.productsAlsalorShown(merchant.id, merchant.name)
                // The non-null assertion holds because showProductsAlsalor already checked that
                // alsalorProducts is not null or empty.
                DeliveryUpsellViewModel.Data.Products(cartTotal, merchant.alsalorProducts!!)
            }

            showSubscriptionAlsalor -> {
                Analytics.subscriptionAlsalorShown(merchant.id, merchant.name)
                // Safe to assert: showSubscriptionAlsalor requires activeSubscription, its
                // conditions and its delivery fee to be non-null.
                val subscription = activeSubscription!!
                DeliveryUpsellViewModel.Data.Subscription(
                    subscription.deliveryFee!!,
                    subscription.title,
                    subscription.conditions!!.minOrderAmount,
                    cartTotal
                )
            }

            else -> null
        }
        // A null result clears the alsalor state, because updateAlsalor passes it to stateHandler
        // as is.
        return alsalorData?.let { alsalorMapper.map(it) }
    }

    // Returns null only when alsalorProducts is null; an empty list still yields data. Neither
    // isAlsalorEnabled nor the cart state is checked here, unlike in buildAlsalorViewState.
    private fun buildAlsalorData(merchant: Merchant, cartTotal: BigDecimal?): AlsalorData? {
        return merchant.alsalorProducts?.let { AlsalorData(it, cartTotal) }
    }

    // Reports the switch, then stores the matching merchant display type; the two density values
    // map one-to-one.
    private suspend fun switchDisplayType(density: LayoutDensity) {
        trackDisplayTypeSwitch(density, appScreen)
        merchantDisplayTypeInteractor.setDisplayType(
            when (density) {
                LayoutDensity.LARGE -> MerchantDisplayType.LARGE
                LayoutDensity.COMPACT -> MerchantDisplayType.COMPACT
            }
        )
    }

    // Pay-now polling follows the screen lifecycle through these two callbacks.
    override fun onPause() {
        payNowManager.pause()
    }

    override fun onResume() {
        payNowManager.resume()
    }

    // Retry restarts from the location collector, so the location is resolved again before content
    // reloads. SelectAddress opens the picker with the key from deliveryLocationRequestKey.
    override fun onErrorButtonClick(errorButtonAction: ErrorAction) {
        if (errorButtonAction is ErrorAction.Retry) {
            // The half-second delay keeps the loading state visible before a new location
            // subscription starts; observeBlockActions cancels any earlier location collector.
            launchCatching(block = {
                stateHandler.showLoading()
                delay(500L)
                observeBlockActions()
            })
        } else if (errorButtonAction is ErrorAction.SelectAddress) {
            Analytics.selectAddressClicked(appScreen)
            coordinator.execute(NavigationAction.OpenDeliveryAddress(deliveryLocationRequestKey()))
        }
    }

    override fun onBackClick() {
        coordinator.execute(NavigationAction.Back())
    }

    // Navigates first, then reads merchant with a non-null assertion, so it expects a combined
    // emission to have arrived.
    override fun onDeliveryInfoClick() {
        coordinator.execute(NavigationAction.OpenDeliveryInfo())
        val merchant = this.merchant!!
        Analytics.deliveryInfoClicked(merchant.id, merchant.name)
    }

    // The same string resource is used both as the snackbar text and as its id.
    override fun onPromoCodeCopy(promoCode: String) {
        clipboardManager.copy(promoCode)
        notificationManager.show(
            NotificationViewState.Snackbar(
                resourceManager.getString(R.string.promo_code_copied),
                id = R.string.promo_code_copied
            )
        )
        Analytics.promoCodeCopied(promoCode)
    }

    // Needs both merchant and mobileSettings from an earlier combined emission.
    override fun onMerchantInfoClick() {
        coordinator.execute(NavigationAction.OpenMerchantInfo(merchant!!, args.groupId, mobileSettings!!))
        Analytics.merchantInfoOpened(args.merchantId)
    }

    // Only delivery address notifications are handled; any other type makes check throw
    // IllegalStateException. The address picker opens with the current saved location passed in.
    override fun onNotificationAction(notification: AppNotification) {
        check(notification is DeliveryAddressNotification) {
            "Action handling for notification ${notification.javaClass.canonicalName} not implemented!"
        }
        Analytics.notificationActionClicked(loadedState!!, appScreen)
        coordinator.execute(NavigationAction.OpenDeliveryAddress(deliveryLocationRequestKey(), loadedState))
    }

    // Errors here go to the shared error handler instead of handleError, so a failed hide never
    // replaces the screen with an error.
    override fun onNotificationSecondAction(notification: AppNotification) {
        check(notification is DeliveryAddressNotification) {
            "Handling for second action for notification ${notification.javaClass.canonicalName} not implemented!"
        }
        launchCatching(
            block = {
                Analytics.notificationSecondActionClicked()
                catalogNotificationsInteractor.hideNotification()
            },
            onError = { error -> errorHandler.handle(error) }
        )
    }

    // Block clicks are forwarded as Clicked events into the shared content source.
    override fun onBlockClick(blockId: String) {
        source.emit(InteractionHolder.Clicked(blockId))
    }

    // isFavorite is the product's current state: true removes the favorite, false adds it.
    override fun onProductFavoriteClick(id: String, isFavorite: Boolean, clickEvent: ClickEvent?) {
        launchCatching(
            block = {
                if (isFavorite) {
                    favoritesInteractor.removeFavoriteProduct(id, clickEvent)
                } else {
                    favoritesInteractor.addFavoriteProduct(id, clickEvent)
                }
            },
            onError = { error -> errorHandler.handle(error) }
        )
    }

    // Flips the language, notifies the state handler, then reloads content for the remembered
    // location; this requires a saved location to have arrived.
    override fun onLanguageSwitch() {
        orderFilter = orderFilter.other
        stateHandler.onLanguageChanged()
        loadMerchantFor(loadedState!!)
    }

    // The content is stored in the memory cache under its id, and navigation carries only that id.
    override fun onContentClick(id: String, content: BlockContent) {
        catalogContentMemoryStore.put(id, content)
        coordinator.execute(NavigationAction.OpenContent(id))
    }

    override fun onScreenClosed() {
        screenMetricsTracer.stop()
    }

    // SwitchDisplayType is launched in viewModelScope because storing the display type is a
    // suspend call.
    override fun onHeaderAction(action: HeaderAction) {
        when (action) {
            is HeaderAction.Navigate -> coordinator.execute(NavigationAction.HandleAction(action.action))
            is HeaderAction.SwitchDisplayType -> viewModelScope.launch {
                switchDisplayType(action.density)
            }
        }
    }

    // Each payload is logged, tracked and reported as a shown block for this screen.
    override fun bind(payload: ChangesPayload) {
        logBlockPayload(payload)
        trackBlockPayload(appScreen, payload)
        Analytics.blockShown(appScreen, payload)
    }

    // Analytics and vibration run before the add is launched, so both happen even when adding
    // fails.
    override fun onProductAddClick(productId: String, productName: String) {
        Analytics.productAddClicked(productId, productName)
        vibrationService.vibrate()
        launchCatching(
            block = { cartInteractor.addProduct(productId) },
            onError = { error -> errorHandler.handle(error) }
        )
    }

    // Item positions go straight to the tracker delegate.
    override fun onItemPositioned(item: TrackedItem) {
        itemPositionedTrackerDelegate.onItemPositioned(item)
    }

    override fun onAlsalorClick() {
        // Navigation is skipped when no alsalor data is cached, but the click is still tracked.
        if (alsalorDataCache.get() != null) {
            coordinator.execute(NavigationAction.OpenAlsalor())
        }
        Analytics.alsalorClicked()
    }

    // For AddToCart, vibration and opening the cart happen only after addProducts returns, so a
    // failure skips both. Every other action goes first to the destination handler and then to the
    // coordinator.
    override fun onBlockAction(action: BlockData.Action) {
        if (action is BlockData.Action.AddToCart) {
            launchCatching(
                block = {
                    cartInteractor.addProducts(action.items, action.merchantId, KnownCartSource.MERCHANT_DETAILS)
                    vibrationService.vibrate()
                    coordinator.execute(NavigationAction.OpenCart())
                },
                onError = { error -> errorHandler.handle(error) }
            )
        } else {
            navigationDestinationHandlerDelegate.handle(action)
            coordinator.execute(NavigationAction.HandleAction(action))
        }
    }

    // The merchant name falls back to an empty string before content has loaded, both in analytics
    // and in the search target.
    override fun onSearchClick() {
        Analytics.merchantSearchOpened(appScreen, args.merchantId, merchant?.name ?: "")
        coordinator.execute(
            NavigationAction.OpenSearch(
                SearchTarget.Merchant(args.merchantId, merchant?.name ?: ""),
                appScreen
            )
        )
    }

    // The product click is reported only when trackClick is true, with an empty source when there
    // is no click event; the delegate handles the rest of the add.
    override fun onAddToCartClick(
        productId: String,
        merchantId: String,
        meta: ProductMeta?,
        analyticsData: AnalyticsData,
        animationData: AddToCartAnimationData?,
        cartButtonPosition: PointF,
        clickEvent: ClickEvent?,
        trackClick: Boolean
    ) {
        if (trackClick) {
            Analytics.productClicked(productId, clickEvent?.source ?: "")
        }
        addToCartDelegate.addToCart(
            productId,
            merchantId,
            meta,
            analyticsData,
            animationData,
            cartButtonPosition,
            clickEvent
        )
    }

    // Closing the request scope drops any pending load or reload. Failures are only logged, so the
    // current content and paging state stay unchanged.
    override fun onLoadMore(data: PageRequest) {
        contentRequestScope.close()
        launchCatching(
            block = { blockLoader.loadMore(data, orderFilter) },
            scope = contentRequestScope,
            onError = { error -> Timber.e(error) }
        )
    }

    // Like onDeliveryInfoClick, it expects merchant to be set by an earlier combined emission.
    override fun onRatingClick() {
        coordinator.execute(NavigationAction.OpenRatingInfo())
        val merchant = this.merchant!!
        Analytics.ratingInfoClicked(merchant.id, merchant.name)
    }

    // isFavorite is the merchant's current state: true removes, false adds.
    override fun onMerchantFavoriteClick(id: String, name: String, isFavorite: Boolean) {
        launchCatching(
            block = {
                if (isFavorite) {
                    favoritesInteractor.removeFavoriteMerchant(id, name)
                } else {
                    favoritesInteractor.addFavoriteMerchant(id, name)
                }
            },
            onError = { error -> errorHandler.handle(error) }
        )
    }

    override fun onCartClick() {
        Analytics.cartClicked(appScreen)
        coordinator.execute(NavigationAction.OpenCart())
    }

    // Replaces any in-flight request. A failure sets the paging state to ERROR instead of showing
    // a full-screen error.
    override fun onReload(forceRefresh: Boolean) {
        contentRequestScope.close()
        launchCatching(
            block = { blockLoader.reload(forceRefresh, orderFilter) },
            scope = contentRequestScope,
            onError = { error ->
                Timber.e(error)
                stateHandler.setPagingState(PagingState.ERROR)
            }
        )
    }

    // Holds one snapshot of the seven combined sources, built through the ::Container constructor
    // reference in observeMerchantState.
    private data class Container(
        val blocksResult: BlockLoader.BlocksResult,
        val favoriteMerchantIds: Set<String>,
        val favoriteProductIds: Set<String>,
        val notifications: List<AppNotification>,
        val welleLor: WelleLor,
        val merchantCartSummary: MerchantCartSummary,
        val mobileSettings: MobileSettings
    ) {
        /**
         * Computed when the container is built; a last-page payload of any other type throws
         * ClassCastException at that point, inside the combined flow.
         */
        val payloadData = blocksResult.lastPage.payload as MerchantDetailsPageLoaderAdapter.PayloadData
    }

    // The factory type used to obtain this ViewModel.
    interface Factory : ViewModelFactory
}
