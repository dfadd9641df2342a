package app.dispatch

import app.callbacks4.ServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Subclasses implement process and can wrap their work in runOnDispatcher so it runs on the
 * dispatcher the provider returns.
 */
abstract class BaseDispatchedUseCase(private val dispatcherProvider: ServiceProvider) {
    abstract suspend fun process(input: Any?): Any?

    // Runs the block in the context of a scope built from the provider's dispatcher
    protected suspend fun <T> runOnDispatcher(function: suspend () -> T): T = withContext(
        CoroutineScope(
            dispatcherProvider.getUserService()
        ).coroutineContext
    ) {
        function.invoke()
    }


}
