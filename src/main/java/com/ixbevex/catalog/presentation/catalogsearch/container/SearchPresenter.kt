/*
 * Runs a catalog search screen in an MVP setup. Typed queries go into a BehaviorSubject, are
 * debounced by length and combined with the selected delivery location. Each pair is switch-mapped
 * to a catalog search zipped with the user's WelleLor. Every outcome arrives as a Success or
 * Failure value rather than a stream error, and the subscriber turns it into view states,
 * analytics, an update of the shared search result model and the pay-now widget's visibility.
 * Adding to the cart runs separately: directly with a basket-cost analytics event, or through the
 * options dialog, with the animation held in a field until that dialog reports back.
 */
package com.ixbevex.catalog.presentation.catalogsearch.container

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.ProductAddedToCartSource
import com.ixbevex.analytics.events.SearchSource
import com.ixbevex.analytics.events.trackCatalogSearchUsedEvent
import com.ixbevex.analytics.events.trackProductAddedToCartEvent
import com.ixbevex.analytics.events.trackPromoCodeCopiedEvent
import com.ixbevex.analytics.events.trackSearchScreenOpenedEvent
import com.ixbevex.analytics.events.trackViewListingEvent
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.catalog.entity.ProductAnimationInfo
import com.ixbevex.catalog.ui.catalogsearch.SearchFeature
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.core.model.utils.extensions.requiredOptions
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.cart.calculateBasketCost
import com.ixbevex.coreentity.entity.catalog.CategoryItemKind
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.SearchResult as CatalogSearchResult
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import java.io.IOException
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import strings.StringIds
import com.ixbevex.catalog.presentation.catalogsearch.SearchData
import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Keeps three pieces of mutable state: the query relay, the last successful result and a pending
 * animation. View callbacks and the search subscriber both read and write them.
 */
@InjectViewState
class SearchPresenter(
    private val sourceScreen: CatalogFeature.SearchSourceScreen,
    private val catalogInteractor: CatalogInteractor,
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val welleLorInteractor: WelleLorInteractor,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val searchResultModel: SearchResultModel,
    private val notificationManager: NotificationManager,
    private val resourceManager: ResourceManager,
    private val localeManager: LocaleManager,
    private val errorHandler: ErrorHandler,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val coordinator: FeatureCoordinator<SearchFeature.Action>,
) : RxMvpPresenter<SearchView>() {

    /**
     * Holds one slot only, so a second product with options opened before the first dialog reports
     * back overwrites the earlier animation.
     */
    private var pendingAddToCart: ProductAnimationInfo? = null
    /**
     * Holds the last successful search, even an empty one. It is null until the first Success and
     * is not cleared by a Failure, so after an error onProductsTabClicked reports the older
     * listing.
     */
    private var searchResult: CatalogSearchResult? = null

    /**
     * Has no initial value, so combineLatest waits for the first query before any search runs. Its
     * value is also read as the current search term by the add-to-cart code and stays null until a
     * query arrives.
     */
    private val queryRelay = io.reactivex.subjects.BehaviorSubject.create<String>()

    /**
     * showNoSearch runs before subscribing so the screen starts idle. The search pipeline is
     * created once here, not on every attachView.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The pay-now status is refreshed here and again on every retried search.
        payNowService.loadBelsaRen()
        payNowManager.showPayNow()
        Analytics.trackSearchScreenOpenedEvent()
        viewState.showNoSearch()
        subscribeToSearch()
    }

    override fun attachView(view: SearchView) {
        super.attachView(view)

        // The pay-now analytics follow the view lifecycle, and these attach and detach calls stay
        // paired.
        payNowManager.enableAnalytics()
    }

    override fun detachView(view: SearchView) {
        super.detachView(view)

        payNowManager.disableAnalytics()
    }

    /**
     * Builds the single search pipeline and registers it with addDisposable, so it lasts as long
     * as the presenter's disposables.
     */
    private fun subscribeToSearch() {
        // distinctUntilChanged compares each query only with the one before it. For example,
        // typing "lamp", clearing to "" and typing "lamp" again searches twice.
        val queryDisposable = queryRelay
            .distinctUntilChanged()
            // A short query passes at once, so it cancels a search still in flight before its
            // results can replace the no-search state; longer queries wait 800 ms.
            .debounce { query ->
                if (QueryLengthPredicate.test(query)) io.reactivex.Observable.timer(800L, TimeUnit.MILLISECONDS)
                else io.reactivex.Observable.just(0L)
            }
            .observeOn(AndroidSchedulers.mainThread())
        // Starting with an empty wrapper lets the first query search without a location when no
        // delivery location has been emitted yet. A later location emission re-runs the last
        // query, because combineLatest fires on either side and distinctUntilChanged covers only
        // the query side.
        val locationDisposable = deliveryLocationsInteractor
            .selectedDeliveryLocationObservable
            .map(OptionalValueMapper)
            .startWith(NullableWrapper<Location>(null))
        // The first observeOn moves debounced queries back to the main thread before doOnNext
        // touches the view, because Observable.timer emits on RxJava's computation scheduler. The
        // spinner is shown only for queries of three or more characters. switchMap disposes the
        // search in flight whenever a new pair arrives, so only the newest query and location
        // reach the subscriber.
        val resultDisposable = io.reactivex.Observable
            .combineLatest(queryDisposable, locationDisposable, QueryLocationPairer)
            .doOnNext { viewState.showSearching(QueryLengthPredicate.test(it.first)) }
            .switchMap(SearchQueryMapper(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { searchResult ->
                    viewState.showSearching(false)
                    // Each search ends as one of these two values because SearchQueryMapper
                    // converts errors with onErrorReturn. The stream itself therefore keeps
                    // running after a failed search.
                    when (searchResult) {
                        is SearchResult.Success -> {
                            // The screen type can be null when an other-catalog screen has an item
                            // kind that toResultType does not map.
                            Analytics.trackCatalogSearchUsedEvent(
                                toScreenType(sourceScreen),
                                searchResult.searchResult.products.totalProducts,
                                searchResult.searchResult.merchants.totalMerchants,
                                searchResult.searchResult.query
                            )
                            // Stored before the empty check, so onProductsTabClicked also sees an
                            // empty result set.
                            this.searchResult = searchResult.searchResult
                            // An empty result is never passed to searchResultModel, so the model
                            // still holds the previous non-empty data.
                            if (searchResult.searchResult.isEmpty()) {
                                viewState.showEmptySearch(searchResult.searchResult.query)
                            } else {
                                // The timezone comes from the WelleLor zipped into this search,
                                // and the location is the one the search ran with, not the
                                // currently selected one.
                                searchResultModel.accept(
                                    SearchData(
                                        searchResult = searchResult.searchResult,
                                        timeZone = searchResult.userWelleLor.timeZone,
                                        location = searchResult.location
                                    )
                                )
                                viewState.showContent(searchResult.searchResult)
                            }
                            payNowManager.showPayNow()
                        }
                        is SearchResult.Failure -> {
                            // Only ServerError and IOException get their own error screens.
                            // Anything else, including a failed WelleLor read, goes to the shared
                            // error handler.
                            when (val error = searchResult.error) {
                                is ServerError -> viewState.showServerError()
                                is IOException -> viewState.showNetworkError()
                                else -> errorHandler.handle(searchResult.error)
                            }
                            // The empty string is shorter than three characters, so
                            // SearchQueryMapper drops it and no new search starts from it.
                            queryRelay.onNext("")
                            // The widget is hidden on failure and shown again on the next Success.
                            payNowManager.hidePayNow()
                        }
                    }
                },
                ErrorLogger
            )
        // Disposed together with the presenter's other subscriptions.
        addDisposable(resultDisposable)
    }

    /**
     * MERCHANT and SERVICE_CATEGORIES both report SERVICES, and any item kind not listed here
     * gives null.
     */
    private fun toResultType(productResultPayload: CategoryItemKind): SearchSource? {
        return when (productResultPayload) {
            CategoryItemKind.MERCHANT -> SearchSource.SERVICES
            CategoryItemKind.CATEGORIES -> SearchSource.CATEGORIES
            CategoryItemKind.MERCHANTS -> SearchSource.MERCHANTS
            CategoryItemKind.PRODUCTS -> SearchSource.PRODUCTS
            CategoryItemKind.SERVICE_CATEGORIES -> SearchSource.SERVICES
            else -> null
        }
    }

    /**
     * Another catalog screen has no fixed origin and takes it from its item kind.
     */
    private fun toScreenType(resultSource: CatalogFeature.SearchSourceScreen): SearchSource? {
        // The result is used only as the first argument of the search-used analytics event.
        return when (resultSource) {
            is CatalogFeature.SearchSourceScreen.MainScreen -> SearchSource.HOME_SCREEN
            is CatalogFeature.SearchSourceScreen.MerchantScreen -> SearchSource.MERCHANT_DETAILS
            is CatalogFeature.SearchSourceScreen.OtherCatalogScreen -> toResultType(resultSource.itemKind)
        }
    }

    /**
     * Every keystroke goes through emitQuery. Whether a search actually starts is decided by
     * debounce, distinctUntilChanged and the length check in subscribeToSearch.
     */
    fun onSearchQueryChanged(query: String) {
        emitQuery(query)
    }

    /**
     * A failed search puts "" into the relay, so re-sending the same query now differs from the
     * last value and passes distinctUntilChanged. A query of three or more characters still waits
     * the 800 ms debounce before searching.
     */
    fun onRetryClicked(query: String) {
        emitQuery(query)
        payNowService.loadBelsaRen()
    }

    /**
     * Tracks the copy, then shows a text notification in which the same string id serves as both
     * title and group id.
     */
    fun showPromoCopied(promoCode: String) {
        Analytics.trackPromoCodeCopiedEvent(promoCode)
        notificationManager.notify(
            Notification.Text(
                title = resourceManager.getString(StringIds.promo_code_copied),
                groupId = StringIds.promo_code_copied
            )
        )
    }

    /**
     * The animation is played either right away or later through the options flow. It is never
     * played in both paths.
     */
    fun onAddProductToCart(product: Product, productAnimationInfo: ProductAnimationInfo?) {
        // Products with options are added through the options screen
        if (product.options.isNotEmpty()) {
            // Kept until the options screen returns. onProductWithOptionsAdded plays it, and
            // onFailedToAddProductWithOption drops it without playing.
            pendingAddToCart = productAnimationInfo
            // The dialog receives the current query, or "" before any query has been typed.
            viewState.showSelectProductOptionsDialog(product, product.requiredOptions, queryRelay.value.orEmpty())
            return
        }

        // The animation is played before the cart request and does not wait for the add to
        // succeed.
        if (productAnimationInfo != null) {
            viewState.showAddToCartAnimation(productAnimationInfo)
        }

        // The basket cost is read from the cart as loaded before this product is added.
        val productAddDisposable = shoppingCartInteractor
            .getShoppingCart(localeManager.language)
            .flatMap { shoppingCart ->
                shoppingCartInteractor
                    .addToCart(product)
                    .andThen(
                        io.reactivex.Single.just(
                            shoppingCart.calculateBasketCost(product.merchantId)
                        )
                    )
            }
            .subscribe(ProductTrackingConsumer(product, this), io.reactivex.functions.Consumer<Throwable> { errorHandler.handle(it) })
        // If loading the cart or adding the product fails, the error goes to errorHandler and no
        // analytics event is sent. The chain has no observeOn, so both consumers run on whatever
        // thread the interactor's Single emits on.
        addDisposable(productAddDisposable)
    }

    /**
     * Plays the waiting animation if one exists, then forgets it, so a second call does nothing.
     */
    fun onProductWithOptionsAdded() {
        pendingAddToCart?.let { viewState.showAddToCartAnimation(it) }
        pendingAddToCart = null
    }

    /**
     * Drops the waiting animation without playing it.
     */
    fun onFailedToAddProductWithOption() {
        pendingAddToCart = null
    }

    /**
     * Does nothing until a search has succeeded once. A stored empty result still reports its
     * empty product list.
     */
    fun onProductsTabClicked() {
        searchResult?.let { result ->
            Analytics.trackViewListingEvent(result.products.products)
        }
    }

    /**
     * This and the following click handlers only forward a SearchFeature action to the
     * coordinator; the presenter keeps no navigation state.
     */
    fun onProductClicked(productId: String, options: Set<CartItemOptionValue>) {
        coordinator.execute(SearchFeature.Action.OpenProduct(productId, options))
    }

    fun onMerchantClicked(merchant: Merchant) {
        coordinator.execute(SearchFeature.Action.OpenMerchant(merchant))
    }

    fun onCartClicked() {
        coordinator.execute(SearchFeature.Action.OpenCart())
    }

    fun onBackClicked() {
        coordinator.execute(SearchFeature.Action.Exit())
    }

    /**
     * A null location is passed to the selector action unchanged.
     */
    fun onChangeDeliveryLocationClicked(deliveryLocation: DeliveryLocation.Defined?) {
        coordinator.execute(SearchFeature.Action.OpenLocationSelector(deliveryLocation))
    }

    private fun emitQuery(query: String) {
        // Uses the same three-character limit as QueryLengthPredicate. A short query resets the
        // view here but still reaches the relay, where the search mapper drops it.
        if (query.length < 3) {
            viewState.showNoSearch()
        }
        queryRelay.onNext(query)
    }

    /**
     * Success carries the result together with the location and WelleLor it was computed with.
     * Failure carries the raw throwable for the subscriber's error branch.
     */
    private sealed class SearchResult {

        class Success(
            val searchResult: CatalogSearchResult,
            val location: Location?,
            val userWelleLor: WelleLor
        ) : SearchResult()

        class Failure(val error: Throwable) : SearchResult()
    }

    /**
     * Runs after a product is added. It reports the add with the query current at that moment.
     */
    private class ProductTrackingConsumer(
        private val product: Product,
        private val presenter: SearchPresenter
    ) : io.reactivex.functions.Consumer<BigDecimal> {

        /**
         * The relay is read when the add completes, not when it started, so a query typed in
         * between is the one reported. It is null if no query has arrived yet.
         */
        override fun accept(basketCost: BigDecimal) {
            Analytics.trackProductAddedToCartEvent(
                product,
                ProductAddedToCartSource.SEARCH,
                searchTerm = presenter.queryRelay.value,
                currentBasketCost = basketCost
            )
        }
    }

    /**
     * Feeds the location side of combineLatest in subscribeToSearch.
     */
    private object OptionalValueMapper : io.reactivex.functions.Function<DeliveryLocation, NullableWrapper<Location>> {

        override fun apply(t: DeliveryLocation): NullableWrapper<Location> {
            // Only a defined address carries coordinates. Any other delivery location searches
            // with a null location.
            return when (t) {
                is DeliveryLocation.Defined -> NullableWrapper(t.location)
                else -> NullableWrapper<Location>(null)
            }
        }
    }

    // Queries shorter than three characters are not searched
    private object QueryLengthPredicate : io.reactivex.functions.Predicate<String> {

        /**
         * For example, "ab" fails and "abc" passes. The same check sets the debounce delay,
         * toggles the spinner and drops short queries in SearchQueryMapper.
         */
        override fun test(t: String): Boolean {
            return t.length >= 3
        }
    }

    /**
     * Keeps the query and the location wrapper together, so SearchQueryMapper gets both values of
     * the emission that triggered it.
     */
    private object QueryLocationPairer :
        io.reactivex.functions.BiFunction<String, NullableWrapper<Location>, Pair<String, NullableWrapper<Location>>> {

        override fun apply(query: String, location: NullableWrapper<Location>): Pair<String, NullableWrapper<Location>> {
            return Pair(query, location)
        }
    }

    private class SearchQueryMapper(
        private val presenter: SearchPresenter
    ) : io.reactivex.functions.Function<Pair<String, NullableWrapper<Location>>, io.reactivex.ObservableSource<SearchResult>> {

        /**
         * A short query maps to an empty observable, which completes at once. Under switchMap this
         * still disposes the previous search, which is how a short query stops a search in flight.
         */
        override fun apply(t: Pair<String, NullableWrapper<Location>>): io.reactivex.ObservableSource<SearchResult> {
            val query = t.first
            if (!QueryLengthPredicate.test(query)) return io.reactivex.Observable.empty()
            val location = t.second.value
            // The zip waits for both the search and the WelleLor read, and an error in either
            // becomes a Failure. firstOrError takes only the first WelleLor, so later updates do
            // not affect this search. An empty WelleLor stream fails with an error that also ends
            // as a Failure.
            return presenter.catalogInteractor
                .searchAll(query, location)
                .zipWith(
                    presenter.welleLorInteractor.getUserWelleLor().firstOrError().map(WelleLorExtractor),
                    ResultAreaZipper
                )
                .map(SearchResultMapper(t.second))
                .onErrorReturn { toFailure(it) }
                .toObservable()
        }

        private fun toFailure(error: Throwable): SearchResult {
            return SearchResult.Failure(error)
        }

        private object WelleLorExtractor : io.reactivex.functions.Function<NullableWrapper<WelleLor>, WelleLor> {

            /**
             * A null value throws a NullPointerException here. That fails the zip, and
             * onErrorReturn turns it into SearchResult.Failure.
             */
            override fun apply(t: NullableWrapper<WelleLor>): WelleLor {
                return t.value!!
            }
        }

        private object ResultAreaZipper :
            io.reactivex.functions.BiFunction<CatalogSearchResult, WelleLor, Pair<CatalogSearchResult, WelleLor>> {

            override fun apply(searchResult: CatalogSearchResult, welleLor: WelleLor): Pair<CatalogSearchResult, WelleLor> {
                return Pair(searchResult, welleLor)
            }
        }

        /**
         * Holds the location wrapper captured with the query, so Success reports the location this
         * search actually used.
         */
        private class SearchResultMapper(
            private val locationHolder: NullableWrapper<Location>
        ) : io.reactivex.functions.Function<Pair<CatalogSearchResult, WelleLor>, SearchResult> {

            override fun apply(t: Pair<CatalogSearchResult, WelleLor>): SearchResult {
                val (searchResult, userWelleLor) = t
                return SearchResult.Success(
                    searchResult,
                    locationHolder.value,
                    userWelleLor
                )
            }
        }
    }

    /**
     * Reached only if the pipeline itself errors, because search errors are already turned into
     * values. An error here ends the subscription, and no later query is searched.
     */
    private object ErrorLogger : io.reactivex.functions.Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            timber.log.Timber.e(throwable)
        }
    }

    companion object
}
