/*
 * Loads product recommendations for one bound merchant and product and hands the mapped results to
 * stateSubject for observers of getToolbar. bindProduct stores the request parameters, and
 * refreshRequest pushes them into paramsSubject while the screen is active. The subscription built
 * in startParamsDebounce then passes them to requestRecommendations, which reads the delivery
 * location and cart quantities and either reuses the stored ContentState or starts a network
 * fetch. currentState is shared by every step, both to decide whether to reuse or refetch and to
 * key error states. show and resume enable refreshes, pause disables them, hide reports analytics
 * and destroy tears everything down.
 */
package app.analytics7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKt
import io.reactivex.Observable
import io.reactivex.Single
import app.availability.LocationSelection
import app.callbacks4.ProviderSet
import app.callbacks4.ServiceProvider
import app.cart2.CartProductQuantities
import app.cartcontents.CartContentsInteractor
import com.ixbevex.coreentity.entity.locale.Language
import app.productrecommendations.RecommendationRepository
import app.recommendation.ProductRecommendationsKey
import app.recommendation.ProductRecommendationsResponse
import app.repository3.FavoritesRepository
import app.state4.ContentState
import app.state4.RecommendationLoaderAlias
import app.state4.RecommendationsResult
import app.state4.keyOf
import io.reactivex.disposables.Disposable
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.geo.Location
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * The lifecycle methods show, resume, pause and destroy decide whether refreshRequest does
 * anything, and all mutable state lives in the fields below.
 */
public class ControllerKey(
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val productRecommendationsInteractor: RecommendationRepository,
    private val cartContentsInteractor: CartContentsInteractor,
    private val favoritesInteractor: FavoritesRepository,
    private val mapper: RecommendationLoaderAlias,
    private val analyticsTracker: AnalyticsEvent,
    private val rxSchedulerProvider: ProviderSet,
    private val coroutineDispatcherProvider: ServiceProvider
) : ProductScreen {

    /**
     * Starts IDLE, so refreshRequest ignores calls from bindProduct or the cart and favorites
     * collection until show or resume sets ACTIVE.
     */
    private val presenterState = AtomicReference<LoadState>(LoadState.IDLE)
    /**
     * Null until bindProduct and again after destroy; refreshRequest sends nothing while it is
     * null.
     */
    private var requestParams: RequestParams? = null
    /**
     * Set when a fetch is subscribed and cleared when it finishes; resolveState treats a Loading
     * state without a live disposable as stale.
     */
    private var activeRequestDisposable: Disposable? = null
    /**
     * restartParamsDebounce builds a new subscription only while this is null or disposed, so
     * repeated refreshes reuse one subscription.
     */
    private var paramsDisposable: Disposable? = null
    /**
     * Its key is compared in fetchQuantities to choose reuse or refetch, and every error state
     * takes its key from it.
     */
    private val currentState: AtomicReference<ContentState> = AtomicReference(ContentState.Idle)
    private val stateSubject: com.jakewharton.rxrelay2.BehaviorRelay<RecommendationsResult> = com.jakewharton.rxrelay2.BehaviorRelay.p1()
    private val paramsSubject: com.jakewharton.rxrelay2.PublishRelay<RequestParams> = com.jakewharton.rxrelay2.PublishRelay.p1()
    /**
     * Runs on the dispatcher from getCacheService and owns collectionJob.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.getCacheService())

    // Re-runs the request whenever the cart contents or the favorites change.
    private val collectionJob: Job = FlowKt.O(
        FlowKt.T(
            FlowKt.J(
                cartContentsInteractor.observeCartItems(),
                favoritesInteractor.observeFavorites(),
                { _, _ -> }
            ),
            { refreshRequest() }
        ),
        coroutineScope
    )

    override fun bindProduct(
        merchant: Merchant,
        product: Product,
        languageCode: Language
    ) {
        // Only ids, names and language are stored here; the location and the cart's product ids
        // are added when fetchQuantities builds the key.
        requestParams = RequestParams(
            merchantId = merchant.id,
            merchantName = merchant.name,
            productId = product.id,
            productName = product.name,
            language = languageCode
        )
        // Has no effect until the screen is active, because refreshRequest returns early while
        // presenterState is IDLE.
        refreshRequest()
    }

    private fun restartParamsDebounce() {
        // A live subscription is kept and just receives the next params; a new one is built only
        // when none exists or the previous one ended, for example after destroy or after a
        // terminal error.
        if (paramsDisposable == null || paramsDisposable?.isDisposed() == true) {
            paramsDisposable?.dispose()
            startParamsDebounce()
        }
    }

    /**
     * Turns one set of params into a single ContentState. Only a SavedLocation leads to
     * fetchQuantities; any other selection, including Unselected, yields Idle, so no
     * recommendations load without a saved location.
     */
    private fun requestRecommendations(params: RequestParams): Single<ContentState> {
        return deliveryLocationsInteractor.observeDeliveryLocation()
            .E(LocationSelection.Unselected as LocationSelection)
            .r { location ->
                if (location is LocationSelection.SavedLocation) {
                    fetchQuantities(
                        location = location.location,
                        merchantId = params.merchantId,
                        merchantName = params.merchantName,
                        productId = params.productId,
                        productName = params.productName,
                        language = params.language
                    )
                } else {
                    Single.just(ContentState.Idle as ContentState)
                }
            }
            .B { error ->
                val idle = ContentState.Error(
                    key = getCurrentState().get().keyOf(),
                    error = error
                )
                // The error keeps the key of the current state, so a later call with the same key
                // goes through resolveState, where only an IOException is retried.
                getCurrentState().set(idle)
                Single.just(idle)
            }
    }

    private fun fetchQuantities(
        location: Location,
        merchantId: String,
        merchantName: String,
        productId: String,
        productName: String,
        language: Language
    ): Single<ContentState> {
        // A null quantities value becomes an empty CartProductQuantities, so the key is still
        // built.
        return kotlinx.coroutines.rx2.RxSingleKt.b(coroutineDispatcherProvider.getUserService()) {
            FlowKt.D(cartContentsInteractor.observeProductQuantities())
                ?: CartProductQuantities(productQuantities = emptyMap())
        }.r { quantities ->
            val productIds = quantities.productIds
            // Equality of this key with the stored state's key decides reuse or refetch, so the
            // cart's productIds take part in that choice as well as the location, merchant,
            // product and language.
            val key = ProductRecommendationsKey(
                location = location,
                merchantId = merchantId,
                merchantName = merchantName,
                productId = productId,
                productName = productName,
                productIds = productIds,
                language = language
            )
            val baseState = getCurrentState().get()
            // With the same key, the stored state is resolved. For example, a Content state is
            // reused with fresh quantities and no network call; with a different key, a fetch
            // always starts.
            if (baseState.keyOf() == key) {
                resolveState(
                    key = key,
                    state = baseState,
                    quantities = quantities
                )
            } else {
                fetchRecommendations(
                    key = key,
                    quantities = quantities
                )
            }
        }
    }

    private fun resolveState(
        key: ProductRecommendationsKey,
        state: ContentState,
        quantities: CartProductQuantities
    ): Single<ContentState> {
        // Idle always fetches. Content is reused with the new quantities. Loading waits only while
        // a fetch is actually live. Error retries only for IOException.
        return when (state) {
            is ContentState.Idle -> fetchRecommendations(key, quantities)
            is ContentState.Content -> Single.just(state.copy(productQuantities = quantities))
            is ContentState.Loading -> {
                // A Loading left behind by a fetch that was disposed or already finished would
                // otherwise never resolve, so it is refetched.
                if (activeRequestDisposable == null || activeRequestDisposable?.isDisposed() == true) {
                    fetchRecommendations(key, quantities)
                } else {
                    Single.just(state)
                }
            }
            is ContentState.Error -> {
                // Any other error stays the state for this key until a different key is built.
                if (state.error is IOException) {
                    fetchRecommendations(key, quantities)
                } else {
                    Single.just(state)
                }
            }
        }
    }

    private fun fetchRecommendations(
        key: ProductRecommendationsKey,
        quantities: CartProductQuantities
    ): Single<ContentState> {
        // Disposing the previous fetch first keeps at most one fetch tracked. Storing Loading(key)
        // before the call lets a concurrent resolveState for the same key wait instead of fetching
        // again.
        activeRequestDisposable?.dispose()
        activeRequestDisposable = null
        getCurrentState().set(ContentState.Loading(key))
        // productId and productName are not sent; they only take part in key comparison.
        return productRecommendationsInteractor.getRecommendations(
            key.merchantId,
            key.merchantName,
            key.productIds,
            key.language,
            key.location
        )
            .z { products: ProductRecommendationsResponse ->
                ContentState.Content(
                    key = key,
                    productQuantities = quantities,
                    recommendations = products
                )
            }
            .l { disposable ->
                synchronized(this) {
                    // Recorded under the object's lock, the same lock used by
                    // clearActiveRequestDisposable and destroy.
                    setActiveRequestDisposable(disposable)
                }
            }
            .m { state ->
                getCurrentState().set(state)
            }
            .j { error ->
                getCurrentState().set(
                    ContentState.Error(
                        key = key,
                        error = error
                    )
                )
            }
            .i {
                // Once this clears the disposable, a stored Loading state counts as stale in
                // resolveState.
                clearActiveRequestDisposable()
            }
    }

    fun setActiveRequestDisposable(disposable: Disposable) {
        activeRequestDisposable = disposable
    }

    /**
     * Disposes and nulls under the same lock as setActiveRequestDisposable, so the two never
     * interleave.
     */
    private fun clearActiveRequestDisposable() {
        synchronized(this) {
            activeRequestDisposable?.dispose()
            activeRequestDisposable = null
        }
    }

    /**
     * Returns the shared AtomicReference itself, so a caller that sets it changes the state used
     * for key comparison here.
     */
    fun getCurrentState(): AtomicReference<ContentState> = currentState

    fun getStateSubject(): com.jakewharton.rxrelay2.BehaviorRelay<RecommendationsResult> = stateSubject

    private fun startParamsDebounce() {
        // Each RequestParams value goes through requestRecommendations, and each resulting
        // ContentState is stored and turned into a RecommendationsResult. Content maps through
        // mapRecommendations, Loading repeats the current value, and Idle or Error give Empty.
        paramsDisposable = paramsSubject
            .w(
                150L,
                TimeUnit.MILLISECONDS,
                rxSchedulerProvider.getCacheStore()
            )
            .W0 { params ->
                requestRecommendations(params)
            }
            .v0 { error ->
                val idle = ContentState.Error(
                    key = getCurrentState().get().keyOf(),
                    error = error
                )
                // A failure before mapping becomes an Error state carrying the current key, and it
                // continues down the pipeline as that state.
                getCurrentState().set(idle)
                Observable.just(idle)
            }
            .Q { state ->
                getCurrentState().set(state)
                when (state) {
                    is ContentState.Content -> mapRecommendations(state)
                    is ContentState.Loading -> {
                        // Keeps the previous result on screen while a fetch runs; Empty is used
                        // only when nothing was shown before.
                        val current = stateSubject.r1() as RecommendationsResult?
                        Observable.just(current ?: RecommendationsResult.Empty as RecommendationsResult)
                    }
                    else -> Observable.just(RecommendationsResult.Empty as RecommendationsResult)
                }
            }
            .v0 { error ->
                val idle = ContentState.Error(
                    key = getCurrentState().get().keyOf(),
                    error = error
                )
                // Covers failures from the mapping stage, including mapRecommendations, and emits
                // Empty instead of the error state.
                getCurrentState().set(idle)
                Observable.just(RecommendationsResult.Empty as RecommendationsResult)
            }
            .R0(rxSchedulerProvider.getCacheStore())
            .q0(rxSchedulerProvider.getRemoteStore())
            .subscribe({ result -> stateSubject.c(result) }, { error ->
                val idle = ContentState.Error(
                    key = getCurrentState().get().keyOf(),
                    error = error
                )
                // After this handler runs the subscription has terminated, so the next
                // restartParamsDebounce call builds a new one.
                getCurrentState().set(idle)
                stateSubject.c(RecommendationsResult.Empty as RecommendationsResult)
            })
    }

    private fun refreshRequest() {
        // Cart and favorites changes while paused are dropped here; show and resume call this
        // again to catch up with the latest params.
        if (presenterState.get() == LoadState.IDLE) {
            return
        }
        restartParamsDebounce()
        val params = requestParams
        if (params != null) {
            // With null params, before bindProduct or after destroy, the subscription is ensured
            // but nothing is sent.
            paramsSubject.c(params)
        }
    }

    /**
     * Pairs each favorites value with the stored recommendations and cart quantities through
     * mapper, giving one RecommendationsResult per value.
     */
    private fun mapRecommendations(state: ContentState.Content): Observable<RecommendationsResult> {
        return kotlinx.coroutines.rx2.RxConvertKt.d(
            RecommendationsCollector(
                FlowKt.c0(favoritesInteractor.observeFavorites(), 1),
                state
            ),
            coroutineDispatcherProvider.getCacheService()
        )
    }

    override fun getToolbar(): Observable<RecommendationsResult> = stateSubject.y()

    override fun show() {
        presenterState.set(LoadState.ACTIVE)
        refreshRequest()
    }

    override fun hide() {
        // Only loaded content is reported; Loading, Idle and Error states send nothing.
        val state = getCurrentState().get()
        if (state is ContentState.Content) {
            val data = AnalyticsMapper.toAnalyticsData(state)
            analyticsTracker.track(data)
        }
    }

    override fun pause() {
        // Only flips the flag; the params subscription and any fetch already running continue.
        presenterState.set(LoadState.IDLE)
    }

    override fun resume() {
        presenterState.set(LoadState.ACTIVE)
        refreshRequest()
    }

    override fun destroy() {
        // Resets to Idle and Empty so observers see no stale recommendations. paramsDisposable is
        // disposed but not nulled, so a later refresh would rebuild it, and cancelling
        // collectionJob ends cart and favorites collection.
        synchronized(this) {
            requestParams = null
            activeRequestDisposable?.dispose()
            activeRequestDisposable = null
            getCurrentState().set(ContentState.Idle)
            stateSubject.c(RecommendationsResult.Empty)
            paramsDisposable?.dispose()
            collectionJob.cancel()
        }
    }

    /**
     * Holds the product-level part of a request; fetchQuantities adds the location and the cart
     * product ids to form ProductRecommendationsKey.
     */
    private data class RequestParams(
        val merchantId: String,
        val merchantName: String,
        val productId: String,
        val productName: String,
        val language: Language
    )

    /**
     * Each collection starts a fresh collection of flow, so every subscriber gets its own
     * favorites stream mapped with the fixed content.
     */
    private inner class RecommendationsCollector(
        private val flow: Flow<Any?>,
        private val content: ContentState.Content
    ) : Flow<RecommendationsResult> {

        private inner class RecommendationsEmitter(
            private val downstream: FlowCollector<RecommendationsResult>,
            private val content: ContentState.Content
        ) : FlowCollector<Any?> {

            /**
             * The cast requires a Set; a value of any other type throws ClassCastException, while
             * the element type is not checked.
             */
            override suspend fun emit(value: Any?) {
                downstream.emit(
                    mapper.loadRecommendations(
                        listing = content.recommendations,
                        cartQuantities = content.productQuantities,
                        favorites = value as Set<String>
                    )
                )
            }
        }

        override suspend fun collect(collector: FlowCollector<RecommendationsResult>) {
            flow.collect(RecommendationsEmitter(collector, content))
        }
    }
}
