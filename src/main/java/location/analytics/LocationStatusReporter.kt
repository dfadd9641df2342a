/*
 * Exposes the parameters held by the analytics storage, and for a location status builds an event
 * from that storage and sends it at once.
 */
package location.analytics

import analytics.AnalyticsParamsStorage
import com.ixbevex.coreentity.entity.location.LocationStatus
import java.util.Optional

class LocationStatusReporter(
    private val analyticsParamsStorage: AnalyticsParamsStorage,
) {
    val params: Optional<*>
        get() = analyticsParamsStorage.getParams()

    fun reportLocationStatus(locationStatus: LocationStatus) {
        analyticsParamsStorage.toEvent(locationStatus).send()
    }
}
