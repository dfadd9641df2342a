/*
 * Narrows a flow of location notification lists to lists of only their SelectLocationNotification
 * entries, with FilterFlowEmitter doing the filtering on each collection.
 */
package merchantdetails

import kotlinx.coroutines.flow.Flow
import app.merchant2.LocationNotification
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(
    private val upstream: Flow<List<LocationNotification>>,
) : Flow<List<LocationNotification.SelectLocationNotification>> {
    override suspend fun collect(
        collector: FlowCollector<List<LocationNotification.SelectLocationNotification>>,
    ) {
        upstream.collect(FilterFlowEmitter(collector))
    }
}
