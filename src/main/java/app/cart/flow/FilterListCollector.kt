package app.cart.flow

import app.merchant2.LocationNotification.SelectLocationNotification
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only the SelectLocationNotification elements of each emitted list.
 */
internal class FilterListCollector(
    private val downstream: FlowCollector<List<SelectLocationNotification>>
) : FlowCollector<List<Any?>> {
    /**
     * An empty or fully filtered list is still forwarded, as an empty list.
     */
    override suspend fun emit(value: List<Any?>) =
        downstream.emit(value.filterIsInstance<SelectLocationNotification>())
}
