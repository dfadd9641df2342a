/*
 * Keeps a local cart in step with a remote cart service while letting the user change quantities
 * before the server answers. Each increment or decrement is appended as an event to the
 * modifications state flow, and one modificator per cart item id, or one add job per product
 * descriptor for products not yet in the cart, works through those events and reports back through
 * callbacks that update the cart and merchant caches and drop the settled events. The exposed
 * flows combine cart items with the pending events, so observers see counts that already include
 * unconfirmed changes. The suspend operations call the service directly, rethrow cancellation,
 * hand other failures to the error handler and return whether the call succeeded.
 */
package app.cart2

import app.cart.api.CartService
import com.ixbevex.coreui.ui.ErrorHandler
import app.util.list.modifyList
import cart.fetchCartOnce
import cart.filterCart
import cart.filterItemsById
import cart.matchesProduct
import com.ixbevex.core.cart.CartItem
import com.ixbevex.core.cart.CartItemNotFoundException
import com.ixbevex.core.cart.MerchantCartInfo
import com.ixbevex.core.cart.api.request.GetMerchantCartRequest
import com.ixbevex.core.cart.api.request.RemoveMerchantItemsRequest
import entry.CartEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import logging.LoggingContext
import modificator.ItemModification
import modificator.ItemModificatorFactory
import modificator.ProductAddJob
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class CartItemInteractor(
    private val cartCache: CartCache,
    private val cartItemApiInteractor: CartItemDataSource,
    private val cartItemApi: CartService,
    private val itemModificatorFactory: ItemModificatorFactory,
    private val scope: CoroutineScope,
    private val errorHandler: ErrorHandler,
    private val merchantCartInfoCache: MerchantCartInfoCache,
) : CartInteractor, LoggingContext {
    /**
     * Ordered log of changes not yet confirmed by the server, oldest first: ItemEvent carries a
     * signed step for an existing cart item, and ProductEvent carries a running count for a
     * product that has no cart item yet. Snapshots and cart entries are built from this log
     * together with the cart items.
     */
    val modifications: MutableStateFlow<List<CartEvent>> = MutableStateFlow(emptyList())
    /**
     * One modificator per cart item id. The entry is removed when its result arrives or the item's
     * events are cleared, so the next change for that id creates a new one.
     */
    private val pendingJobs = mutableMapOf<String, ItemModification>()
    /**
     * One add job per product and merchant pair, removed in onProductAddResult or when that
     * merchant's items are removed.
     */
    private val productJobs = mutableMapOf<ProductDescriptor, ProductAddJob>()
    /**
     * Built on the first access of cartFlow, so the same combined Flow instance is returned on
     * every later access.
     */
    private val lazyScope = lazy { createCartFlow() }

    override val cartFlow: Flow<CartProductQuantities>
        get() = lazyScope.value

    override val tag: String
        get() = "CartItemInteractor"

    override fun increment(itemId: String) {
        Logger.log(this, "increment: $itemId")
        applyModification(itemId, 1)
    }

    override fun decrement(itemId: String) {
        Logger.log(this, "decrement: $itemId")
        applyModification(itemId, -1)
    }

    /**
     * Records the step before looking up the modificator, so a newly created one is made while
     * this event is already in the log. Later steps for the same id only append events, because
     * computeIfAbsent keeps the existing modificator.
     */
    private fun applyModification(itemId: String, delta: Int) {
        modifications.update { list -> list.modifyList { add(ItemEvent(itemId, delta)) } }
        pendingJobs.computeIfAbsent(itemId) {
            // onFinish goes through onSyncResult, which drops this entry from pendingJobs before
            // applying the result.
            itemModificatorFactory.create(
                itemId = itemId,
                productModifiers = this,
                itemMetadataProvider = modifications,
                cartService = cartItemApiInteractor,
                scope = scope,
                onFinish = { result -> onSyncResult(itemId, result) },
                onSnapshot = { block ->
                    // The block is re-run on every retry of the atomic update.
                    modifications.update { list ->
                        val fetched = block()
                        // Only the events returned by the block are removed; any other events for
                        // this or other items stay in the log.
                        list.modifyList { removeAll(fetched) }
                    }
                },
            )
        }
    }

    @Throws(CartItemNotFoundException::class)
    private fun decrementCartItem(descriptor: ProductDescriptor) {
        // groupBy(...).keys yields the distinct ids of the cached items for this product and
        // merchant.
        val ids =
            cartCache.cartFlow.value.items
                .filter { it.productId == descriptor.productId && it.merchantId == descriptor.merchantId }
                .groupBy { it.id }
                .keys

        // Entries are ordered most recently modified first, so firstOrNull picks the most recently
        // modified matching entry that still has a positive count; with none, the exception tells
        // the caller nothing can be decremented.
        val last =
            buildCartEntries()
                .firstOrNull { it.cartItemId in ids && it.count > 0 }
                ?.cartItemId
        if (last != null) decrement(last) else throw CartItemNotFoundException()
    }

    private fun tryDecrementPending(descriptor: ProductDescriptor): Boolean {
        var decremented = false
        // The flag is set inside the update block, which may run more than once; it is reset at the
        // start of every run, so the last successful run decides it, and the last matching event
        // with a positive count is replaced at the end of the list.
        modifications.update { list ->
            decremented = false
            list.modifyList {
                // The count predicate skips ProductEvents already at zero. Removing and re-adding
                // the decremented copy moves it to the end of the log, so a pending count of 2
                // becomes a count of 1 as the newest event.
                val idx =
                    indexOfLast { event ->
                        event.matchesProduct(descriptor) { it.count > 0 }
                    }
                if (idx >= 0) {
                    val e = removeAt(idx) as ProductEvent
                    add(e.copy(count = e.count - 1))
                    decremented = true
                }
            }
        }
        return decremented
    }

    /**
     * Returns a merchant id, not an item id. It is taken from the first cached item with this
     * product id, otherwise from the first pending ProductEvent for it, or is null when neither
     * exists. When several merchants carry the product, the first match wins.
     */
    private fun findProductItemId(productId: String): String? =
        (
            cartCache.cartFlow.value.items
                .firstNotNullOfOrNull { item -> item.takeIf { it.productId == productId }?.merchantId }
        ) ?: (
            modifications.value
                .firstNotNullOfOrNull { event -> (event as? ProductEvent)?.takeIf { it.productDescriptor.productId == productId }?.productDescriptor?.merchantId }
        )

    /**
     * Reads the item's events from the current value and then removes exactly those in a separate
     * update. It also cancels and forgets the item's modificator, and returns the removed events
     * so callers can fold their net step into a request.
     */
    private fun clearModifications(itemId: String): List<ItemEvent> {
        val existing = modifications.value.filterItemsById(itemId) ?: emptyList()
        modifications.update { it.modifyList { removeAll(existing) } }
        pendingJobs.remove(itemId)?.job?.cancel()
        return existing
    }

    private fun onSyncResult(
        itemId: String,
        result: Result<CartItemResult>,
    ) {
        // Because the entry is dropped before the result is applied, a change made after this
        // point creates a fresh modificator instead of reusing the finished one.
        pendingJobs.remove(itemId)?.job?.cancel()

        result.fold(
            onSuccess = { applyFetchedResult(itemId, it) },
            onFailure = { errorHandler.handle(it) },
        )
    }

    private fun onProductAddResult(
        merchantId: String,
        descriptor: ProductDescriptor,
        result: Result<CartItemResult>,
    ) {
        // All pending events for the descriptor are dropped whatever the result, so on failure the
        // optimistic count also disappears from the snapshots.
        modifications.update { list -> list.modifyList { removeAll { it.matchesProduct(descriptor) } } }
        productJobs.remove(descriptor)?.job?.cancel()

        result.fold(
            onSuccess = {
                it.item?.let(cartCache::updateItem)
                storeMerchantInfo(merchantId, it.merchantCartInfo)
            },
            onFailure = { errorHandler.handle(it) },
        )
    }

    /**
     * Looks for a pending ItemEvent on a cached item of this product and merchant and sends the
     * increment through that item. The log is scanned oldest first, so the earliest matching
     * event's item is chosen. A cached item that has no pending ItemEvent is not found here, and
     * the method returns false for it.
     */
    private fun tryIncrementExisting(descriptor: ProductDescriptor): Boolean {
        val ids =
            cartCache.cartFlow.value.items
                .filter { it.productId == descriptor.productId && it.merchantId == descriptor.merchantId }
                .groupBy { it.id }
                .keys

        val last =
            modifications.value
                .asSequence()
                .filterIsInstance<ItemEvent>()
                .mapNotNull { it.itemId }
                .firstOrNull { it in ids }

        // also leaves last unchanged, so the result is true exactly when a matching id was found
        // and incremented.
        return last?.also { increment(it) } != null
    }

    private fun tryIncrementPending(descriptor: ProductDescriptor): Boolean {
        var incremented = false
        modifications.update { list ->
            incremented = false
            list.modifyList {
                // The last matching event is replaced by a copy whose count is one higher, placed
                // at the end of the log; for example, count 1 becomes count 2 as the newest event.
                // The flag is reset on each run of the update block, as in tryDecrementPending.
                val idx = indexOfLast { it.matchesProduct(descriptor) }
                if (idx >= 0) {
                    val e = removeAt(idx) as ProductEvent
                    add(e.copy(count = e.count + 1))
                    incremented = true
                }

                // Logged inside the update block, so an update that is retried logs once per run.
                Logger.log(this@CartItemInteractor, "incrementProductModification: $incremented")
            }
        }
        return incremented
    }

    /**
     * Sums the base counts per product and item id, then applies the pending events on top.
     * Example: a cached item with count 2 and events +1, +1, -1 ends at 3, and a pending
     * ProductEvent of count 2 adds an entry with a null item id and count 2.
     */
    private fun buildSnapshot(
        map: Map<String, CartItem>,
        events: List<CartEvent>,
    ): CartProductQuantities {
        val baseItems = map.values
        val aggregated =
            buildMap {
                baseItems
                    .groupBy { ItemDescriptor(it.productId, it.id) }
                    .forEach { (ci, cartItems) ->
                        this[ci] = cartItems.sumOf { it.count }
                    }
            }.toMutableMap()

        events.forEach { e ->
            when (e) {
                is ItemEvent -> {
                    // Steps for items that are missing from the map are ignored, for example
                    // another merchant's items in observeMerchantCart.
                    if (map.containsKey(e.itemId)) {
                        val item = map.getValue(e.itemId)
                        val ci = ItemDescriptor(item.productId, item.id)
                        aggregated[ci] = aggregated.getOrDefault(ci, 0) + e.increment
                    }
                }

                is ProductEvent -> {
                    // A pending product has no item id yet, so its count is kept under a
                    // descriptor with a null item id.
                    val descriptor = ItemDescriptor(e.productDescriptor.productId, null)
                    aggregated[descriptor] = aggregated.getOrDefault(descriptor, 0) + e.count
                }
            }
        }

        return CartProductQuantities(aggregated)
    }

    /**
     * Lists the cart as the user sees it, newest change first. The log is walked from the newest
     * event back. Each cached item is placed at its most recent ItemEvent and then taken out of
     * the map, so older events for it add nothing. Each ProductEvent gets its own entry without an
     * item id, and cached items with no events follow in map order.
     */
    private fun buildCartEntries(): List<CartEntry> {
        val mutableMap =
            cartCache.cartFlow.value.items
                .associateBy { it.id }
                .toMutableMap()

        val entries = mutableListOf<CartEntry>()

        modifications.value.asReversed().forEach { event ->
            when (event) {
                is ItemEvent -> {
                    // The count adds the net step of all of the item's events, not only the event
                    // being visited; for example, count 1 with events +1 and +1 gives 3.
                    mutableMap.remove(event.itemId)?.also { item ->
                        entries +=
                            CartEntry(
                                cartItemId = item.id,
                                merchantId = item.merchantId,
                                productId = item.productId,
                                options = item.options,
                                count = item.count + (modifications.value.filterItemsById(item.id)?.sumOf { it.increment } ?: 0),
                                note = item.note,
                            )
                    }
                }
                is ProductEvent -> {
                    entries +=
                        CartEntry(
                            cartItemId = null,
                            merchantId = event.productDescriptor.merchantId,
                            productId = event.productDescriptor.productId,
                            options = emptyList(),
                            count = event.count,
                            note = null,
                        )
                }
            }
        }

        // Items never touched by an event keep their cached count and come last.
        mutableMap.values.forEach { item ->
            entries +=
                CartEntry(
                    cartItemId = item.id,
                    merchantId = item.merchantId,
                    productId = item.productId,
                    options = item.options,
                    count = item.count,
                    note = item.note,
                )
        }

        return entries
    }

    /**
     * A returned item replaces the cached one. When no item is returned, the item is removed
     * locally. The merchant's info is then dropped if that was the merchant's last item, or
     * refreshed otherwise.
     */
    private fun applyFetchedResult(
        itemId: String,
        result: CartItemResult,
    ) {
        result.item?.let {
            cartCache.updateItem(it)
            storeMerchantInfo(it.merchantId, result.merchantCartInfo)
            return
        }

        // The merchant id has to be read before removeItem, because afterwards the item can no
        // longer be found in the cache.
        val merchantId = cartCache.cartFlow.value.items.firstOrNull { it.id == itemId }?.merchantId

        cartCache.removeItem(itemId)

        if (merchantId != null) {
            val remaining = cartCache.cartFlow.value.items.count { it.merchantId == merchantId }
            // For example, a merchant with two cached items that loses one keeps its info, updated
            // from the result when the result carries it.
            if (remaining == 0) {
                merchantCartInfoCache.removeMerchantCartInfo(merchantId)
            } else {
                storeMerchantInfo(merchantId, result.merchantCartInfo)
            }
        }
    }

    /**
     * Each emission of either the one-time cart fetch or the log rebuilds the whole snapshot from
     * the filtered cart and all pending events.
     */
    private fun createCartFlow(): Flow<CartProductQuantities> =
        combine(
            fetchCartOnce(
                cartCache,
                cartItemApi,
                this
            ), modifications
        ) { basket, mods -> buildSnapshot(basket.filterCart(), mods) }

    private fun storeMerchantInfo(
        merchantId: String,
        info: MerchantCartInfo?,
    ) {
        if (info != null) merchantCartInfoCache.putMerchantCartInfo(merchantId, info)
    }

    override fun observeMerchantCart(
        merchantId: String,
        welleLorId: String,
    ): Flow<MerchantCartSummary> =
        combine(
            cartCache.cartFlow,
            merchantCartInfoCache.observeMerchantCartInfo(merchantId),
            modifications
        ) { basket, info, mods ->
            val merchantItems = basket.filterCart { it.merchantId == merchantId }
            // When no info is stored for the merchant, the total price is zero and the other info
            // fields are null.
            MerchantCartSummary(
                merchantId = merchantId,
                products = buildSnapshot(merchantItems, mods),
                totalPrice = info?.totalPrice ?: BigDecimal.ZERO,
                loyaltyReward = info?.loyaltyReward,
                referralConditions = info?.referralConditions
            )
        }.onStart {
            // Refresh the merchant cart in the collector's context without blocking the flow start.
            CoroutineScope(coroutineContext).launch {
                // The launch runs as a child of the collector's job, so the fetch stops when
                // collection stops. Cancellation is rethrown, while other failures go to the error
                // handler, so a failed refresh does not end the flow.
                try {
                    fetchMerchantCart(merchantId, welleLorId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    errorHandler.handle(e)
                }
            }
        }

    /**
     * Stores the server's merchant info when present, then replaces this merchant's cached items
     * with the returned list.
     */
    private suspend fun fetchMerchantCart(
        merchantId: String,
        welleLorId: String,
    ) {
        val response =
            cartItemApi.getMerchantCart(
                GetMerchantCartRequest(
                    merchantId = merchantId,
                    welleLorId = welleLorId
                )
            )
        storeMerchantInfo(merchantId, response.merchantCartInfo)
        cartCache.replaceMerchantItems(merchantId, response.items)
    }

    /**
     * Cancels every job and empties the log before calling the server, so the snapshots stop
     * showing pending changes first. If removeCart throws, the exception propagates and the local
     * caches keep their contents.
     */
    override suspend fun clearSynchronously() {
        Logger.log(this, "removeShoppingCartSynchronously")
        pendingJobs.values.forEach { it.job.cancel() }
        pendingJobs.clear()
        productJobs.values.forEach { it.job.cancel() }
        productJobs.clear()
        modifications.update { emptyList() }
        cartItemApi.removeCart()
        cartCache.clear()
        merchantCartInfoCache.clear()
    }

    override suspend fun addProduct(data: AddProductToCartData): Boolean {
        Logger.log(this, "addProductSynchronously: ${data.productId}")

        // Cancellation is propagated; any other failure is reported.
        val callResult =
            try {
                Result.success(cartItemApiInteractor.addProduct(data))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

        // On success, a returned item is written to the cache and the merchant info is stored; the
        // pending log is not touched.
        val success =
            callResult
                .onSuccess {
                    it.item?.let(cartCache::updateItem)
                    storeMerchantInfo(data.merchantId, it.merchantCartInfo)
                }.onFailure { errorHandler.handle(it) }
                .isSuccess

        Logger.log(this, "addProductSynchronously: $success")
        return success
    }

    /**
     * Stops local work for the merchant before the server call. The item ids come from the first
     * cache emission, or form an empty set if there is none. Their modificators, the merchant's
     * add jobs and all related events are dropped, so the snapshots no longer show them even if
     * the call then fails.
     */
    override suspend fun removeMerchantItems(merchantId: String): Boolean {
        Logger.log(this, "removeMerchantItemsSynchronously: $merchantId")

        val ids =
            cartCache.cartFlow
                .firstOrNull()
                ?.items
                .orEmpty()
                .filter { it.merchantId == merchantId }
                .map(CartItem::id)
                .toSet()

        ids.forEach { id -> pendingJobs.remove(id)?.job?.cancel() }
        // removeIf on the entry set removes entries from the map itself, cancelling each matching
        // job as it goes.
        productJobs.entries
            .removeIf { (key, job) ->
                if (key.merchantId == merchantId) {
                    job.job.cancel()
                    true
                } else {
                    false
                }
            }
        modifications.update { list ->
            list.modifyList {
                removeAll { event ->
                    when (event) {
                        is ItemEvent -> event.itemId in ids
                        is ProductEvent -> event.productDescriptor.merchantId == merchantId
                    }
                }
            }
        }

        val callResult =
            try {
                Result.success(cartItemApi.removeMerchantItems(RemoveMerchantItemsRequest(merchantId)))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

        // Only the items the server reports as removed leave the cache, while the merchant's info
        // is dropped on any successful call.
        val success =
            callResult
                .onSuccess {
                    cartCache.removeItems(it.removedItems)
                    merchantCartInfoCache.removeMerchantCartInfo(merchantId)
                }.onFailure {
                    errorHandler.handle(it)
                }.isSuccess

        Logger.log(this, "removeMerchantItemsSynchronously: $success")
        return success
    }

    override suspend fun addProducts(list: List<AddProductToCartData>): Boolean {
        Logger.log(this, "addProductsSynchronously")

        val callResult =
            try {
                Result.success(cartItemApiInteractor.addProducts(list))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

        // The returned items are added to the cache only on success; failures are reported and
        // yield false.
        val result =
            callResult
                .onSuccess(cartCache::addItems)
                .onFailure {
                    errorHandler.handle(it)
                }.isSuccess
        Logger.log(this, "addProductsSynchronously: $result")
        return result
    }

    override suspend fun setCart(
        merchantId: String,
        items: List<AddProductToCartData>,
        welleLorId: String,
        count: Int,
    ): Boolean {
        Logger.log(this, "setSynchronously: $merchantId")

        // Pending steps recorded under merchantId are cleared, and their net value is added to the
        // requested count; for example, count 2 with pending +1 and +1 sends 4.
        val pendingDelta = clearModifications(merchantId).sumOf { it.increment }

        val callResult =
            try {
                Result.success(cartItemApiInteractor.setCart(merchantId, items, welleLorId, count + pendingDelta))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

        val result =
            callResult
                .onSuccess { applyFetchedResult(merchantId, it) }
                .onFailure { errorHandler.handle(it) }
                .isSuccess

        Logger.log(this, "setSynchronously: $result")
        return result
    }

    override suspend fun removeMerchant(merchantId: String): Boolean {
        Logger.log(this, "removeSynchronously: $merchantId")

        // Pending steps recorded under merchantId are discarded, not sent, before the removal
        // call.
        clearModifications(merchantId)

        val callResult =
            try {
                Result.success(cartItemApiInteractor.removeMerchant(merchantId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

        val result =
            callResult
                .onSuccess { applyFetchedResult(merchantId, it) }
                .onFailure { errorHandler.handle(it) }
                .isSuccess

        Logger.log(this, "removeSynchronously: $result")
        return result
    }

    /**
     * Prefers undoing a pending product add. Only when none has a positive count does it decrement
     * a cart item, which throws CartItemNotFoundException if no matching entry has a positive
     * count. An unknown product throws before anything changes.
     */
    override fun decrementLastModified(productId: String) {
        Logger.log(this, "decrementLastModified: $productId")

        val merchantId =
            findProductItemId(productId)
                ?: throw CartItemNotFoundException("Can't find id for product $productId")

        val descriptor =
            ProductDescriptor(
                productId = productId,
                merchantId = merchantId
            )

        if (!tryDecrementPending(descriptor)) {
            decrementCartItem(descriptor)
        }
    }

    /**
     * Tries three things in order: raise a pending ProductEvent, step a cached item that already
     * has pending ItemEvents, and otherwise queue a new ProductEvent with count 1.
     */
    override fun incrementProduct(
        productId: String,
        merchantId: String,
        source: CartSource,
    ) {
        Logger.log(this, "incrementProduct: $productId")

        val descriptor =
            ProductDescriptor(
                productId = productId,
                merchantId = merchantId
            )

        if (tryIncrementPending(descriptor)) return

        if (tryIncrementExisting(descriptor)) return

        modifications.update { it.modifyList { add(ProductEvent(descriptor, source, 1)) } }
        // getOrPut creates an add job only if none exists for the descriptor, and the new event is
        // already in the log when the job is created.
        productJobs.getOrPut(descriptor) {
            ProductAddJob(descriptor, this, modifications, cartItemApiInteractor, scope) { result ->
                onProductAddResult(merchantId, descriptor, result)
            }
        }
    }
}
