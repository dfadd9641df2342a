/*
 * Wraps the cart's update flow so that a collection starts a cart fetch from the API without
 * waiting for it, and a successful fetch is applied through update. The fetch is launched in the
 * collector's context, so it is cancelled along with that collection. A failed fetch is logged and
 * re-arms the flag, so a later collection tries again.
 */
package cart

import app.cart.api.CartItemApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.LoggingContext
import logging.logError
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

fun com.ixbevex.core.cart.Cart.fetchCartOnce(
    cartItemApi: CartItemApi,
    loggingContext: LoggingContext,
): Flow<*> {
    // Stays true until a fetch is started; set again after a failure so the next collection retries.
    val fetched = AtomicBoolean(true)
    return updates().onStart {
        // getAndSet lets only one of several concurrent collections start the fetch.
        if (fetched.getAndSet(false)) {
            CoroutineScope(coroutineContext).launch {
                val result = try {
                    Result.success(cartItemApi.getCart())
                } catch (e: CancellationException) {
                    // Cancellation is rethrown rather than counted as a failure, so it neither
                    // logs nor re-arms.
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                result.fold(
                    onSuccess = { update(it) },
                    onFailure = { e ->
                        logError(loggingContext, e, "Failed to fetch cart")
                        fetched.set(true)
                    },
                )
            }
        }
    }
}
