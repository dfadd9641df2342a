/*
 * Supplies cart contents, cart item lists and product quantities, and clears carts, choosing
 * between a migrated backend and a legacy interactor by calling
 * cartMigrationInteractor.isMigrated() once per collection or call. On the migrated path, changes
 * of selected merchant, welleLorFlow and location trigger a cart-screen request whose result is
 * written into shoppingCartInfoCache. The cache's own flow is what callers receive, overlaid with
 * live product quantities. On the legacy path, Rx sources are bridged to flows and each cart is
 * enriched with per-merchant bonus info. lastMerchantId and shoppingCartInfoCache are shared
 * state, and both are reset when a migrated cart flow ends.
 */
package app.cart2

import app.async.Loader
import app.availability.LocationSelection
import app.cart.api.CartService
import com.ixbevex.core.model.data.locale.LocaleManager
import app.merchant4.MerchantRepository
import com.ixbevex.coreui.ui.ErrorHandler
import app.crashreporting.Logger
import area.service.StreamProvider
import cartdomain.CachePolicy
import cartdomain.LegacyCartInteractor
import cartmigration.migratedCartFlow
import cartmigration.toProductQuantities
import com.ixbevex.core.cart.CartItem
import com.ixbevex.core.cart.api.request.GetCartScreenRequest
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.loyalty.BonusInfoResponse
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import app.cart2.ShoppingCart
import legacymapping.legacyCartItems
import legacymapping.legacyProductQuantities
import legacymapping.mapLegacyItems
import legacymapping.toCartWithProducts
import logging.LoggingContext
import loyalty.LoyaltyRewardInteractor
import pricing.merchantCartTotal

internal class CartContentsInteractor(
	private val legacyShoppingCartInteractor: LegacyCartInteractor,
	private val cartMigrationInteractor: CartMigrationSource,
	private val cartCache: CartCache,
	private val cartItemApi: CartService,
	private val welleLorRevampInteractor: StreamProvider,
	private val locationInteractor: Loader,
	private val shoppingCartMapper: CartScreenMapper,
	private val localeManager: LocaleManager,
	private val loyaltyRewardInteractor: LoyaltyRewardInteractor,
	private val catalogInteractor: MerchantRepository,
	private val merchantCartInfoCache: MerchantCartInfoCache,
	private val shoppingCartInfoCache: CartRepository,
	private val errorHandler: ErrorHandler
) : cartdomain.CartContentsInteractor, LoggingContext {

	/**
	 * Read and written by the filter, failure handler and onCompletion of buildCartFlow; null
	 * means no merchant is remembered, so the next combined emission passes the filter.
	 */
	private val lastMerchantId: AtomicReference<String?> = AtomicReference()

	/**
	 * defer runs buildCartSource per subscriber, so each subscription gets its own cachePolicy
	 * that starts at NO_CACHE.
	 */
	private fun cartSource(): Observable<ShoppingCart> = Observable.defer { buildCartSource() }

	private fun buildCartSource(): Observable<ShoppingCart> {
		// The first load bypasses the cache; once a cart has arrived, later reloads may use it
		var cachePolicy = CachePolicy.NO_CACHE
		// The lambda reads cachePolicy each time it runs, so only loads before the first
		// successful one bypass the cache.
		return legacyShoppingCartInteractor.observeCartItems().W0 {
			legacyShoppingCartInteractor
				.getShoppingCart(localeManager.language, cachePolicy)
				.doOnSuccess { cachePolicy = CachePolicy.USE_CACHE }
		}
	}

	/**
	 * Bonus info is fetched one merchant at a time, in sequence; associateBy keeps one entry per
	 * merchant id, so a duplicate id costs one request, and no merchants yields an empty map.
	 */
	private suspend fun loadBonusInfoByMerchant(
		merchants: ShoppingCart
	): Map<String, BonusInfoResponse> {
		Logger.debug("Merchants: ${merchants.merchants.map { it.id }}")
		val merchantById = merchants.merchants.associateBy { it.id }
		return merchantById.mapValues { (_, merchant) ->
			loyaltyRewardInteractor.getBonusInfo(
				merchant.id,
				merchantCartTotal(merchants, merchant.id)
			)
		}
	}

	private fun applyQuantityUpdates(
		cart: CartWithProducts,
		quantities: CartProductQuantities
	): CartWithProducts =
		cart.merchantCarts.map { merchantCart ->
			val cartItems = merchantCart.cartItems.map { productCartItem ->
				val product = productCartItem.cartItem
				// Null when the quantities have no entry for this product and merchant pair, so
				// the item keeps its count; for example, with {(p1,m1)→3}, item p1/m1 at count 1
				// becomes 3, while p2/m1 is unchanged.
				val updatedQuantity = quantities.quantityOf(CartProductKey(product.productId, product.merchantId))
				productCartItem.copy(
					cartItem = product.copy(
						count = updatedQuantity ?: productCartItem.cartItem.count
					)
				)
			}
			merchantCart.copy(cartItems = cartItems)
		}.let {
			cart.copy(merchantCarts = it)
		}

	/**
	 * combine waits until each of the three flows has emitted once, then emits on any later
	 * change.
	 */
	private fun buildCartFlow(lastMerchantIdFlow: Flow<String?>): Flow<CartWithProducts> = combine(
		lastMerchantIdFlow,
		welleLorRevampInteractor.welleLorFlow(),
		locationInteractor.locationFlow()
	) { selectedMerchantId, welleLor, locationSelection ->
		Triple(selectedMerchantId, welleLor, locationSelection)
	}.filter { (selectedMerchantId) ->
		// Only reload the cart screen when the selected merchant changes
		val previous = lastMerchantId.getAndSet(selectedMerchantId)
		// With a remembered merchant id, only a different id passes, so welleLor or location
		// changes alone are dropped; with a null id, getAndSet keeps returning null, so every
		// change reloads.
		previous == null || previous != selectedMerchantId
	}.onEach { (selectedMerchantId, welleLor, locationSelection) ->
		val location = (locationSelection as? LocationSelection.Selected)?.location
		// CancellationException is rethrown so cancelling the collector is not turned into a
		// failure Result.
		val result = try {
			Result.success(
				cartItemApi.getCartScreen(GetCartScreenRequest(welleLor.id, location, selectedMerchantId))
			)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Throwable) {
			Result.failure(e)
		}
		result
			.onSuccess { response ->
				if (selectedMerchantId == null) {
					shoppingCartInfoCache.setCart(
						shoppingCartMapper.map(response),
						response.cartInfo,
						response.merchantsInfo
					)
				} else {
					shoppingCartInfoCache.setMerchantCart(
						shoppingCartMapper.map(response),
						response.cartInfo,
						response.merchantsInfo
					)
				}
			}
			.onFailure { error ->
				// Lets the next emission for the same merchant pass the filter again
				lastMerchantId.set(null)
				// With an empty cache there is nothing to show, so the error ends the flow and
				// onCompletion resets state; otherwise the error is reported and the cached cart
				// stays visible.
				if (shoppingCartInfoCache.isEmpty()) throw error
				errorHandler.handle(error)
			}
	}.transformLatest {
		// onEach has already updated the cache by this point; each new element cancels the
		// previous cache subscription and starts a new one.
		emitAll(shoppingCartInfoCache.cartFlow())
	}.onCompletion {
		// Runs on completion, error or cancellation, so a later collection starts from an empty
		// cache and with no remembered merchant.
		lastMerchantId.set(null)
		shoppingCartInfoCache.reset()
	}

	/**
	 * Migration state is read once per collection, so a later switch is only seen by a new
	 * collector.
	 */
	override fun productQuantityFlow(): Flow<CartProductQuantities> = flow {
		emit(cartMigrationInteractor.isMigrated())
	}.transformLatest { migrated ->
		if (migrated) {
			emitAll(
				migratedCartFlow(cartCache, cartItemApi, this@CartContentsInteractor)
					.map { toProductQuantities(it) }
			)
		} else {
			emitAll(
				legacyShoppingCartInteractor.itemsFlow()
					.map { legacyProductQuantities(it) }
			)
		}
	}

	override fun cartItemsFlow(): Flow<List<CartItem>> = flow {
		emit(cartMigrationInteractor.isMigrated())
	}.transformLatest { migrated ->
		if (migrated) {
			emitAll(cartCache.cartState().map { it.items })
		} else {
			emitAll(legacyShoppingCartInteractor.shoppingCartFlow().map { legacyCartItems(it) })
		}
	}

	override fun cartFlow(
		lastMerchantIdFlow: Flow<String?>,
		productQuantityFlow: Flow<CartProductQuantities>
	): Flow<CartWithProducts> = flow {
		emit(cartMigrationInteractor.isMigrated())
	}.transformLatest { migrated ->
		if (migrated) {
			// Emits only after both the cached cart and productQuantityFlow have produced a value,
			// and again on every change of either.
			emitAll(
				combine(
					buildCartFlow(lastMerchantIdFlow),
					productQuantityFlow
				) { cart, productQuantities ->
					applyQuantityUpdates(cart, productQuantities)
				}
			)
		} else {
			// Each legacy cart is emitted only after its bonus info has been loaded.
			emitAll(
				cartSource().asFlow().map { cart ->
					toCartWithProducts(cart, loadBonusInfoByMerchant(cart))
				}
			)
		}
	}

	override suspend fun updateProduct(product: Product?) {
		shoppingCartInfoCache.updateProduct(product)
	}

	override suspend fun clearMerchantCart(merchantId: String?) {
		if (cartMigrationInteractor.isMigrated()) {
			// Migrated mode only drops the merchant from the local caches and sends no request
			// here.
			cartCache.removeMerchant(merchantId)
			merchantCartInfoCache.removeMerchantCartInfo(merchantId)
			return
		}

		// Reads the legacy cart with CACHE_ONLY, then keeps items whose product belongs to
		// merchantId; the resulting id set may be empty.
		val cart = legacyShoppingCartInteractor
			.getShoppingCart(localeManager.language, CachePolicy.CACHE_ONLY)
			.await()
		val productIds = cart.products.asSequence()
			.filter { it.merchantId == merchantId }
			.map { it.id }
			.toSet()
		val itemIds = cart.items.asSequence()
			.filter { productIds.contains(it.productId) }
			.map { it.id }
			.toSet()
		legacyShoppingCartInteractor.deleteItems(itemIds, merchantId).await()
	}

	override val tag: String
		get() = "CartContentsInteractor"

	override suspend fun getCartWithProducts(): ShoppingCartWithMerchants {
		val migrated = cartMigrationInteractor.isMigrated()
		val language = localeManager.language

		if (!migrated) {
			// This legacy path always loads with NO_CACHE.
			return legacyShoppingCartInteractor.observeCartItems()
				.P()
				.r { legacyShoppingCartInteractor.getShoppingCart(language, CachePolicy.NO_CACHE) }
				.map { cart ->
					val productsById = cart.products.associateBy { it.id }
					ShoppingCartWithMerchants(mapLegacyItems(cart.items, productsById), productsById)
				}
				.await()
		}

		val shoppingCart = cartItemApi.getCart()

		// ifEmpty turns an empty cart into null, so the catalog is not queried; a null catalog
		// result also becomes an empty map.
		val ids = shoppingCart.items.map { it.productId }.ifEmpty { null }
		var missingMerchants: Map<String, Product> = emptyMap()

		if (ids != null) {
			missingMerchants = catalogInteractor
				.fetchMerchants(ids, language) ?: emptyMap()
		}

		return ShoppingCartWithMerchants(
			shoppingCart.items, missingMerchants
		)
	}

	override suspend fun clearCart() {
		// Same split as clearMerchantCart: migrated mode clears both local caches, and legacy mode
		// delegates to the legacy interactor.
		if (cartMigrationInteractor.isMigrated()) {
			cartCache.clear()
			merchantCartInfoCache.clear()
			return
		}

		legacyShoppingCartInteractor.clearCart().await()
	}
}
