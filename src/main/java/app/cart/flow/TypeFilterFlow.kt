/*
 * Adapts an untyped flow so that collectors receive only its SavedLocation values.
 */
package app.cart.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the upstream's SavedLocation values.
 */
internal class TypeFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    /**
     * Each collect call collects the upstream again through its own TypeFilterCollector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.collect(TypeFilterCollector(collector))
}
