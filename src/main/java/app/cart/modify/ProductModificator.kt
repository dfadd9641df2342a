/*
 * Batches pending add-to-cart events for one product into a single add request.
 * ProductModificationsFlow narrows each emitted event list with filterProductEvents for the
 * descriptor, and repeated equal lists are dropped. After 250 ms without change, the counts are
 * summed. A sum that is not positive gives an empty CartItemResult without a server call.
 * Otherwise one addProduct call sends the total, and each outcome goes to onComplete.
 */
package app.cart.modify

import app.cart2.AddProductToCartData
import app.cart2.CartEvent
import app.cart2.CartItemDataSource
import app.cart2.CartItemResult
import app.cart2.ProductDescriptor
import logging.LoggingContext
import logging.Logger
import cart.filterProductEvents
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class ProductModificator(
    val productDescriptor: ProductDescriptor,
    private val loggingContext: LoggingContext,
    modifications: StateFlow<List<CartEvent>>,
    apiInteractor: CartItemDataSource,
    scope: CoroutineScope,
    onComplete: (Result<CartItemResult?>) -> Unit,
) {
    // Debounces pending additions of this product and adds their sum to the cart.
    val results = ProductModificationsFlow(modifications, this)
        .distinctUntilChanged()
        .debounce(250)
        .mapLatest { byId ->
            val modifications = byId.sumOf { it.count }
            try {
                // An empty list sums to 0 and lands here, so it reports success with both result
                // fields null and makes no request.
                if (modifications <= 0) {
                    Logger.log(loggingContext, "ProductModificator.skip: ${productDescriptor.productId}")
                    Result.success(CartItemResult(null, null))
                } else {
                    // Options are always empty and note is null. The source comes from the first
                    // event, and first() cannot fail here because a positive sum needs at least
                    // one event.
                    val addData = AddProductToCartData(
                        productId = productDescriptor.productId,
                        merchantId = productDescriptor.merchantId,
                        options = listOf(),
                        note = null,
                        source = byId.first().source,
                        count = modifications
                    )
                    Logger.log(loggingContext, "ProductModificator.add: $addData")
                    val result = apiInteractor.addProduct(addData)
                    // Both the request data and the server's answer are logged, so a failed add
                    // can be matched to what was sent.
                    Logger.log(loggingContext, "ProductModificator.add: $result")
                    Result.success(result)
                }
            } catch (e: CancellationException) {
                // Cancellation from mapLatest must propagate instead of being turned into a failed
                // result.
                throw e
            } catch (e: Throwable) {
                // Any other error is wrapped so that onComplete still receives a result.
                Result.failure(e)
            }
        }
        .onEach { onComplete(it) }
        .launchIn(scope)

    class ProductModificationsFlow(
        private val source: Flow<List<CartEvent>>,
        private val modificator: ProductModificator
    ) : Flow<List<CartEvent.ProductEvent>> {
        // Each list from source is re-emitted after filterProductEvents with the owning
        // modificator's productDescriptor.
        override suspend fun collect(collector: FlowCollector<List<CartEvent.ProductEvent>>) {
            source.collect {
                collector.emit(it.filterProductEvents(modificator.productDescriptor))
            }
        }
    }

}
