/*
 * Keeps merchants and products in memory, with one entry for each id and language pair, so the
 * same id cached in two languages takes two entries. Puts overwrite entries that share a key and
 * nothing is ever evicted. Gets return null on a miss, and the concurrent maps allow access from
 * several threads.
 */
package com.ixbevex.coreimpl.model.data.cache

import com.ixbevex.core.model.data.cache.CatalogMemoryCache
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.locale.Language

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

@ApplicationScope
class CatalogMemoryCacheImpl @Inject constructor() : CatalogMemoryCache {

    private val merchants = ConcurrentHashMap<String, Merchant>()
    private val products = ConcurrentHashMap<String, Product>()

    /**
     * The key joins the id and the language code with a hyphen; for example, id 42 with code en
     * gives 42-en. The put methods build their keys the same way.
     */
    override fun getMerchant(id: String, lang: Language): Merchant? = merchants["$id-${lang.code}"]

    override fun putMerchants(merchants: List<Merchant>, lang: Language) {
        this.merchants.putAll(merchants.associateBy { "${it.id}-${lang.code}" })
    }

    override fun getProduct(id: String, lang: Language): Product? = products["$id-${lang.code}"]

    override fun putProducts(products: List<Product>, lang: Language) {
        this.products.putAll(products.associateBy { "${it.id}-${lang.code}" })
    }
}
