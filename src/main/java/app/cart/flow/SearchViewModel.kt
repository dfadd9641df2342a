/*
 * Drives a search screen: a typed query becomes debounced suggestions, a submitted query becomes a
 * block search, and the loaded blocks are merged with favorites, display type, currency data and
 * cart quantities into screen state held by stateHandler. Nothing is subscribed until the delivery
 * location stream reports a Defined location. Each such location restores the screen and
 * relaunches all observers in subscriptionsScope, while content loads run in contentRequestScope,
 * which is closed before each new load. The global or merchant scope in args picks the
 * recent-query key, the search type, the cart interactor and whether popular merchants or popular
 * products are shown. UI callbacks update filters, favorites and cart, navigate through the
 * coordinator, or pass pay-now events on to payNowUiCallback and payNowManager.
 */
package app.cart.flow

import android.graphics.PointF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.productoptions2.ProductOptionsData
import app.addtocart.AddToCartDelegate
import com.ixbevex.analytics.Analytics
import app.analytics.events.EntityType
import app.analytics.events.trackCartOpened
import app.analytics.events.trackChangeLocationClick
import app.analytics.events.trackFilterSelected
import app.analytics.events.trackFiltersReset
import app.analytics.events.trackItemClick
import app.analytics.events.trackLocationNotificationClick
import app.analytics.events.trackNotificationDismissed
import app.analytics.events.trackPopularClick
import app.analytics.events.trackPopularShown
import app.analytics.events.trackProductAddClick
import app.analytics.events.trackProductRemoved
import app.analytics.events.trackProductsLoaded
import app.analytics.events.trackRecentQueriesCleared
import app.analytics.events.trackRecentQueriesShown
import app.analytics.events.trackRecentQueryClick
import app.analytics.events.trackSearchPerformed
import app.analytics.events.trackSearchScreenOpened
import app.analytics.events.trackSearchSubmitted
import app.analytics.events.trackSuggestionClick
import app.analytics.events.trackSuggestionsShown
import com.ixbevex.coreentity.entity.AnalyticsData
import app.addtocart.AnalyticsPayload
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartProductQuantities
import app.cart2.CartSource
import app.cart2.MerchantCartSummary
import cartbutton.CartActionCallback
import app.cart.usecase.CartButtonStateMapper
import app.cartbutton.source.CartButtonSource
import app.catalog.blocks.BlocksRequest
import app.catalog.blocks.result.BlocksLoadResult
import app.catalog.markers.BlockLoader
import app.catalog.model.PageData
import app.catalog.model.ProductPrice
import app.catalog.notifications.CatalogNotificationsInteractor
import app.delivery4.DeliveryLocationMonitor
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.coroutines.catchErrors
import app.coroutines.launchCatching
import app.currentorders.CurrentOrdersViewStateMapper
import app.customizable.NavigationAction
import app.dalnevo.preview.InteractionHolder
import app.async.Loader
import app.delivery.state.DeliveryLocationState
import app.errors.ErrorType
import app.repository3.FavoritesRepository
import app.filters.FiltersMapper
import app.filters.store.FiltersMemoryStore
import app.inject.Screens
import app.daltetia.theme.OrderType
import app.items.PositionedItem
import com.ixbevex.stompclient.utils.Logger
import app.merchant.display.MerchantDisplayTypeInteractor
import app.merchant.list.ListContext
import app.merchant.list.MerchantListAction
import app.merchant.list.ProductBadge
import app.callbacks5.Callbacks
import app.chat.mapping.ChatItemMapper
import app.notifications.location.DeliveryLocationNotification
import com.ixbevex.coreentity.entity.notification.Notification
import app.wellelor.WelleLorRevampInteractor
import app.paynow.PayNowDelegate
import app.di.modules.RateOrderView
import app.detail.PayNowContext
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import app.route.AppScreen
import app.search.SearchInteractor
import app.search.delegate.DeliveryLocationNotDefinedDelegate
import app.catalog3.ProductListLoader
import app.catalog3.ScreenActionHandler
import app.search.delegate.combineFlows
import app.search.delegate.locationRequestKey
import app.search.delegate.logAnalyticsPayload
import app.search.delegate.newLocationRequestKey
import app.search.delegate.trackLayoutDensityChange
import app.search.delegate.trackNotificationsShown
import app.search.delegate.trackSearchItemClick
import app.search.errors.trackErrorShown
import app.search.mapper.SearchViewStateMapper
import app.search.mapper.SuggestionViewStateMapper
import app.search.scope.SearchScope
import app.search3.ContentCache
import app.search3.PopularCache
import app.search.store.SearchState
import app.search.type.SearchType
import app.tracking3.ItemDisplayedListener
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.promo.MerchantDisplayType
import app.ui.switcher.LayoutDensity
import vibration.VibrationService
import com.ixbevex.core.cart.CartModificationInteractor
import com.ixbevex.coreentity.entity.catalog.search.Popular
import com.ixbevex.coreentity.entity.catalog.search.Suggestions
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreuicompose.utils.closeableScope
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import suggestions.SuggestionType
import ui.error.ErrorAction
import ui.error.ErrorViewState

/**
 * Opt-in is needed for debounce (a preview API) and mapLatest (an experimental API), both used in
 * observeQueries.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class SearchViewModel(
    private val args: Screens.SearchArgs,
    private val searchInteractor: SearchInteractor,
    private val deliveryLocationRevampInteractor: Loader,
    private val favoritesInteractor: FavoritesRepository,
    cartModificationInteractorFactory: CartModificationInteractorFactory,
    private val merchantDisplayTypeInteractor: MerchantDisplayTypeInteractor,
    private val catalogContentMemoryStore: ContentCache,
    private val catalogNotificationsInteractor: CatalogNotificationsInteractor,
    private val catalogContentUpdatesInteractor: DeliveryLocationMonitor,
    private val welleLorRevampInteractor: WelleLorRevampInteractor,
    private val deliveryLocationNotDefinedDelegate: DeliveryLocationNotDefinedDelegate,
    private val notificationsMapper: ChatItemMapper,
    private val suggestionViewStateMapper: SuggestionViewStateMapper,
    private val searchViewStateMapper: SearchViewStateMapper,
    private val currentOrdersViewStateMapper: CurrentOrdersViewStateMapper,
    private val cartButtonStateMapper: CartButtonStateMapper,
    private val filtersMapper: FiltersMapper,
    private val blockLoader: BlockLoader,
    private val stateHandler: SearchStore,
    private val payNowUiCallback: RateOrderView,
    private val payNowDelegate: PayNowDelegate,
    private val payNowManager: PayNowManager,
    private val itemPositionedTrackerDelegate: ItemDisplayedListener,
    payNowService: PayNowService,
    private val addToCartDelegate: AddToCartDelegate,
    private val regularProductLoadingDelegate: ProductListLoader,
    private val errorHandler: ErrorHandler,
    private val popularsMemoryStore: PopularCache,
    private val searchMemoryStore: SearchState,
    private val filtersMemoryStore: FiltersMemoryStore,
    private val appScreen: AppScreen,
    val source: InteractionHolder,
    private val navigationDestinationHandlerDelegate: ScreenActionHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val vibrationService: VibrationService,
    private val screenMetricsTracer: Callbacks
) : ViewModel(), ChatView, RateOrderView, CartActionCallback {

    // Last known defined location. observeDeliveryLocation sets it after restoreScreen and
    // subscribe, and observeContentUpdates replaces it on each update. fetchSuggestions and
    // onNotificationActionClick read it with !!, so they rely on a location having been stored
    // first.
    private var currentLocation: DeliveryLocationState.Defined? = null

    // Exposed straight from the store; every change to screen state goes through stateHandler
    // methods, never through this class.
    val stateFlow: StateFlow<SearchScreenViewState> = stateHandler.state
    // No replay and no buffer: with no collector, an emitted query is simply dropped. With the
    // collector from observeQueries active, emit suspends until that collector takes the value.
    private val queryFlow = MutableSharedFlow<String>()
    // Key for the recent-query history. Global search shares one fixed key, while each merchant
    // keeps its own list; for example, merchant scope with id "m1" reads and writes
    // recentQueries["m1"].
    private val sourceId: String = when (val scope = args.searchScope) {
        is SearchScope.Global -> "global_search"
        is SearchScope.Merchant -> scope.merchantId
    }
    // Passed to every setQuery call: Standard for global search, Compact inside a merchant.
    private val searchType: SearchType = when (args.searchScope) {
        is SearchScope.Global -> SearchType.Standard
        is SearchScope.Merchant -> SearchType.Compact
    }
    // Holds the long-lived observers; subscribe() closes it before launching the new set, so each
    // subscription round starts from this scope again.
    private val subscriptionsScope by closeableScope()
    // Holds at most the latest content load: requestContent, onLoadMore and onRefresh all close it
    // before launching their own block in it.
    private val contentRequestScope by closeableScope()

    // Built on first access with no locking, and bound to viewModelScope. The first access is in
    // init, through addToCartDelegate.attach, so it exists before any UI callback can reach it.
    // Global and merchant scopes get different factory methods.
    private val cartModificationInteractor: CartModificationInteractor by lazy(LazyThreadSafetyMode.NONE) {
        when (args.searchScope) {
            is SearchScope.Global -> cartModificationInteractorFactory.createForGlobalSearch(viewModelScope)
            is SearchScope.Merchant -> cartModificationInteractorFactory.createForMerchant(viewModelScope)
        }
    }

    init {
        // Pay-now setup runs first, so payNowDelegate.currentOrders can already be observed when
        // subscribe() runs later.
        payNowDelegate.attach(viewModelScope)
        payNowService.initialize()
        payNowManager.start()
        // This is the only startup path to subscribe(). No query, filter or content observer runs
        // until the location stream emits a Defined state.
        observeDeliveryLocation()
        // Passing cartModificationInteractor here triggers its lazy creation. openProductOptions
        // is the callback for products that need options chosen before they can be added.
        addToCartDelegate.attach(
            viewModelScope,
            CartSource.Origin.SEARCH,
            ::openProductOptions,
            cartModificationInteractor
        )
        // observe runs inside its own coroutine, so init does not block. Each batch of loaded
        // products is reported to analytics.
        viewModelScope.launch {
            regularProductLoadingDelegate.observe { products -> Analytics.trackProductsLoaded(products) }
        }
        Analytics.trackSearchScreenOpened()
    }

    // Suspends until the location stream yields a Defined state, then stops collecting. If the
    // stream completes without one, first() throws NoSuchElementException, which reaches the
    // caller's error handling.
    private suspend fun awaitDeliveryLocation(): DeliveryLocationState.Defined =
        deliveryLocationRevampInteractor.deliveryLocation()
            .filterIsInstance<DeliveryLocationState.Defined>()
            .first()

    // Chooses global or merchant suggestions for the stored location. Cancellation is rethrown so
    // mapLatest in observeQueries can abandon an outdated query. Any other failure is logged and
    // turned into an empty Suggestions, so the list just shows nothing instead of an error.
    private suspend fun fetchSuggestions(query: String): Suggestions =
        try {
            val location = currentLocation!!.location
            when (val scope = args.searchScope) {
                is SearchScope.Global -> searchInteractor.getGlobalSuggestions(query, location)
                is SearchScope.Merchant -> searchInteractor.getMerchantSuggestions(query, scope.merchantId, location)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            Logger.e(error)
            Suggestions(emptyList())
        }

    // Given to addToCartDelegate in init. The origin here is BOTTOM_SHEET_SEARCH, while direct
    // adds from this screen use SEARCH.
    private fun openProductOptions(productOptionsData: ProductOptionsData) {
        coordinator.execute(
            Screens.Action.ProductOptions(productOptionsData, CartSource.Origin.BOTTOM_SHEET_SEARCH)
        )
    }

    // Entry point for a user-driven search. It sets the query text and the loading state first,
    // then takes the sort and filter ids from the filter store. The restore path passes
    // resetFilters = false to keep earlier filters. Example: onSuggestionClick("milk") clears the
    // store; if it then holds no filters, this calls requestContent("milk", null, emptyList()).
    private fun search(query: String, resetFilters: Boolean = true) {
        stateHandler.setQuery(query, searchType)
        stateHandler.showLoading()
        if (resetFilters) {
            filtersMemoryStore.clear()
        }
        val filters = filtersMemoryStore.filters.value
        requestContent(query, filters?.selectedSortId, filters?.selectedFilterIds ?: emptyList())
    }

    // Every failure is logged first. An IOException shows a NoConnection error with a retry
    // button. A CancellationException, as when a newer request closes the scope, shows nothing.
    // Any other error shows Unknown.
    private fun handleSearchError(error: Throwable) {
        Logger.e(error)
        if (error is IOException) {
            showError(ErrorType.NoConnection)
        } else if (error !is CancellationException) {
            showError(ErrorType.Unknown)
        }
    }

    // The query comes from the current screen state, not from a parameter, so filters always apply
    // to the text now in the field. The defaults mean no sort and no filters, which is what
    // onFiltersReset relies on. The outer block's errors go to errorHandler, while failures of the
    // load itself are handled inside requestContent by handleSearchError.
    private fun applyFilters(sortId: String? = null, filterIds: List<String> = emptyList()) {
        val query = stateHandler.state.value.mode.searchField.text
        launchCatching(
            block = {
                stateHandler.showLoading()
                delay(500L)
                requestContent(query, sortId, filterIds)
            },
            onError = { error -> errorHandler.handle(error) }
        )
    }

    // Triggered from the error screen. It rebuilds all observers with subscribe() before loading
    // again, and the reload uses the default sort and filters.
    private fun retrySearch(query: String) {
        launchCatching(
            block = {
                subscribe()
                stateHandler.showLoading()
                delay(500L)
                requestContent(query)
            },
            onError = { error -> errorHandler.handle(error) }
        )
    }

    // Rebuilds what the screen showed for the current query. With text in a Suggesting mode, it
    // replays onQueryChanged to fetch suggestions. With text in any other mode, it searches while
    // keeping the filters. With empty text, it loads recent queries and then popular items. It
    // runs on every Defined location and on every content update.
    private suspend fun restoreScreen() {
        val mode = stateHandler.state.value.mode
        val query = mode.searchField.text
        if (query.isNotEmpty()) {
            if (mode is SearchMode.Suggesting) {
                onQueryChanged(query)
            } else {
                search(query, false)
            }
            return
        }
        // loadRecentQueries suspends, so popular items start loading only after the recent-query
        // snapshot has been read.
        loadRecentQueries(sourceId)
        loadPopular()
    }

    // Re-subscribes to the screen's data each time a delivery location becomes available.
    private fun observeDeliveryLocation() {
        // Steps for a Defined state run in a fixed order: restore the screen, relaunch the
        // observers, then store the location. Any other state is handed to the delegate with two
        // actions: one shows a location error with a dismiss button, the other opens the location
        // picker. An IOException restarts collection of the whole stream with no retry limit. Any
        // other error goes to errorHandler.
        deliveryLocationRevampInteractor.deliveryLocation()
            .onEach { state ->
                if (state is DeliveryLocationState.Defined) {
                    restoreScreen()
                    subscribe()
                    currentLocation = state
                } else {
                    deliveryLocationNotDefinedDelegate.handle(
                        {
                            stateHandler.showDeliveryLocationError(
                                ErrorViewState(
                                    type = ErrorType.DeliveryLocationNotDefined,
                                    action = ErrorAction.DismissAction()
                                )
                            )
                        },
                        {
                            // The same key is sent with the navigation action and returned to the
                            // delegate, so both sides refer to one request.
                            val requestKey = newLocationRequestKey()
                            coordinator.execute(Screens.Action.ChangeDeliveryLocation(requestKey))
                            requestKey
                        }
                    )
                }
            }
            .retryWhen { cause, _ -> cause is IOException }
            .catchErrors { error -> errorHandler.handle(error) }
            .launchIn(viewModelScope)
    }

    // Tracks the change, then stores the display type. LARGE maps to LARGE and COMPACT to COMPACT.
    // The list is redrawn through the displayType() flow combined in observeContent, not by this
    // method.
    private fun changeLayoutDensity(density: LayoutDensity) {
        trackLayoutDensityChange(density, appScreen)
        launchCatching(
            block = {
                merchantDisplayTypeInteractor.setDisplayType(
                    when (density) {
                        LayoutDensity.LARGE -> MerchantDisplayType.LARGE
                        LayoutDensity.COMPACT -> MerchantDisplayType.COMPACT
                    }
                )
            },
            onError = { error -> errorHandler.handle(error) }
        )
    }

    // Starts a metrics trace that is stopped by observeContent or cancelled by showError. The load
    // runs in contentRequestScope, replacing any earlier load. Results never come back from this
    // call directly: blockLoader.load returns only metadata used for analytics, and the blocks
    // reach the screen through blockLoader.blocks() in observeContent. Example: the query "  milk
    // " is sent, saved to history and saved to memory as "milk", while analytics gets the
    // untrimmed text.
    private fun requestContent(query: String, sortId: String? = null, filterIds: List<String> = emptyList()) {
        screenMetricsTracer.startTrace()
        contentRequestScope.close()
        launchCatching(
            block = {
                stateHandler.setQuery(query, searchType)
                val trimmedQuery = query.trim()
                if (trimmedQuery.isEmpty()) {
                    // A blank query stops here: nothing is loaded, tracked or added to history.
                    return@launchCatching
                }
                val location = awaitDeliveryLocation().location
                val result = blockLoader.load(
                    BlocksRequest.Search(trimmedQuery, location, args.searchScope, sortId, filterIds)
                ) as BlocksLoadResult.Success?
                val counts = result?.content?.metadata?.counts
                Analytics.trackSearchPerformed(
                    query,
                    args.sourceScreen,
                    counts?.merchants,
                    counts?.products,
                    (args.searchScope as? SearchScope.Merchant)?.merchantId
                )
                saveRecentQuery(sourceId, trimmedQuery)
                searchMemoryStore.saveQuery(trimmedQuery)
            },
            scope = contentRequestScope,
            onError = { error -> handleSearchError(error) }
        )
    }

    // Runs in its own coroutine without contentRequestScope, so failing to store history never
    // fails the search, and closing that scope is not aimed at it.
    private fun saveRecentQuery(sourceId: String, query: String) {
        launchCatching(
            block = { searchInteractor.saveRecentQuery(sourceId, query) },
            onError = { error -> errorHandler.handle(error) }
        )
    }

    // Reads one snapshot of the history map, keyed by sourceId; a missing key gives an empty list.
    // The snapshot is shown as History suggestions, and the merchant id and name are tracked, both
    // null for global search.
    private suspend fun loadRecentQueries(sourceId: String) {
        val recentQueries = searchInteractor.recentQueries().first()
        stateHandler.setRecentQueries(
            suggestionViewStateMapper.map(
                SuggestionViewStateMapper.Input(
                    SuggestionType.History,
                    recentQueries[sourceId] ?: emptyList(),
                    false
                )
            )
        )
        Analytics.trackRecentQueriesShown(
            (args.searchScope as? SearchScope.Merchant)?.merchantId,
            (args.searchScope as? SearchScope.Merchant)?.merchantName
        )
    }

    // The scope picks what to load. The suggestion type is then taken from the returned Popular
    // variant, so even the empty fallback from a failed load is labelled with the right type.
    private suspend fun loadPopular() {
        val popular = when (val scope = args.searchScope) {
            is SearchScope.Global -> loadPopularMerchants()
            is SearchScope.Merchant -> loadPopularProducts(scope.merchantId)
        }
        // Popular.Merchants maps to the Merchant commerce type and Popular.Products to the Product
        // commerce type.
        val type = when (popular) {
            is Popular.Merchants -> SuggestionType.Commerce.Merchant
            is Popular.Products -> SuggestionType.Commerce.Product
        }
        stateHandler.setPopular(
            suggestionViewStateMapper.map(SuggestionViewStateMapper.Input(type, popular.items, false))
        )
        Analytics.trackPopularShown(
            (args.searchScope as? SearchScope.Merchant)?.merchantId,
            (args.searchScope as? SearchScope.Merchant)?.merchantName
        )
    }

    // Shows a loading state, then replaces it with Related suggestions. fetchSuggestions turns
    // failures into an empty list, so this only ends early on cancellation.
    private suspend fun loadSuggestions(query: String) {
        stateHandler.showSuggestionsLoading()
        val suggestions = fetchSuggestions(query)
        stateHandler.setSuggestions(
            suggestionViewStateMapper.map(
                SuggestionViewStateMapper.Input(SuggestionType.Related, suggestions.items, false)
            )
        )
        Analytics.trackSuggestionsShown(
            (args.searchScope as? SearchScope.Merchant)?.merchantId,
            (args.searchScope as? SearchScope.Merchant)?.merchantName
        )
    }

    // Every filter change updates the filter chips and runs applyFilters with the new sort and
    // filter ids. It lives in subscriptionsScope, so subscribe() replaces it.
    private fun observeFilters() {
        filtersMemoryStore.filterChanges()
            .onEach { filters ->
                stateHandler.setFilters(filtersMapper.map(filters))
                applyFilters(filters.selectedSortId, filters.selectedFilterIds)
            }
            .catchErrors { error -> errorHandler.handle(error) }
            .launchIn(subscriptionsScope)
    }

    // Closes the previous round of observers, then relaunches them all in subscriptionsScope. It
    // is called on each Defined location and on each retry from the error screen.
    private fun subscribe() {
        subscriptionsScope.close()
        observeNotifications()
        observeContent()
        observeCurrentOrders()
        cartQuantities()
        observeQueries()
        observeFilters()
        observeContentUpdates()
    }

    // Null emissions are skipped. Each notification list is tracked as shown, then mapped for
    // display.
    private fun observeNotifications() {
        catalogNotificationsInteractor.notifications()
            .filterNotNull()
            .onEach { notifications ->
                trackNotificationsShown(notifications)
                stateHandler.setNotifications(notificationsMapper.map(notifications))
            }
            .catchErrors { error -> errorHandler.handle(error) }
            .launchIn(subscriptionsScope)
    }

    // debounce(500) passes only a query that stays unchanged for 500 ms. mapLatest cancels a
    // suggestion load still running when a newer query gets through. Example: typing "m", "mi",
    // "mil" within 500 ms fetches suggestions only for "mil".
    private fun observeQueries() {
        queryFlow
            .debounce(500L)
            .mapLatest { query -> loadSuggestions(query) }
            .catchErrors { error -> handleSearchError(error) }
            .launchIn(subscriptionsScope)
    }

    // Any emission from the six flows rebuilds the full result list from the latest value of each
    // flow. Favorites, display type, currency and cart changes therefore redraw results without a
    // new search. The cartQuantities() flow here also refreshes the cart button as a side effect.
    private fun observeContent() {
        combineFlows(
            blockLoader.blocks(),
            favoritesInteractor.favoriteMerchantIds(),
            favoritesInteractor.favoriteProductIds(),
            merchantDisplayTypeInteractor.displayType(),
            welleLorRevampInteractor.welleLor(),
            cartQuantities(),
            ::Container
        )
            .onEach { container ->
                val results = searchViewStateMapper.map(
                    SearchViewStateMapper.Input(
                        container.blocksResult,
                        container.favoriteProductIds,
                        container.favoriteMerchantIds,
                        container.productQuantities,
                        container.merchantDisplayType,
                        container.welleLor.currency
                    )
                )
                // Only Loaded or Empty results are stored for onRestoreResults; any other
                // SearchResults variant is shown but not stored.
                if (results is SearchResults.Loaded || results is SearchResults.Empty) {
                    searchMemoryStore.saveResults(results)
                }
                // Called on every combined emission, including ones from favorite, display-type or
                // cart changes, not only those following a requestContent call.
                screenMetricsTracer.stopTrace()
                stateHandler.setResults(results)
            }
            .catchErrors { error -> errorHandler.handle(error) }
            .launchIn(subscriptionsScope)
    }

    // Cart quantities of the current search scope; each update also refreshes the cart button.
    private fun cartQuantities(): Flow<CartProductQuantities> =
        when (val scope = args.searchScope) {
            is SearchScope.Global -> cartModificationInteractor.observeCart()
                .onEach { quantities ->
                    try {
                        // A mapping failure is only logged, so the cart flow keeps emitting into
                        // the combination in observeContent.
                        stateHandler.setCartButton(
                            cartButtonStateMapper.map(CartButtonSource.Global(quantities))
                        )
                    } catch (error: Throwable) {
                        Logger.e(error)
                    }
                }

            is SearchScope.Merchant -> {
                // The merchant summary is wrapped together with this scope's merchant id for the
                // button. map then keeps only the quantities, so both branches return the same
                // flow type.
                val merchantId = scope.merchantId
                cartModificationInteractor.observeMerchantCart(merchantId)
                    .onEach { summary ->
                        try {
                            stateHandler.setCartButton(
                                cartButtonStateMapper.map(
                                    CartButtonSource.Merchant(
                                        MerchantCartSummary(
                                            merchantId,
                                            summary.quantities,
                                            summary.total,
                                            summary.itemCount,
                                            summary.currency
                                        )
                                    )
                                )
                            )
                        } catch (error: Throwable) {
                            Logger.e(error)
                        }
                    }
                    .map { summary -> summary.quantities }
            }
        }

    // Reads the current-orders flow of the delegate attached in init. Null values are skipped, and
    // each non-null value is mapped into the current-orders section.
    private fun observeCurrentOrders() {
        payNowDelegate.currentOrders
            .filterNotNull()
            .onEach { input ->
                stateHandler.setCurrentOrders(currentOrdersViewStateMapper.map(input))
            }
            .catchErrors { error -> errorHandler.handle(error) }
            .launchIn(subscriptionsScope)
    }

    // Each update swaps in its delivery location and rebuilds the screen. Unlike
    // observeDeliveryLocation, it does not call subscribe(), which would close the scope this
    // collector runs in.
    private fun observeContentUpdates() {
        catalogContentUpdatesInteractor.updates()
            .onEach { update ->
                currentLocation = update.deliveryLocation
                restoreScreen()
            }
            .catchErrors { error -> errorHandler.handle(error) }
            .launchIn(subscriptionsScope)
    }

    // Cancels the trace started in requestContent, so a failed load is not measured as a finished
    // one. The RetryAction button leads back to onErrorButtonClick.
    private fun showError(type: ErrorType) {
        screenMetricsTracer.cancelTrace()
        stateHandler.showError(ErrorViewState(type = type, action = ErrorAction.RetryAction()))
        trackErrorShown(type, appScreen)
    }

    // Returns cached merchants when present. Otherwise it waits for a location, fetches, and
    // caches only a successful result. A failure is logged and returns an empty Merchants, which
    // is not cached, so the next call fetches again. Cancellation is rethrown.
    suspend fun loadPopularMerchants(): Popular {
        popularsMemoryStore.merchants()?.let { return it }
        val result = try {
            val location = awaitDeliveryLocation().location
            val merchants = searchInteractor.getPopularMerchants(location)
            popularsMemoryStore.putMerchants(merchants)
            Result.success(merchants)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.getOrElse { error ->
            Logger.e(error)
            Popular.Merchants(emptyList())
        }
    }

    // Same flow as loadPopularMerchants, cached per merchant id; a failure gives an uncached empty
    // Products.
    suspend fun loadPopularProducts(merchantId: String): Popular {
        popularsMemoryStore.products(merchantId)?.let { return it }
        val result = try {
            val location = awaitDeliveryLocation().location
            val products = searchInteractor.getPopularProducts(location, merchantId)
            popularsMemoryStore.putProducts(merchantId, products)
            Result.success(products)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.getOrElse { error ->
            Logger.e(error)
            Popular.Products(emptyList())
        }
    }

    // No local state changes here; the new favorite state reaches the list only through the
    // favorites flows combined in observeContent. Failures go to errorHandler.
    override fun onProductFavoriteClick(productId: String, isFavorite: Boolean, listContext: ListContext?) {
        launchCatching(
            block = { favoritesInteractor.toggleProductFavorite(productId, isFavorite, listContext) },
            onError = { error -> errorHandler.handle(error) }
        )
    }

    // Pay-now lifecycle events go to payNowManager, while pay-now UI events go to
    // payNowUiCallback.
    override fun onPayNowStarted() {
        payNowManager.onPayNowStarted()
    }

    // Same pattern as product favorites: the toggle runs in a coroutine, and failures go to
    // errorHandler.
    override fun onMerchantFavoriteClick(merchantId: String, merchantName: String, isFavorite: Boolean) {
        launchCatching(
            block = { favoritesInteractor.toggleMerchantFavorite(merchantId, merchantName, isFavorite) },
            onError = { error -> errorHandler.handle(error) }
        )
    }

    // Clears the store, then applyFilters with its defaults: the current query with no sort and no
    // filter ids.
    override fun onFiltersReset() {
        Analytics.trackFiltersReset(appScreen)
        filtersMemoryStore.clear()
        applyFilters()
    }

    fun onBackClick() {
        coordinator.execute(Screens.Action.Back())
    }

    override fun onPayNowClosed() {
        payNowUiCallback.onPayNowClosed()
    }

    // Only DeliveryLocationNotification is handled; check throws IllegalStateException for any
    // other type. The location picker opens with the stored location.
    override fun onNotificationActionClick(notification: Notification) {
        check(notification is DeliveryLocationNotification) {
            "Action handling for notification " + notification.javaClass.canonicalName + " not implemented!"
        }
        Analytics.trackLocationNotificationClick(currentLocation!!, appScreen)
        coordinator.execute(Screens.Action.ChangeDeliveryLocation(locationRequestKey(), currentLocation))
    }

    // Same type check. The dismissal is tracked before the interactor call, so it is recorded even
    // if dismiss then fails.
    override fun onNotificationSecondActionClick(notification: Notification) {
        check(notification is DeliveryLocationNotification) {
            "Handling for second action for notification " + notification.javaClass.canonicalName + " not implemented!"
        }
        launchCatching(
            block = {
                Analytics.trackNotificationDismissed()
                catalogNotificationsInteractor.dismiss()
            },
            onError = { error -> errorHandler.handle(error) }
        )
    }

    // The toggle is applied at once unless the filter state asks for an explicit apply step. With
    // no filter state at all, it applies with no sort and no ids. Example: if the filters have
    // requiresApply = true, the tap only toggles the id and no load starts.
    override fun onFilterClick(id: String) {
        Analytics.trackFilterSelected(appScreen)
        filtersMemoryStore.toggle(id)
        val filters = filtersMemoryStore.filters.value
        if (filters == null || !filters.requiresApply) {
            applyFilters(filters?.selectedSortId, filters?.selectedFilterIds ?: emptyList())
        }
    }

    override fun onPayNowItemClick(context: PayNowContext.Item) {
        payNowUiCallback.onPayNowItemClick(context)
    }

    override fun onPayNowItemLongClick(context: PayNowContext.LongItem) {
        payNowUiCallback.onPayNowItemLongClick(context)
    }

    override fun onContentRendered() {
        screenMetricsTracer.onContentRendered()
    }

    // Navigate goes to the coordinator; ChangeDensity stores the new layout density.
    override fun onMerchantListAction(action: MerchantListAction) {
        when (action) {
            is MerchantListAction.Navigate -> coordinator.execute(Screens.Action.HandleAction(action.action))
            is MerchantListAction.ChangeDensity -> changeLayoutDensity(action.density)
        }
    }

    // One click feeds three analytics paths: the payload log, the search-item tracker, and the
    // generic item-click event.
    override fun onItemClick(analyticsPayload: AnalyticsPayload) {
        logAnalyticsPayload(analyticsPayload)
        trackSearchItemClick(appScreen, analyticsPayload)
        Analytics.trackItemClick(appScreen, analyticsPayload)
    }

    // The search runs first and resets filters. Each suggestion type then fires its own event:
    // history, related, or popular with the entity type taken from the commerce subtype.
    override fun onSuggestionClick(suggestion: String, suggestionType: SuggestionType, position: Int) {
        search(suggestion)
        when (suggestionType) {
            is SuggestionType.History -> Analytics.trackRecentQueryClick(suggestion, position)
            is SuggestionType.Related -> Analytics.trackSuggestionClick(suggestion, position)
            is SuggestionType.Commerce -> when (suggestionType) {
                SuggestionType.Commerce.Merchant ->
                    Analytics.trackPopularClick(suggestion, EntityType.MERCHANT, position)
                SuggestionType.Commerce.Product ->
                    Analytics.trackPopularClick(suggestion, EntityType.PRODUCT, position)
            }
        }
    }

    override fun onTaskClick(taskId: String) {
        payNowUiCallback.onTaskClick(taskId)
    }

    // The submit event is tracked even for blank input, but text such as "   " starts no search.
    override fun onSearchSubmit(query: String) {
        Analytics.trackSearchSubmitted()
        if (!query.isBlank()) {
            search(query)
        }
    }

    override fun onOrderClick(orderId: String) {
        payNowUiCallback.onOrderClick(orderId)
    }

    // Tracking and vibration happen before the removal is attempted; a failed removal is only
    // logged.
    override fun onRemoveProductClick(productId: String, productName: String) {
        Analytics.trackProductRemoved(productId, productName)
        vibrationService.vibrate()
        launchCatching(
            block = { cartModificationInteractor.removeProduct(productId) },
            onError = { error -> Logger.e(error) }
        )
    }

    override fun onPayNowClick(payNowContext: PayNowContext) {
        payNowUiCallback.onPayNowClick(payNowContext)
    }

    override fun onItemPositioned(item: PositionedItem) {
        itemPositionedTrackerDelegate.onItemPositioned(item)
    }

    // For AddProductsToCart, vibration and opening the cart follow only a successful add; if the
    // add throws, the error goes to errorHandler and neither happens. Any other action goes to
    // both the handler delegate and the coordinator.
    override fun onNavigationAction(action: NavigationAction) {
        if (action is NavigationAction.AddProductsToCart) {
            launchCatching(
                block = {
                    cartModificationInteractor.addProducts(action.products, action.merchantId, CartSource.Origin.SEARCH)
                    vibrationService.vibrate()
                    coordinator.execute(Screens.Action.OpenCart())
                },
                onError = { error -> errorHandler.handle(error) }
            )
        } else {
            navigationDestinationHandlerDelegate.handle(action)
            coordinator.execute(Screens.Action.HandleAction(action))
        }
    }

    override fun onPayNowShown(context: PayNowContext) {
        payNowUiCallback.onPayNowShown(context)
    }

    override fun onPayNowStopped() {
        payNowManager.onPayNowStopped()
    }

    // The click is tracked only when trackClick is set, with an empty list name when there is no
    // list context. The delegate also gets the last trimmed query saved by requestContent, which
    // may be null.
    override fun onAddToCartClick(
        productId: String,
        merchantId: String,
        price: ProductPrice?,
        analyticsData: AnalyticsData,
        badge: ProductBadge?,
        cartButtonPosition: PointF,
        listContext: ListContext?,
        trackClick: Boolean
    ) {
        if (trackClick) {
            Analytics.trackProductAddClick(productId, listContext?.listName ?: "")
        }
        addToCartDelegate.addToCart(
            productId,
            merchantId,
            price,
            analyticsData,
            badge,
            cartButtonPosition,
            listContext,
            searchMemoryStore.lastQuery()
        )
    }

    override fun onOrderTypeClick(orderType: OrderType) {
        payNowUiCallback.onOrderTypeClick(orderType)
    }

    // The shown list is cleared at once, before the stored history. The cleared event is tracked
    // only if the stored clear succeeds.
    override fun onClearRecentQueriesClick() {
        stateHandler.clearRecentQueries()
        launchCatching(
            block = {
                searchInteractor.clearRecentQueries(sourceId)
                Analytics.trackRecentQueriesCleared()
            },
            onError = { error -> errorHandler.handle(error) }
        )
    }

    // Runs in contentRequestScope, so loading the next page replaces any search or refresh still
    // running. Failures are only logged, with no error screen.
    override fun onLoadMore(data: PageData) {
        contentRequestScope.close()
        launchCatching(
            block = { blockLoader.loadPage(data) },
            scope = contentRequestScope,
            onError = { error -> Logger.e(error) }
        )
    }

    // Shows the last stored Loaded or Empty results with their query, or an empty query text if
    // none was saved. It does nothing when no results were stored.
    override fun onRestoreResults() {
        launchCatching(
            block = {
                val results = searchMemoryStore.lastResults()
                if (results != null) {
                    stateHandler.setQuery(searchMemoryStore.lastQuery() ?: "", searchType)
                    stateHandler.setResults(results)
                }
            },
            onError = { error -> errorHandler.handle(error) }
        )
    }

    override fun onPayNowRetryClick() {
        payNowUiCallback.onPayNowRetryClick()
    }

    override fun onCartClick() {
        Analytics.trackCartOpened(appScreen)
        coordinator.execute(Screens.Action.OpenCart())
    }

    // The block content is stored under its id before navigating, so the opened screen can look it
    // up by that id.
    override fun onShowBlock(id: String, action: NavigationAction.ShowBlock) {
        catalogContentMemoryStore.put(id, action.content)
        coordinator.execute(Screens.Action.OpenBlock(id))
    }

    override fun onPayNowCancelClick() {
        payNowUiCallback.onPayNowCancelClick()
    }

    // RetryAction expects the payload to be the query String; any other payload fails the cast.
    // DismissAction, the location-error button, opens the location picker.
    override fun onErrorButtonClick(errorButtonAction: ErrorAction, payload: Any?) {
        if (errorButtonAction is ErrorAction.RetryAction) {
            retrySearch(payload as String)
        } else if (errorButtonAction is ErrorAction.DismissAction) {
            Analytics.trackChangeLocationClick(appScreen)
            coordinator.execute(Screens.Action.ChangeDeliveryLocation(locationRequestKey()))
        }
    }

    // The field text updates at once. Suggestions follow through queryFlow, subject to its
    // debounce, and emit suspends until the query collector takes the value.
    override fun onQueryChanged(query: String) {
        launchCatching(
            block = {
                stateHandler.setQuery(query, searchType)
                queryFlow.emit(query)
            },
            onError = { error -> errorHandler.handle(error) }
        )
    }

    // Same scope rule as onLoadMore: a refresh replaces any running content load, and its failures
    // are only logged.
    override fun onRefresh(force: Boolean) {
        contentRequestScope.close()
        launchCatching(
            block = { blockLoader.refresh(force) },
            scope = contentRequestScope,
            onError = { error -> Logger.e(error) }
        )
    }

    private companion object

    // One slot per flow combined in observeContent. The order of the constructor parameters
    // matches the order in which the flows are passed to combineFlows.
    private data class Container(
        val blocksResult: BlockLoader.BlocksResult,
        val favoriteMerchantIds: Set<String>,
        val favoriteProductIds: Set<String>,
        val merchantDisplayType: MerchantDisplayType,
        val welleLor: WelleLor,
        val productQuantities: CartProductQuantities
    )
}
