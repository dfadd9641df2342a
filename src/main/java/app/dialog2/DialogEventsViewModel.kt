/*
 * Tells the events interactor that a conversation opened, then sends a DialogShown event to the UI
 * through a channel-backed flow.
 */
package app.dialog2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import subscriptions.EventsInteractor
import subscriptions.ui.unsubscribe.ConversationComponent

class DialogEventsViewModel(
    private val dialogEventsInteractor: EventsInteractor
) : ViewModel() {

    /**
     * A default rendezvous channel, so send suspends until a collector of eventFlow takes the
     * event, and receiveAsFlow hands each event to one collector only.
     */
    private val events = Channel<Event>()

    val eventFlow =
        events
            .receiveAsFlow()

    fun sendInitialEvents() {
        viewModelScope.launch {
            dialogEventsInteractor.handle(
                ConversationComponent.Event.Opened()
            )
            events.send(Event.DialogShown())
        }
    }
}
