/*
 * Holds the paged cart screen state in a MutableStateFlow and publishes it merged with the live
 * cart cache and the merchant info cache. Paging results enter through replaceItems and
 * appendItems, clear resets the state to null, and addProduct patches one product into the current
 * state. Every writer loops on compareAndSet, so a concurrent update makes it rebuild from the
 * newer value. cartFlow emits nothing until the state is first set, because null values are
 * filtered out.
 */
package app.cart2

import app.availability.LocationSelection
import app.cart.api.CartService
import com.ixbevex.core.model.data.locale.LocaleManager
import app.pricing.CartEntryFactory
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.Product
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class CartRepository(
	private val cartCache: CartCache,
	private val merchantCartInfoCache: MerchantCartInfoCache,
	private val cartItemApi: CartService,
	private val localeManager: LocaleManager,
	private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
) {
    /**
     * Null means no page has been stored yet or the cart was cleared, which is what isEmpty
     * reports.
     */
    private val state = MutableStateFlow<ShoppingCart?>(null)
    /**
     * Each stored item is replaced by the cached item with the same id, and items missing from the
     * cache are dropped. A merchant group left with no items is dropped entirely. Cached merchant
     * info takes precedence over the group's own info. totalItems is recomputed from the cached
     * counts, so counts 2 and 1 give 3 whatever the state held.
     */
    val cartFlow = combine(
        state.filterNotNull(),
        merchantCartInfoCache.merchantCartInfoFlow,
        cartCache.observeCart(),
    ) { merchantCarts, merchantCartInfos, cartList ->
        val groups = merchantCarts.items.mapNotNull { merchantGroup ->
            val info = merchantCartInfos[merchantGroup.merchant.id] ?: merchantGroup.merchantCartInfo
            val items = merchantGroup.cartItems.mapNotNull { productGroup ->
                val item = cartList.items.find { cartItem -> cartItem.id == productGroup.item.id }
                item?.let {
                    productGroup.copy(item = it)
                }
            }
            if (items.isEmpty()) return@mapNotNull null
            merchantGroup.copy(cartItems = items, merchantCartInfo = info)
        }
        val totalItems = cartList.items.sumOf { it.count }
        ShoppingCart(
            items = groups,
            hasMore = merchantCarts.hasMore,
            totalItems = totalItems,
        )
    }

    suspend fun addProduct(product: Product) {
        // Compare-and-set loop: rebuilt from the latest state until no concurrent change intervenes
        while (true) {
            val previous = state.value
            if (previous == null) {
                // With no loaded state there is nothing to patch. The compareAndSet only confirms
                // the state is still null before returning, and otherwise the loop retries.
                if (state.compareAndSet(previous, null)) return
                continue
            }
            val cartList = cartCache.observeCart().first()
            val cartItem = cartList.items.find { it.productId == product.id }
            // Returns without touching the state if the product is not yet in the cached cart. The
            // same happens when its merchant info is unavailable.
            if (cartItem == null) return
            val groups = previous.items.toMutableList()
            val info = merchantCartInfoCache.observeMerchantCartInfo(product.merchantId).first()
            if (info == null) return
            val newGroup = ProductCartItem2(
                item = cartItem,
                price = CartEntryFactory.priceFor(product, cartItem.options, cartItem.count)
            )
            val index = groups.indexOfFirst { it.merchant.id == product.merchantId }
            // When the merchant group already holds this cart item, the entry is replaced in place
            // and totalItems stays the same. Otherwise the entry is appended and totalItems grows
            // by one.
            val exists = index > -1 && groups[index].cartItems.any { it.item.id == cartItem.id }
            val newState = if (index > -1) {
                groups[index] = groups[index].let { group ->
                    group.copy(
                        cartItems = if (exists) {
                            group.cartItems.map { if (it.item.id == cartItem.id) newGroup else it }
                        } else {
                            group.cartItems + newGroup
                        },
                        products = if (exists) group.products else group.products + product,
                        merchantCartInfo = info
                    )
                }
                ShoppingCart(
                    items = groups,
                    hasMore = previous.hasMore,
                    totalItems = if (exists) previous.totalItems else previous.totalItems + 1
                )
            } else {
                // A new merchant group needs the merchant fetched from the service. The
                // coordinates come from the saved delivery location when one is selected, and are
                // null otherwise.
                val currentLocation =
                    (deliveryLocationsInteractor.currentSelection().await() as? LocationSelection.SavedLocation)?.location
                val merchant = cartItemApi.getMerchant(
                    locale = localeManager.language.code,
                    id = product.merchantId,
                    lat = currentLocation?.lat,
                    lng = currentLocation?.lng
                )
                val group = MerchantCartItem2(
                    merchant = merchant,
                    cartItems = listOf(newGroup),
                    products = listOf(product),
                    merchantCartInfo = info
                )
                ShoppingCart(
                    items = groups + group,
                    hasMore = previous.hasMore,
                    totalItems = previous.totalItems + 1
                )
            }
            // If another writer changed the state during the suspending calls above, the loop
            // starts over from the fresh value. That can repeat the cache reads and the merchant
            // fetch.
            if (state.compareAndSet(previous, newState)) return
        }
    }

    /**
     * The new state does not depend on the previous value, so the loop retries only when a
     * concurrent write lands between the read and the set.
     */
    fun replaceItems(items: List<MerchantCartItem2>, hasMore: Boolean, totalItems: Int) {
        while (true) {
            val previous = state.value
            val newState = ShoppingCart(
                items = items,
                hasMore = hasMore,
                totalItems = totalItems
            )
            if (state.compareAndSet(previous, newState)) return
        }
    }

    /**
     * Adds a page's groups after the existing ones, and starts from an empty list when the state
     * is null. hasMore and totalItems are taken from the new page, not combined with the old ones.
     */
    fun appendItems(items: List<MerchantCartItem2>, hasMore: Boolean, totalItems: Int) {
        while (true) {
            val previous = state.value
            val newState = ShoppingCart(
                items = (previous?.items ?: emptyList()) + items,
                hasMore = hasMore,
                totalItems = totalItems
            )
            if (state.compareAndSet(previous, newState)) return
        }
    }

    fun clear() {
        while (true) {
            val previous = state.value
            if (state.compareAndSet(previous, null)) return
        }
    }

    val isEmpty: Boolean
        get() {
            return state.value == null
        }

}
