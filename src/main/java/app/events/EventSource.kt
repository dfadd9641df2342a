/*
 * Provides an event source whose stream completes without emitting anything and whose setListener
 * discards every event it receives.
 */
package app.events

import app.api.callback.Provider
import app.sentinel.Sentinel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class EventSource : Provider {
    private val events: Flow<Sentinel> = flowOf()

    override fun getInstance(): Flow<Sentinel> {
        return events
    }

    override fun setListener(event: Sentinel) {
        // Incoming events are ignored.
    }
}
