/*
 * Supplies the item to be shared, already resolved to full product or merchant entities, together
 * with the mobile settings. getItem is nullable, so callers must handle the case where no item is
 * returned.
 */
package com.ixbevex.chatshare.model.store

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.settings.MobileSettings

interface ShareDataStore {

    fun getItem(): Data?

    fun getMobileSettings(): MobileSettings

    sealed class Data {

        /**
         * Holds the loaded Product entity instead of an id, alongside the same options, note and
         * quantity that SharedMessage.Product carries.
         */
        data class ProductItem(
            val product: Product,
            val selectedOptions: Set<CartItemOptionValue>,
            val note: String,
            val quantity: Int
        ): Data()

        data class MerchantItem(
            val merchant: Merchant
        ): Data()
    }
}
