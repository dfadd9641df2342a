package com.ixbevex.catalog.presentation.catalogsearch.container

import com.ixbevex.analytics.Analytics
import analyticsevents.AddToCartOrigin
import analyticsevents.SearchOrigin
import analyticsevents.trackAddToCart
import analyticsevents.trackProductsViewed
import analyticsevents.trackPromoCodeCopied
import analyticsevents.trackSearch
import analyticsevents.trackSearchOpened
import cartbutton.AddToCartCallback
import cartnotifications.productAddedNotification
import cartprices.productOldPrice
import cartprices.productPrice
import catalogsearch.CatalogInteractor
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.presentation.RxMvpPresenter
import java.util.Optional
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import java.io.IOException
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import productoptions.hasOptions
import productoptions.requiredOptions
import resources.R
import searchargs.SearchArgs
import searchentity.CatalogSearchResult
import searchentity.CatalogType
import searchnavigation.SearchRoute
import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel
import searchresult.SearchResultState
import com.ixbevex.catalog.presentation.catalogsearch.container.SearchView
import vibration.VibrationService

@InjectViewState
class SearchPresenter(
    private val sourceScreen: SearchArgs.Source,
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
    private val vibrationService: VibrationService,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<SearchView>() {

    private var pendingAddToCart: AddToCartCallback? = null
    private var searchResult: CatalogSearchResult? = null

    private val queryRelay = io.reactivex.subjects.BehaviorSubject.create<String>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The pay-now status is refreshed here and again on every submitted search.
        payNowService.refreshStatus()
        payNowManager.showBanner()
        Analytics.trackSearchOpened()
        viewState.showInitialState()
        subscribeToSearch()
    }

    override fun attachView(view: SearchView) {
        super.attachView(view)

        // The banner manager follows the view lifecycle, and these attach and detach calls stay
        // paired.
        payNowManager.onViewAttached()
    }

    override fun detachView(view: SearchView) {
        super.detachView(view)

        payNowManager.onViewDetached()
    }

    private fun subscribeToSearch() {
        val queryDisposable = queryRelay
            .v(800L, TimeUnit.MILLISECONDS)
            .y()
            .N(QueryLengthPredicate)
            .r0(rv0.b_2.e())
        val locationDisposable = deliveryLocationsInteractor
            .observeDeliveryLocation()
            .m0(OptionalValueMapper)
            .x0(Optional<Location>(null))
        // Each search combines the latest query with the latest delivery location. Progress is
        // shown before the request and hidden when its outcome arrives.
        val resultDisposable = io.reactivex.Observable
            .l(queryDisposable, locationDisposable, QueryLocationPairer)
            .B { viewState.showProgress(true) }
            .S0(SearchQueryMapper(this))
            .subscribe(
                { searchResult ->
                    viewState.showProgress(false)
                    when (searchResult) {
                        is SearchResult.Success -> {
                            Analytics.trackSearch(
                                toScreenType(sourceScreen),
                                searchResult.searchResult.products.totalCount,
                                searchResult.searchResult.merchants.totalCount,
                                searchResult.searchResult.query
                            )
                            // Stored before the empty check, so trackSearchResults also sees an
                            // empty result set.
                            this.searchResult = searchResult.searchResult
                            if (searchResult.searchResult.isEmpty) {
                                viewState.showEmptyResult(searchResult.searchResult.query)
                            } else {
                                // The model is only updated for non-empty results. An empty result
                                // leaves the previous state in place.
                                searchResultModel.update(
                                    SearchResultState(
                                        searchResult = searchResult.searchResult,
                                        userWelleLorId = searchResult.userWelleLor.id,
                                        location = searchResult.location
                                    )
                                )
                                viewState.showSearchResult(searchResult.searchResult)
                            }
                            payNowManager.showBanner()
                        }
                        is SearchResult.Failure -> {
                            // Server and network errors get their own screens. Any other error
                            // goes to the shared error handler.
                            when (val error = searchResult.error) {
                                is ServerError -> viewState.showServerError()
                                is IOException -> viewState.showNetworkError()
                                else -> errorHandler.handle(searchResult.error)
                            }
                            // The empty string is shorter than three characters, so
                            // QueryLengthPredicate drops it and no new search starts from it.
                            queryRelay.accept("")
                            // The banner is hidden on failure and shown again on the next Success.
                            payNowManager.hideBanner()
                        }
                    }
                },
                ErrorLogger
            )
        addDisposable(resultDisposable)
    }

    /**
     * MERCHANT and SERVICE_CATEGORIES both report as SERVICES. Any other catalog type reports a
     * null origin.
     */
    private fun toResultType(productResultPayload: CatalogType): SearchOrigin? {
        return when (productResultPayload) {
            CatalogType.MERCHANT -> SearchOrigin.SERVICES
            CatalogType.CATEGORIES -> SearchOrigin.CATEGORIES
            CatalogType.MERCHANTS -> SearchOrigin.MERCHANTS
            CatalogType.PRODUCTS -> SearchOrigin.PRODUCTS
            CatalogType.SERVICE_CATEGORIES -> SearchOrigin.SERVICES
            else -> null
        }
    }

    /**
     * The Catalog source has no fixed origin and takes it from its catalog type.
     */
    private fun toScreenType(resultSource: SearchArgs.Source): SearchOrigin? {
        return when (resultSource) {
            is SearchArgs.Source.Home -> SearchOrigin.HOME_SCREEN
            is SearchArgs.Source.MerchantDetails -> SearchOrigin.MERCHANT_DETAILS
            is SearchArgs.Source.Catalog -> toResultType(resultSource.type)
        }
    }

    fun onQueryChanged(query: String) {
        emitQuery(query)
    }

    fun onSearchSubmitted(query: String) {
        emitQuery(query)
        payNowService.refreshStatus()
    }

    fun onPromoCodeApplied(promoCode: String) {
        Analytics.trackPromoCodeCopied(promoCode)
        notificationManager.show(
            Notification.Message(
                message = resourceManager.getString(R.string.catalog_promo_code_applied),
                id = R.string.catalog_promo_code_applied
            )
        )
    }

    /**
     * The seller callback is completed either right away or later through the options flow. It is
     * never completed in both paths.
     */
    fun onAddToCart(product: Product, currentSellerAction: AddToCartCallback?) {
        // Products with options are added through the options screen
        if (hasOptions(product)) {
            // Kept until the options screen returns. dismissPendingProduct completes it, and
            // clearPendingProduct drops it without completing.
            pendingAddToCart = currentSellerAction
            // The current query is passed so the options flow can report where the product came
            // from.
            viewState.showProductOptions(product, requiredOptions(product), queryRelay.p1())
            return
        }

        // The callback is completed before the cart request and does not wait for the add to
        // succeed.
        if (currentSellerAction != null) {
            viewState.completeAddToCart(currentSellerAction)
        }

        // Prices are read from the cart as loaded before this product is added. The pair is
        // (current price, old price) for product.id.
        val productAddDisposable = shoppingCartInteractor
            .loadCart(localeManager.currentLocale())
            .q { shoppingCart ->
                shoppingCartInteractor
                    .addProduct(product)
                    .g(
                        io.reactivex.Single.just(
                            productPrice(shoppingCart, product.id) to
                                productOldPrice(shoppingCart, product.id)
                        )
                    )
            }
            .H(ProductTrackingConsumer(product, this), io.reactivex.functions.Consumer<Throwable> { errorHandler.handle(it) })
        addDisposable(productAddDisposable)
    }

    /**
     * Completes the waiting callback if one exists, then forgets it, so a second call does
     * nothing.
     */
    fun dismissPendingProduct() {
        pendingAddToCart?.let { viewState.completeAddToCart(it) }
        pendingAddToCart = null
    }

    /**
     * Drops the waiting callback without completing it.
     */
    fun clearPendingProduct() {
        pendingAddToCart = null
    }

    /**
     * Does nothing until the first successful search has stored a result.
     */
    fun trackSearchResults() {
        searchResult?.let { result ->
            Analytics.trackProductsViewed(result.products.items.map { it.trackingId })
        }
    }

    fun openProduct(productId: String) {
        coordinator.execute(SearchRoute.Screen.Product(productId))
    }

    fun openMerchantProduct(productId: String, merchantId: String) {
        coordinator.execute(SearchRoute.Screen.MerchantProduct(productId, merchantId))
    }

    fun openMerchant(merchant: Merchant) {
        coordinator.execute(SearchRoute.Screen.MerchantDetails(merchant))
    }

    fun openCart() {
        coordinator.execute(SearchRoute.Screen.Cart())
    }

    fun openFilters() {
        coordinator.execute(SearchRoute.Screen.Filters())
    }

    fun openSelectedItem(item: DeliveryLocation.Address) {
        coordinator.execute(SearchRoute.Screen.DeliveryAddress(item))
    }

    fun openProductOptions(productId: String, options: Set<String>) {
        coordinator.execute(SearchRoute.Screen.ProductOptions(productId, options))
    }

    private fun emitQuery(query: String) {
        // Uses the same three-character limit as QueryLengthPredicate. A short query resets the
        // view here but still reaches the relay, where the predicate drops it.
        if (query.length < 3) {
            viewState.showInitialState()
        }
        queryRelay.accept(query)
    }

    /**
     * Outcome of one search request. A request error is carried as Failure so the view can choose
     * how to show it.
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
     * Runs after a product is added. It reports the add with the query current at that moment,
     * then vibrates and shows the added-to-cart notification.
     */
    private class ProductTrackingConsumer(
        private val product: Product,
        private val presenter: SearchPresenter
    ) : io.reactivex.functions.Consumer<Pair<BigDecimal, BigDecimal>> {

        override fun accept(prices: Pair<BigDecimal, BigDecimal>) {
            // The first value is the actual price and the second is the old price, in the order
            // built in onAddToCart.
            val (actualPrice, oldPrice) = prices
            Analytics.trackAddToCart(
                product,
                AddToCartOrigin.SEARCH,
                querySource = presenter.queryRelay.p1(),
                actualPrice = actualPrice,
                oldPrice = oldPrice,
                currencyCode = presenter.localeManager.currencyCode()
            )
            presenter.vibrationService.vibrate()
            presenter.notificationManager.show(productAddedNotification(presenter.resourceManager))
        }
    }

    private object OptionalValueMapper : io.reactivex.functions.Function<DeliveryLocation, Optional<Location>> {

        override fun apply(t: DeliveryLocation): Optional<Location> {
            // Only an address carries coordinates. Any other delivery location searches with a
            // null location.
            return when (t) {
                is DeliveryLocation.Address -> Optional(t.location)
                else -> Optional<Location>(null)
            }
        }
    }

    // Queries shorter than three characters are not searched
    private object QueryLengthPredicate : vv0.n_2<String> {

        override fun b(t: String): Boolean {
            return t.length >= 3
        }
    }

    private object QueryLocationPairer :
        io.reactivex.functions.BiFunction<String, Optional<Location>, Pair<String, Optional<Location>>> {

        override fun a(u: String, t: Optional<Location>): Pair<String, Optional<Location>> {
            return Pair(u, t)
        }
    }

    private class SearchQueryMapper(
        private val presenter: SearchPresenter
    ) : io.reactivex.functions.Function<Pair<String, Optional<Location>>, io.reactivex.ObservableSource<SearchResult>> {

        /**
         * A failure in the search or the operation-area lookup becomes a Failure value.
         */
        override fun apply(t: Pair<String, Optional<Location>>): io.reactivex.ObservableSource<SearchResult> {
            val params = t.first
            val location = t.second.value
            return presenter.catalogInteractor
                .search(params, location)
                .Y(
                    presenter.welleLorInteractor.userWelleLor().Q().y(WelleLorExtractor),
                    ResultAreaZipper
                )
                .y(SearchResultMapper(t.second))
                .C { toFailure(it) }
                .Q()
        }

        private fun toFailure(error: Throwable): SearchResult {
            return SearchResult.Failure(error)
        }

        private object WelleLorExtractor : io.reactivex.functions.Function<Optional<WelleLor>, WelleLor> {

            override fun apply(t: Optional<WelleLor>): WelleLor {
                // Throws NullPointerException when the user has no operation area, so a search
                // needs one to succeed.
                return t.value!!
            }
        }

        private object ResultAreaZipper :
            io.reactivex.functions.BiFunction<CatalogSearchResult, WelleLor, Pair<CatalogSearchResult, WelleLor>> {

            override fun a(u: CatalogSearchResult, t: WelleLor): Pair<CatalogSearchResult, WelleLor> {
                return Pair(u, t)
            }
        }

        private class SearchResultMapper(
            private val locationHolder: Optional<Location>
        ) : io.reactivex.functions.Function<Pair<CatalogSearchResult, WelleLor>, SearchResult> {

            /**
             * The location is the one paired with the query, so Success reports the location the
             * search actually ran with.
             */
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
     * Logs errors that reach the subscriber itself, outside the Failure values handled above.
     */
    private object ErrorLogger : io.reactivex.functions.Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            timber.log.Timber.a.e(throwable)
        }
    }

    companion object
}
