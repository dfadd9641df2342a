/*
 * Stores each entry under its id, a hyphen and the language code, so product "42" in a language
 * with code "en" is kept as "42-en". The getters must build the key exactly as the put methods do,
 * or lookups miss. Lookups return null for any id and language pair that was never stored, and
 * nothing is ever evicted.
 */
package app.providers3

import com.ixbevex.core.model.data.cache.CatalogMemoryCache
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory implementation of [CatalogMemoryCache].
 *
 * The cache keeps products and merchants in separate dictionaries.
 *
 * Keys are scoped using language code to prevent content collisions
 * between localized datasets.
 *
 * Thread safety is provided by [ConcurrentHashMap].
 */
class ProductMerchantCache : CatalogMemoryCache {
    private val merchantsById =
        ConcurrentHashMap<String, Merchant>()

    private val productsById =
        ConcurrentHashMap<String, Product>()

    override fun getProductById(
        id: String,
        lang: Language,
    ): Product? =
        productsById[id + "-" + lang.code]

    override fun getMerchantById(
        id: String,
        lang: Language,
    ): Merchant? =
        merchantsById[id + "-" + lang.code]

    override fun putProducts(
        products: List<Product>,
        lang: Language,
    ) {
        // Within one batch, a later product with the same id overwrites an earlier one. putAll
        // then overwrites any stored entries with equal keys and keeps all others.
        val cached = buildMap {
            products.forEach { product ->
                put(
                    product.id + "-" + lang.code,
                    product,
                )
            }
        }

        productsById.putAll(cached)
    }

    override fun putMerchants(
        merchants: List<Merchant>,
        lang: Language,
    ) {
        // Built in the same way as the product batch, with the same id-hyphen-code keys and the
        // same overwrite behavior on duplicates.
        val cached = buildMap {
            merchants.forEach { merchant ->
                put(
                    merchant.id + "-" + lang.code,
                    merchant,
                )
            }
        }

        merchantsById.putAll(cached)
    }
}
