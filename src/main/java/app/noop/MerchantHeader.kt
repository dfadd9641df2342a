/*
 * Holds the data for a merchant's header row: the merchant and its product count.
 */
package app.noop

import com.ixbevex.coreentity.entity.catalog.Merchant

data class MerchantHeader(
    val merchant: Merchant,
    val productCount: Int
) {

    /**
     * Identity by merchant id alone, ignoring productCount.
     */
    fun hasSameId(other: MerchantHeader): Boolean {
        return merchant.id == other.merchant.id
    }
}
