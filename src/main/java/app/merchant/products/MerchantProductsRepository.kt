/*
 * Tracks cart recommendation loads per merchant and product set, keeping each request's latest
 * RecommendationState in memory and publishing snapshots of all states to observers.
 * syncCartMerchants seeds and prunes entries as the cart changes. loadRecommendations decides per
 * entry whether to reuse a result or call getCartRecommendations through loadProducts, and
 * resetRecommendation marks an entry to be fetched again. Every change to the two maps runs under
 * synchronized(this), and emitKeys then pushes the full list of states into a BehaviorSubject
 * exposed by observeRecommendationStates. Callers can pass suppressKeyEmission to skip those
 * pushes and later publish with refreshStates.
 */
package app.merchant.products

import app.api.IxbevexApi
import app.callbacks4.ProviderSet
import cart.recommendation.CartRecommendationKey
import cart.recommendation.RecommendationState
import app.di.SearchResponseMapper
import app.format.Currency
import app.merchant.MerchantProductGroup
import app.order.api.OrderApi
import app.request.toRequestBody
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CartRecommendationsRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.MerchantProductsRequestBody
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable
import java.io.IOException
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap

class MerchantProductsRepository(
    private val ixbeVexApi: IxbevexApi,
    private val c3BlocksResponseMapper: SearchResponseMapper,
    private val welleLorStorage: OrderApi,
    private val schedulerProvider: ProviderSet,
) : MerchantProductsProvider {

    // -----------------------------
    // Thread-safe state stores
    // -----------------------------

    private val requestStates =
        ConcurrentHashMap<MerchantProductsRequestBody, RecommendationState>()

    /**
     * Holds the subscription of each running load so a later change for the same merchant can
     * dispose it; loadProducts removes an entry only while it still maps to that load's own
     * disposable.
     */
    private val inFlightRequests =
        ConcurrentHashMap<MerchantProductsRequestBody, Disposable>()

    /**
     * Starts with an empty list, so a new subscriber gets a value at once and afterwards receives
     * the latest snapshot.
     */
    private val keysSubject =
        BehaviorSubject.createDefault<List<RecommendationState>>(emptyList())

    /**
     * Drops a snapshot equal to the previous one, so repeated emitKeys calls with unchanged states
     * do not reach observers.
     */
    private val keysChanges =
        keysSubject.distinctUntilChanged()

    // -----------------------------
    // Cart mutations
    // -----------------------------

    override fun syncCartMerchants(
        location: Location,
        added: List<MerchantProductGroup>,
        updated: List<MerchantProductGroup>,
        removed: List<String>,
    ) = synchronized(this) {

        // Drops every entry for a removed merchant, whatever its product ids, and disposes any
        // load still running for it. Looping over the filtered copy of the keys lets entries be
        // removed during the loop.
        removed.forEach { merchantId ->
            requestStates.keys
                .filter { it.merchantId == merchantId }
                .forEach { body ->
                    inFlightRequests.remove(body)?.dispose()
                    requestStates.remove(body)
                }
        }

        // New groups start as NotLoaded, so the next loadRecommendations call for them fetches;
        // other entries for the same merchant are left in place.
        added.forEach { group ->
            val body = group.toRequestBody()
            requestStates[body] =
                RecommendationState.NotLoaded(
                    CartRecommendationKey(
                        location = location,
                        merchantId = group.merchantId,
                        productIds = group.productIds
                    )
                )
        }

        // An updated group replaces all entries for its merchant. For example, a merchant moving
        // from products [a, b] to [a, c] loses the [a, b] state and its load, then gets a
        // NotLoaded entry for [a, c]. This step runs after additions, so a merchant listed in both
        // ends with the updated entry.
        updated.forEach { group ->
            val newBody = group.toRequestBody()

            requestStates.keys
                .filter { it.merchantId == newBody.merchantId }
                .forEach { oldBody ->
                    inFlightRequests.remove(oldBody)?.dispose()
                    requestStates.remove(oldBody)
                }

            requestStates[newBody] =
                RecommendationState.NotLoaded(
                    CartRecommendationKey(
                        location = location,
                        merchantId = newBody.merchantId,
                        productIds = newBody.productIds
                    )
                )
        }

        // One snapshot is published for the whole batch, after removals, additions and updates are
        // applied.
        emitKeys()
    }

    // -----------------------------
    // Request entry point
    // -----------------------------

    override fun loadRecommendations(
        location: Location,
        merchantsProduct: MerchantProductGroup,
        suppressKeyEmission: Boolean,
    ): Single<RecommendationState> {

        // Observe selected operation area (Optional<WelleLor>)
        val areaFlow = welleLorStorage.getStatusFlow()
            .map { Optional.ofNullable(it) }

        // The Optional wrapper is needed because RxJava streams cannot carry null. Only the
        // current status is read: firstOrError takes the first emission and fails the Single if
        // the flow completes without one.
        return areaFlow
            .asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
            .firstOrError()
            .flatMap { area ->

                // Resolve region and build request
                val region = area.orElse(null)
                // The region id falls back to an empty string when there is no area; the merchant
                // body built here is also the map key for this request's state.
                val request = CartRecommendationsRequest(
                    regionId = region?.id ?: "",
                    currencyCode = Currency.SAR_CODE,
                    location = location,
                    merchant = merchantsProduct.toRequestBody(),
                    null
                )
                val requestBody = request.merchant

                // Detect product changes (same merchant, different products)
                synchronized(this) {
                    val existingBody =
                        inFlightRequests.keys
                            .firstOrNull { it.merchantId == requestBody.merchantId }

                    // A running load for the same merchant with other product ids is stale. For
                    // example, if [a, b] is in flight and [a, c] is requested, the [a, b] load is
                    // disposed and its state dropped, so [a, c] finds no entry and starts loading.
                    if (
                        existingBody != null &&
                        existingBody.productIds != requestBody.productIds
                    ) {
                        inFlightRequests[existingBody]?.dispose()
                        requestStates.remove(existingBody)
                    }
                }

                // Content is reused as is; NotLoaded, or no entry at all, starts a load.
                when (val state = requestStates[requestBody]) {

                    is RecommendationState.Content ->
                        Single.just(state)

                    is RecommendationState.Loading -> {
                        val inFlight = inFlightRequests[requestBody]
                        // A Loading entry with no live subscription would not be updated by
                        // anything, so a new load starts; while a load is live, the caller gets
                        // the Loading state rather than the eventual result.
                        if (inFlight == null || inFlight.isDisposed) {
                            loadProducts(location, requestBody, request, suppressKeyEmission)
                        } else {
                            Single.just(state)
                        }
                    }

                    is RecommendationState.Error -> {
                        // Only an IOException causes a retry on the next call; any other error is
                        // returned again until a reset or sync replaces the entry.
                        if (state.error is IOException) {
                            loadProducts(location, requestBody, request, suppressKeyEmission)
                        } else {
                            Single.just(state)
                        }
                    }

                    else ->
                        loadProducts(location, requestBody, request, suppressKeyEmission)
                }
            }
            .subscribeOn(schedulerProvider.cacheStore)
    }

    // -----------------------------
    // State stream
    // -----------------------------

    override fun observeRecommendationStates() =
        keysChanges

    /**
     * Publishes the current states on demand, for example after loads that ran with
     * suppressKeyEmission set.
     */
    override fun refreshStates() =
        synchronized(this) { emitKeys() }

    override fun resetRecommendation(
        location: Location,
        merchantsProduct: MerchantProductGroup,
        suppressKeyEmission: Boolean,
    ) {
        // Setting NotLoaded makes the next loadRecommendations call for this body fetch again;
        // only the state map is changed here.
        synchronized(this) {
            val body = merchantsProduct.toRequestBody()
            requestStates[body] =
                RecommendationState.NotLoaded(
                    CartRecommendationKey(
                        location = location,
                        merchantId = merchantsProduct.merchantId,
                        productIds = merchantsProduct.productIds
                    )
                )
            if (!suppressKeyEmission) emitKeys()
        }
    }

    // -----------------------------
    // Internals
    // -----------------------------

    private fun emitKeys() {
        // Sends a copy of all states, in the map's iteration order, so observers never hold the
        // live map.
        keysSubject.onNext(requestStates.values.toList())
    }

    private fun loadProducts(
        location: Location,
        merchantsProductRequestBody: MerchantProductsRequestBody,
        cartRecommendationsRequest: CartRecommendationsRequest,
        suppressKeyEmission: Boolean,
    ): Single<RecommendationState> {

        val key = CartRecommendationKey(
            location = location,
            merchantId = merchantsProductRequestBody.merchantId,
            productIds = merchantsProductRequestBody.productIds
        )

        // Loading is written when this method is called, before the returned Single is subscribed;
        // loadRecommendations subscribes it right away through flatMap.
        synchronized(this) {
            requestStates[merchantsProductRequestBody] =
                RecommendationState.Loading(key)
            if (!suppressKeyEmission) emitKeys()
        }

        // Keeps this call's own disposable so cleanup can tell it apart from a newer load
        // registered for the same body.
        var subscription: Disposable? = null

        return ixbeVexApi.getCartRecommendations(cartRecommendationsRequest)
            .map { response ->
                val blocks = c3BlocksResponseMapper.mapBlocks(response.c3Alias)
                val meta = response.metaDataAlias

                RecommendationState.Content(
                    key = key,
                    entries = blocks,
                    recommendedProductIds = meta?.recommendedProductIds,
                    experimentId = meta?.experimentInfo?.experimentId,
                    modelId = meta?.experimentInfo?.modelId,
                    group = meta?.experimentInfo?.group
                )
            }
            .doOnSuccess { state ->
                synchronized(this) {
                    requestStates[merchantsProductRequestBody] = state
                    if (!suppressKeyEmission) emitKeys()
                }
            }
            .doOnSubscribe { disposable ->
                synchronized(this) {
                    // Registering the disposable lets loadRecommendations treat the load as live
                    // and lets sync calls cancel it.
                    subscription = disposable
                    inFlightRequests[merchantsProductRequestBody] = disposable
                }
            }
            .doOnError { throwable ->
                synchronized(this) {
                    // The failure is stored with its throwable so loadRecommendations can later
                    // decide whether to retry.
                    requestStates[merchantsProductRequestBody] =
                        RecommendationState.Error(key, throwable)
                    if (!suppressKeyEmission) emitKeys()

                    subscription?.let { own ->
                        own.dispose()
                        // The two-argument remove deletes the entry only if it still holds this
                        // disposable, so a newer load that replaced it stays registered.
                        inFlightRequests.remove(merchantsProductRequestBody, own)
                    }
                }
            }
            .doFinally {
                // doFinally runs after success, error or dispose, so the in-flight entry is
                // cleared in every case.
                synchronized(this) {
                    subscription?.let { own ->
                        own.dispose()
                        inFlightRequests.remove(merchantsProductRequestBody, own)
                    }
                }
            }
    }
}
