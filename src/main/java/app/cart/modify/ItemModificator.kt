/*
 * Turns the shared list of pending cart events into debounced server updates for one cart item.
 * ModificationsFlow narrows each emitted list to this item's events, and repeated equal lists are
 * dropped. After 250 ms without a new list, the increments are summed. Inside clearModifications,
 * the cached cart is then read and the item is either removed or updated to its current count plus
 * that sum. Each outcome, success or failure, goes to onComplete. Collection starts in scope as
 * soon as the object is built, and mapLatest cancels unfinished work when a newer list arrives.
 */
package app.cart.modify

import app.cart2.CartCache
import app.cart2.CartEvent
import app.cart2.CartItemDataSource
import logging.LoggingContext
import logging.Logger
import cart.filterItemsById
import com.ixbevex.core.cart.CartItemNotFoundException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class ItemModificator(
    val itemId: String,
    private val loggingContext: LoggingContext,
    modifications: StateFlow<List<CartEvent>>,
    cartCache: CartCache,
    apiInteractor: CartItemDataSource,
    scope: CoroutineScope,
    onComplete: (Result<Any?>) -> Unit,
    clearModifications: suspend ((suspend () -> List<CartEvent.ItemEvent>)) -> Unit
) {
    // Debounces pending modifications of this item and applies their sum to the cart.
    val results = ModificationsFlow(modifications, this)
        .distinctUntilChanged()
        .debounce(250)
        .mapLatest { byId ->
            val modifications = byId.sumOf { it.increment }
            // Stays a failure when the item is not in the cart.
            var result: Result<Any?> = Result.failure(CartItemNotFoundException())
            // The cart read and the server call run inside the block given to clearModifications,
            // and the block returns byId. The outcome therefore has to leave through the captured
            // result variable instead of the return value.
            clearModifications {
                // first() takes a single snapshot of the cached cart instead of following it, and
                // a null cart leaves item null.
                val cart = cartCache.observeCart().first()
                val item = cart?.items?.find { it.id == itemId }
                Logger.log(loggingContext, "ItemModificator.modify: $itemId")
                if (item != null) {
                    result = try {
                        // For example, with item.count 2 and increments -1 and -1, the total is 0,
                        // so the item is removed. With an increment of +3, the item is updated to
                        // count 5.
                        if ((modifications + item.count) <= 0) {
                            Logger.log(loggingContext, "ItemModificator.remove: $itemId")
                            Result.success(apiInteractor.removeItem(itemId))
                        } else {
                            Logger.log(
                                loggingContext,
                                "ItemModificator.modify: $itemId ${modifications + item.count} ${item.options}, ${item.note}"
                            )
                            Result.success(
                                apiInteractor.updateItem(
                                    itemId = itemId,
                                    options = item.options,
                                    note = item.note,
                                    count = modifications + item.count
                                )
                            )
                        }
                    } catch (e: CancellationException) {
                        // Rethrowing lets mapLatest cancel this work when a newer list arrives,
                        // instead of reporting the cancellation to onComplete as a failure.
                        throw e
                    } catch (e: Throwable) {
                        // Any other error becomes a failed result for onComplete.
                        Result.failure(e)
                    }
                } else {
                    Logger.log(loggingContext, "ItemModificator.notFound: $itemId")
                }
                // The handled modifications are passed back so they can be cleared.
                byId
            }
            result
        }
        .onEach { onComplete(it) }
        .launchIn(scope)

    /**
     * This cold flow passes every list from source through filterItemsById with the owning
     * modificator's itemId.
     */
    class ModificationsFlow(
        private val source: Flow<List<CartEvent>>,
        private val modificator: ItemModificator
    ) : Flow<List<CartEvent.ItemEvent>> {
        override suspend fun collect(collector: FlowCollector<List<CartEvent.ItemEvent>>) {
            source.collect {
                collector.emit(it.filterItemsById(modificator.itemId))
            }
        }
    }

}
