package favorites

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import com.ixbevex.core.model.data.cache.CatalogMemoryCache
import app.api.IxbevexApi2
import app.data.source.CacheSource
import app.favorites2.Favorites
import com.ixbevex.coreentity.entity.locale.Language
import app.request.IdList
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant

/**
 * Stores favorite product and merchant codes in favoritesStorage and turns them into catalog
 * objects. Each mutator takes one snapshot with status.first(), edits a mutable copy of one set
 * and passes the changed Favorites copy to fetchItem. The getters try catalogMemoryCache first,
 * then the API.
 */
internal class FavoritesRepository(
    private val favoritesStorage: CacheSource<Favorites>,
    private val ixbeVexApi: IxbevexApi2,
    private val catalogMemoryCache: CatalogMemoryCache,
) {
    /**
     * Derived once from status and mapped on each emission, so collectors see every change to the
     * merchant set.
     */
    private val merchantCodesFlow: Flow<Set<String>> = favoritesStorage.status.map { it.merchantIds }

    private val productCodesFlow: Flow<Set<String>> = favoritesStorage.status.map { it.productIds }

    /**
     * Unlike productCodesFlow, this reads from entries rather than status.
     */
    private val cachedProductCodesFlow: Flow<Set<String>> = favoritesStorage.entries.map { it.productIds }

    suspend fun removeProduct(code: String) {
        val currentFavorites = favoritesStorage.status.first()
        val currentProductSet = currentFavorites.productIds.toMutableSet()
        // remove returns false when the code is absent, so removing "a" from {"b"} returns without
        // calling fetchItem.
        if (currentProductSet.remove(code).not()) return

        favoritesStorage.fetchItem(
            currentFavorites.copy(
                productIds = currentProductSet,
            )
        )
    }

    suspend fun addProduct(code: String) {
        val currentFavorites = favoritesStorage.status.first()
        val currentProductSet = currentFavorites.productIds.toMutableSet()
        // add returns false for a duplicate code, so adding a code already in the set writes
        // nothing.
        if (currentProductSet.add(code).not()) return

        favoritesStorage.fetchItem(
            currentFavorites.copy(
                productIds = currentProductSet,
            )
        )
    }

    suspend fun getProducts(
        languageCode: Language,
        isMemoryValid: Boolean
    ): List<Product> {
        val favorites = favoritesStorage.status.first()

        val favoriteProductCodes = favorites.productIds
        // With no stored codes, neither the memory cache nor the API is consulted.
        if (favoriteProductCodes.isEmpty()) return emptyList()

        // The cache lookup is deferred and only runs when isMemoryValid is true. The value is read
        // only inside this call, so no locking mode is used.
        val cachedFavoriteProductsLazy = lazy(LazyThreadSafetyMode.NONE) {
            findCachedProducts(favoriteProductCodes, languageCode)
        }

        if (isMemoryValid) {
            val favoriteProductsMemory = cachedFavoriteProductsLazy.value
            // Memory is used only when the cache result is as large as the stored set. For
            // example, 3 favorite codes with 2 cached gives 2 versus 3, and the call goes to the
            // API.
            if (favoriteProductsMemory.size == favoriteProductCodes.size) {
                return favoriteProductsMemory.D0()
            }
        }

        // The request carries every favorite code, not only the ones missing from memory.
        val fetchedList = ixbeVexApi.getProductsList(
            language = languageCode.code,
            idList = IdList(
                favoriteProductCodes
            )
        )
        // Restore the order of the stored favorite codes
        val fetchedMap = fetchedList.associateBy { it.id }
        // Stored codes missing from the response are dropped from the result.
        val fetchedListFreshOrdered = favoriteProductCodes.mapNotNull { fetchedMap[it] }

        // The reordered list is cached, so a later call with isMemoryValid set can be served from
        // memory.
        catalogMemoryCache.putProducts(
            products = fetchedListFreshOrdered,
            language = languageCode,
        )

        return fetchedListFreshOrdered.D0()
    }

    private fun findCachedProducts(
        favoriteProductCodes: Set<String>,
        languageCode: Language
    ): List<Product> {
        // mapNotNull skips codes that have no cached product for this language.
        return favoriteProductCodes.mapNotNull {
            catalogMemoryCache.getProduct(it, languageCode)
        }.e0()
    }

    suspend fun removeMerchant(code: String) {
        val currentFavorites = favoritesStorage.status.first()
        val currentMerchantSet = currentFavorites.merchantIds.toMutableSet()

        if (currentMerchantSet.remove(code).not()) return

        favoritesStorage.fetchItem(
            currentFavorites.copy(
                merchantIds = currentMerchantSet,
            )
        )
    }

    suspend fun addMerchant(code: String) {
        val currentFavorites = favoritesStorage.status.first()
        val currentMerchantSet = currentFavorites.merchantIds.toMutableSet()

        if (currentMerchantSet.add(code).not()) return

        favoritesStorage.fetchItem(
            currentFavorites.copy(
                merchantIds = currentMerchantSet,
            )
        )
    }

    suspend fun getMerchants(
        languageCode: Language,
        isMemoryValid: Boolean,
    ): List<Merchant> {
        val favorites = favoritesStorage.status.first()

        val favoriteMerchantCodes = favorites.merchantIds
        if (favoriteMerchantCodes.isEmpty()) return emptyList()

        val cachedFavoriteMerchantsLazy = lazy(LazyThreadSafetyMode.NONE) {
            findCachedMerchants(favoriteMerchantCodes, languageCode)
        }

        if (isMemoryValid) {
            val favoriteMerchantsMemory = cachedFavoriteMerchantsLazy.value
            if (favoriteMerchantsMemory.size == favoriteMerchantCodes.size) {
                // Merchants from memory come back without the two-letter call used on products.
                return favoriteMerchantsMemory
            }
        }

        // Unlike getProducts, the merchant response is cached and returned in the order the API
        // gives, without reordering by the stored codes.
        val fetchedList = ixbeVexApi.getMerchantsList(
            language = languageCode.code,
            idList = IdList(
                favoriteMerchantCodes
            ),
            null,
            null,
        )

        catalogMemoryCache.putMerchants(fetchedList, languageCode)

        return fetchedList
    }

    private fun findCachedMerchants(
        favoriteMerchantCodes: Set<String>,
        languageCode: Language
    ): List<Merchant> {
        // Codes with no cached merchant for this language are dropped.
        return favoriteMerchantCodes.mapNotNull {
            catalogMemoryCache.getMerchant(it, languageCode)
        }.e0()
    }

    suspend fun clear() {
        // Replaces both sets in a single fetchItem call, without reading the current value first.
        favoritesStorage.fetchItem(Favorites(emptySet(), emptySet()))
    }

    fun getMerchantCodesFlow(): Flow<Set<String>> {
        return merchantCodesFlow
    }

    fun getProductCodesFlow(): Flow<Set<String>> {
        return productCodesFlow
    }

    fun getCachedProductCodesFlow(): Flow<Set<String>> {
        return cachedProductCodesFlow
    }
}
