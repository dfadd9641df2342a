/*
 * Loads product details for a product options dialog and caches them with the request that asked
 * for them. On a cache hit the stored data is reused; otherwise a coroutine fetches, maps and
 * stores the product. Either path posts doOnSuccess through invokeWhenStarted. loadJob and
 * pendingDialogData are changed under synchronized(this).
 */
package app.productoptions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.merchant4.MerchantApi
import dispatchers.CoroutineDispatcherProvider
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import mapping.ProductMapper

class ProductOptionsViewModel(
    private val catalogInteractor: MerchantApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    private var loadJob: Job? = null

    private val productOptionsData = AtomicReference<ProductOptionsDialogCachedData?>(null)
    private var pendingDialogData = AtomicReference<DialogData?>(null)

    fun getProductOptionsData(): ProductOptionsDialogCachedData? = productOptionsData.get()

    fun loadDialogData(lifecycle: Lifecycle, dialogData: DialogData, doOnSuccess: () -> Unit) {
        if (DialogDataMatcher.matches(cachedData = getProductOptionsData(), dialogData = dialogData)) {
            // On a hit only the request is swapped, so a new count for the same product and
            // language keeps the stored product data.
            setProductOptionsData(getProductOptionsData()?.copy(dialogData = dialogData))
            invokeWhenStarted(lifecycle, doOnSuccess)
        } else synchronized(this) {
            // getAndSet returns the previous pending request, and if it equals this one, a load
            // for it is already running, so neither a new job nor this doOnSuccess is started.
            if (pendingDialogData.getAndSet(dialogData) != dialogData) {
                loadJob?.cancel()
                loadJob = lifecycle.coroutineScope.launch(coroutineDispatcherProvider.cacheService) {
                    loadProductData(lifecycle, dialogData, doOnSuccess)
                }
            }
        }
    }

    private suspend fun loadProductData(lifecycle: Lifecycle, dialogData: DialogData, doOnSuccess: () -> Unit) {
        val productId = when (dialogData) {
            is DialogData.Product -> dialogData.productId
            is DialogData.Cart -> dialogData.cartItem.productId
        }
        try {
            // The cache is cleared first so that readers see null while loading and after a failed
            // fetch.
            setProductOptionsData(null)
            val product = catalogInteractor.fetchMerchantReviews(productId, dialogData.language)
            setProductOptionsData(
                ProductOptionsDialogCachedData(
                    dialogData = dialogData,
                    productData = ProductMapper.map(product = product, isRecommended = dialogData.isRecommended))
            )
            invokeWhenStarted(lifecycle, doOnSuccess)
        } catch (exception: Exception) {
            Logger.error(exception, "Failed to load product data for product id: $productId")
        } finally {
            val currentJob = coroutineContext[Job]
            synchronized(this) {
                // A job that a newer request replaced must not clear the newer job or its pending
                // request.
                if (loadJob === currentJob) {
                    loadJob = null
                    pendingDialogData.set(null)
                }
            }
        }
    }

    private fun invokeWhenStarted(lifecycle: Lifecycle, doOnSuccess: () -> Unit) {
        lifecycle.coroutineScope.launch(coroutineDispatcherProvider.settingsService) {
            // The state is checked once when the coroutine runs, and below STARTED the callback is
            // skipped rather than deferred.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                doOnSuccess.invoke()
            }
        }
    }

    fun setProductOptionsData(productOptionsDialogCachedData: ProductOptionsDialogCachedData?) {
        productOptionsData.set(productOptionsDialogCachedData)
    }
}
