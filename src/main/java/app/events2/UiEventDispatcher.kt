package app.events2

import app.callbacks4.ServiceProvider
import app.api.callback.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.sentinel.Sentinel

class UiEventDispatcher(
    private val coroutineDispatcherProvider: ServiceProvider
) : Provider {

    // Shared flow without replay or extra buffer; emitters suspend until collectors take the event
    private val eventChannel = MutableSharedFlow<Sentinel>()

    // Read-only view of the events
    private val events: Flow<Sentinel> = eventChannel.asSharedFlow()


    /**
     * Returns the flow of dispatched events.
     */
    override fun getInstance(): Flow<Sentinel> {
        return events
    }

    /**
     * Emits the event from a scope built on the provided coroutine context.
     */
    override fun setListener(event: Sentinel) {
        // Each call builds a new scope that nothing cancels, so a suspended emit keeps waiting
        // until a collector takes the event.
        CoroutineScope(coroutineDispatcherProvider.getSettingsService()).launch {
            // With no collectors the emit completes at once and the event is dropped.
            eventChannel.emit(event)
        }
    }
}
