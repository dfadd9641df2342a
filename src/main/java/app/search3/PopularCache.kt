/*
 * Holds one selected popular-merchants result and popular-products results keyed by merchant id.
 * Getters return null for anything not stored yet. clear resets both together.
 */
package app.search3

import com.ixbevex.coreentity.entity.catalog.search.Popular

class PopularCache {

    private var selectedMerchant: Popular.Merchants? = null
    private val productsByMerchant = mutableMapOf<String, Popular.Products>()

    fun clear() {
        selectedMerchant = null
        productsByMerchant.clear()
    }


    fun getSelectedMerchant(): Popular? {
        return selectedMerchant
    }

    fun getProducts(merchantId: String): Popular? {
        return productsByMerchant[merchantId]
    }

    fun setSelectedMerchant(popularMerchants: Popular.Merchants) {
        selectedMerchant = popularMerchants
    }

    /**
     * Storing products again for the same merchant id replaces the earlier value. The map has no
     * size limit.
     */
    fun putProducts(merchantId: String, popularProducts: Popular.Products) {
        productsByMerchant[merchantId] = popularProducts
    }


}
