/*
 * Wraps a coroutine context as a CoroutineScope that can also be registered as AutoCloseable,
 * where closing cancels the context's Job and its children.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class ScopeHolder(
    override val coroutineContext: CoroutineContext,
) : CoroutineScope, java.lang.AutoCloseable {

    override fun close() {
        this.coroutineContext.cancel()
    }
}
