/*
 * Writes each received event to the logger, prefixed with the tag given at construction.
 */
package analytics5

import logging.Logger

class LogEventTracker(private val tag: String) : ComponentListener {
    override fun onComponent(event: AnalyticsEvent) {
        Logger.log("$tag: ${event.name} (${event.params})")
    }
}
