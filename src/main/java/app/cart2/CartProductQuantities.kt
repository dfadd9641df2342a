/*
 * Wraps a map from item descriptors to quantities and answers per-item, per-product and whole-cart
 * totals from it; equality and hashing follow the map.
 */
package app.cart2

class CartProductQuantities(
    private val map: Map<ItemDescriptor, Int>,
) {
    /**
     * Sums every entry with this product id: (p1,a)=2 and (p1,null)=1 give 3, and an unknown id
     * gives 0.
     */
    fun getQuantityForProduct(productId: String): Int {
        return map.filterKeys { it.productId == productId }.values.sum()
    }

    /**
     * Returns null, not 0, when the exact descriptor is absent.
     */
    fun getQuantity(itemDescriptor: ItemDescriptor): Int? {
        return map[itemDescriptor]
    }

    fun getProductIds(): Set<String> {
        return map.keys.map { it.productId }.toSet()
    }

    fun getTotalQuantity(): Int {
        return map.values.sum()
    }

    /**
     * Counts descriptors, not units: quantities 2 and 1 give 2 here but 3 from getTotalQuantity.
     */
    fun getItemCount(): Int = map.size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartProductQuantities) return false

        if (map != other.map) return false

        return true
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun toString(): String {
        return "CartProductQuantities(map=$map)"
    }
}
