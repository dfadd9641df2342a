/*
 * Sends each analytics event to a list of listeners that always ends with a logging tracker. It
 * also keeps an optional parameters repository, which this code only stores and returns.
 */
package analytics5

import com.ixbevex.analytics.model.AnalyticsParamsRepository

object AnalyticsManager {
    private val debugTracker = LogEventTracker("DebugAnalyticsEvent")

    private var sink: AnalyticsParamsRepository? = null
    private var trackers: List<ComponentListener> = mutableListOf(debugTracker)

    fun setTrackers(trackers: List<ComponentListener>) {
        // The debug logger is appended, so it stays last and still runs even when the caller
        // passes an empty list.
        this.trackers = trackers + debugTracker
    }

    fun trackEvent(name: String, params: Map<String, Any?> = emptyMap()) {
        dispatch(AnalyticsEvent(name, params))
    }

    fun dispatch(event: AnalyticsEvent) {
        trackers.forEach { it.onComponent(event) }
    }

    fun setSink(sink: AnalyticsParamsRepository?) {
        this.sink = sink
    }

    fun getSink(): AnalyticsParamsRepository? = sink
}
