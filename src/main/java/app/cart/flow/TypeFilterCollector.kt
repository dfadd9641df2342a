/*
 * Drops every value that is not a SavedLocation, including null, before the downstream collector
 * sees it.
 */
package app.cart.flow

import app.availability.LocationSelection.SavedLocation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only SavedLocation values.
 */
internal class TypeFilterCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values passing this check keep their Any? static type downstream.
        if (value is SavedLocation) {
            downstream.emit(value)
        }
    }
}
