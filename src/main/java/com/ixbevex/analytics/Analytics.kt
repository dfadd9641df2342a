package com.ixbevex.analytics

import com.ixbevex.analytics.model.AnalyticsParamsRepository

/**
 * Hands each event to the trackers set at startup, in list order; events sent before
 * [setTrackers] reach no tracker.
 */
object Analytics {
    private var trackers: List<Tracker> = emptyList()

    private var paramsRepository: AnalyticsParamsRepository? = null

    val analyticsParamsRepository: AnalyticsParamsRepository?
        get() = paramsRepository

    fun setTrackers(trackers: List<Tracker>) {
        this.trackers = trackers
    }

    fun setAnalyticsParamsRepository(analyticsParamsRepository: AnalyticsParamsRepository) {
        paramsRepository = analyticsParamsRepository
    }

    fun send(eventName: String, eventProperties: Map<String, Any?> = emptyMap()) {
        send(Event(eventName, eventProperties))
    }

    fun send(event: Event) {
        trackers.forEach { it.send(event) }
    }
}
