/*
 * A coroutine scope that can be closed: closing cancels its context's job first, then runs the
 * onClose callback.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class ClosableScope(
    override val coroutineContext: CoroutineContext,
    private val onClose: () -> Unit,
) : Closeable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
        onClose()
    }
}
