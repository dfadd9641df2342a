package com.ixbevex.analytics

/**
 * Receives every event that [Analytics] sends.
 */
interface Tracker {
    fun send(event: Event)
}
