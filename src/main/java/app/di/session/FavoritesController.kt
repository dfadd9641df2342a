/*
 * Exposes favorite merchants and products by passing each call straight to FavoritesRepository,
 * moving every suspend call onto the cache dispatcher from ServiceProvider so callers on any
 * dispatcher can await them. The invalidation and cache flows are the repository's own flows,
 * handed out without wrapping, so collectors see whatever the repository emits. Only adding a
 * merchant also reaches the LifecycleContract, registering the favorited message first.
 */
package app.di.session

import app.callbacks4.ServiceProvider
import com.ixbevex.coreentity.entity.locale.Language
import app.lifecycle.LifecycleContract
import app.repository3.FavoritesRepository
import app.util3.favoritedMessage
import kotlinx.coroutines.withContext
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.Product

class FavoritesController(
    private val favoritesRepository: FavoritesRepository,
    private val bottomSheetInteractor: LifecycleContract,
    private val dispatcherProvider: ServiceProvider,
) : StoreRepository {

    /**
     * Same flow instances as the repository properties, read once at construction; no dispatcher
     * switch is applied when they are collected.
     */
    override val favoriteProductsInvalidation = favoritesRepository.productCodesFlow
    override val favoriteMerchantsInvalidation = favoritesRepository.merchantCodesFlow
    override val observeFavorites = favoritesRepository.cachedProductCodesFlow

    override suspend fun getFavoriteMerchants(languageCode: Language, isFromLanguageChange: Boolean): List<Merchant> {
        return withContext(dispatcherProvider.cacheDispatcher) {
            favoritesRepository.getMerchants(languageCode, isFromLanguageChange)
        }
    }

    override suspend fun addFavoriteMerchant(merchantCode: String) {
        withContext(dispatcherProvider.cacheDispatcher) {
            // Registered before the repository write, so the message is registered even when
            // addMerchant then throws.
            bottomSheetInteractor.register(favoritedMessage())
            favoritesRepository.addMerchant(merchantCode)
        }
    }

    override suspend fun removeFavoriteMerchant(merchantCode: String) {
        withContext(dispatcherProvider.cacheDispatcher) {
            favoritesRepository.removeMerchant(merchantCode)
        }
    }

    /**
     * The language and isFromLanguageChange flag go to the repository unchanged; how they shape
     * the result is decided there.
     */
    override suspend fun getFavoriteProducts(languageCode: Language, isFromLanguageChange: Boolean): List<Product> {
        return withContext(dispatcherProvider.cacheDispatcher) {
            favoritesRepository.getProducts(languageCode, isFromLanguageChange)
        }
    }

    override suspend fun addFavoriteProduct(productCode: String) {
        withContext(dispatcherProvider.cacheDispatcher) {
            favoritesRepository.addProduct(productCode)
        }
    }

    override suspend fun removeFavoriteProduct(productCode: String) {
        withContext(dispatcherProvider.cacheDispatcher) {
            favoritesRepository.removeProduct(productCode)
        }
    }

    override suspend fun clearFavorites() {
        withContext(dispatcherProvider.cacheDispatcher) {
            favoritesRepository.clear()
        }
    }
}
