/*
 * Keeps the cart in a MutableStateFlow and exposes it read-only as cartFlow. Every change goes
 * through state.update, which builds a new cart from the current one; copy swaps only the items
 * list, so the cart's other fields persist. Items are matched by id or merchantId. An incoming
 * item with a known id replaces the old one in place, and any other incoming item is appended.
 */
package app.cart2

import app.util.list.modifyList
import com.ixbevex.core.cart.Cart
import com.ixbevex.core.cart.CartItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CartStore : CartCache {

    /**
     * Initial empty cart, kept so that clear can restore its empty items list.
     */
    private val cart = Cart(items = emptyList())

    private val state = MutableStateFlow(cart)

    override val cartFlow = state.asStateFlow()

    override fun addItem(item: CartItem) {
        // update reruns the function if the state changed at the same time, so each edit must
        // depend only on currentCart.
        state.update { currentCart ->
            currentCart.copy(currentCart.items.modifyList { upsertItem(item) })
        }
    }

    /**
     * Only the items come from the argument; the current cart's other fields stay.
     */
    override fun setCart(cart: Cart) {
        state.update { currentCart ->
            currentCart.copy(items = cart.items)
        }
    }

    override fun addMerchantItems(merchantId: String, items: List<CartItem>) {
        state.update { currentCart ->
            currentCart.copy(
                items = currentCart.items.modifyList {
                    // Example: items [a of m1, b of m2], merchant m1 and incoming [c] give [b, c].
                    // Incoming items are appended as given.
                    replaceMerchantItems(items = items, merchantId = merchantId)
                }
            )
        }
    }

    override fun updateItems(items: List<CartItem>) {
        state.update { currentCart ->
            currentCart.copy(
                items = currentCart.items.modifyList { mergeItemsById(items = items) }
            )
        }
    }

    override fun clear() {
        setCart(cart)
    }

    override fun removeMerchant(merchantId: String) {
        state.update { currentCart ->
            currentCart.copy(
                items = currentCart.items.filterNot { it.merchantId == merchantId }
            )
        }
    }

    override fun removeItem(itemId: String) {
        state.update { currentCart ->
            currentCart.copy(
                items = currentCart.items.modifyList { removeItemById(itemId = itemId) }
            )
        }
    }

    override fun removeItems(itemIds: Set<String>) {
        state.update { currentCart ->
            currentCart.copy(
                items = currentCart.items.filterNot { it.id in itemIds }
            )
        }
    }

    /**
     * Removes every item with that id, not just the first.
     */
    private fun MutableList<CartItem>.removeItemById(itemId: String) {
        removeAll { it.matchesItemId(itemId) }
    }

    private fun CartItem.matchesItemId(itemId: String): Boolean {
        return id == itemId
    }

    private fun MutableList<CartItem>.replaceMerchantItems(
        items: List<CartItem>,
        merchantId: String
    ) {
        removeAll { it.matchesMerchantId(merchantId) }
        addAll(items)
    }

    private fun CartItem.matchesMerchantId(merchantId: String): Boolean {
        return this.merchantId == merchantId
    }

    // Replaces items that share an id with an incoming item, then appends the incoming items not yet present.
    private fun MutableList<CartItem>.mergeItemsById(items: List<CartItem>) {
        // associateBy keeps the last item when an incoming id repeats.
        val incomingById = items.associateBy { it.id }
        val mergedItemIds = mutableSetOf<String>()

        // Existing items keep their positions, so current [A1, B1] with incoming [B2, C2] becomes
        // [A1, B2] here, and C2 is appended next.
        replaceAll { currentItem ->
            currentItem.resolveItem(incomingById, mergedItemIds)
        }

        addNewItems(incomingById, mergedItemIds)
    }

    private fun CartItem.resolveItem(
        incomingById: Map<String, CartItem>,
        mergedItemIds: MutableSet<String>
    ): CartItem {
        val incomingItem = incomingById[id] ?: return this
        mergedItemIds += incomingItem.id
        return incomingItem
    }

    private fun MutableList<CartItem>.addNewItems(
        incomingById: Map<String, CartItem>,
        mergedItemIds: Set<String>
    ) {
        // Set subtraction keeps the incoming order, so new items are appended in the order they
        // were given.
        val newItemIds = incomingById.keys - mergedItemIds

        newItemIds.forEach { itemId ->
            add(incomingById.getValue(itemId))
        }
    }

    // Replaces the item with the same id, or appends it when none matches.
    private fun MutableList<CartItem>.upsertItem(item: CartItem) {
        // Every current item with a matching id is replaced; the item is appended at the end only
        // when none matches.
        var replaced = false

        replaceAll { currentItem ->
            if (currentItem.id == item.id) {
                replaced = true
                item
            } else {
                currentItem
            }
        }

        if (!replaced) {
            add(item)
        }
    }
}
