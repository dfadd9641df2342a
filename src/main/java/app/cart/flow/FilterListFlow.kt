/*
 * Adapts a flow of mixed lists into lists of location-selection notifications, keeping element
 * order.
 */
package app.cart.flow

import app.merchant2.LocationNotification.SelectLocationNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each upstream list reduced to its SelectLocationNotification elements.
 */
internal class FilterListFlow(
    private val upstream: Flow<List<Any?>>
) : Flow<List<SelectLocationNotification>> {
    /**
     * A list with no matching elements still arrives downstream as an empty list rather than being
     * dropped.
     */
    override suspend fun collect(collector: FlowCollector<List<SelectLocationNotification>>) =
        upstream.collect(FilterListCollector(collector))
}
