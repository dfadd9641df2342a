/*
 * Wraps a downstream collector and, for each upstream list, forwards only its
 * SelectLocationNotification items.
 */
package merchantdetails

import kotlinx.coroutines.flow.FlowCollector
import app.merchant2.LocationNotification

class FilterFlowEmitter(
    private val collector: FlowCollector<List<LocationNotification.SelectLocationNotification>>,
) : FlowCollector<List<LocationNotification>> {
    override suspend fun emit(notifications: List<LocationNotification>) {
        val selections = ArrayList<LocationNotification.SelectLocationNotification>()
        for (notification in notifications) {
            if (notification is LocationNotification.SelectLocationNotification) {
                selections += notification
            }
        }
        // Order is kept and an empty result is still emitted: [select A, other, select B] gives
        // [A, B], and a list with no selections gives [].
        collector.emit(selections)
    }
}
