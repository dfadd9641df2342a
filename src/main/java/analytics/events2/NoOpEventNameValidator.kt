/*
 * Has the same log method as EventNameValidator, but accepts every event name and never throws.
 */
package analytics.events2

class NoOpEventNameValidator : Logger {
    override fun log(eventName: String) {
        // no-op implementation
    }
}
