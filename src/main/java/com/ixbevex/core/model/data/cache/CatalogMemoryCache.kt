/*
 * Declares an in-memory catalog store. Lists of merchants and products are put in per user
 * language, and single items are read back by id and language as nullable values.
 */
package com.ixbevex.core.model.data.cache

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.locale.Language

interface CatalogMemoryCache {
    fun putMerchants(merchants: List<Merchant>, userLanguage: Language)
    fun putProducts(products: List<Product>, userLanguage: Language)

    fun getMerchant(merchantId: String, userLanguage: Language): Merchant?
    fun getProduct(productId: String, userLanguage: Language): Product?
}
