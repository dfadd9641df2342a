/*
 * Forwards a dialog's submit to the events interactor with a subscription destination built from
 * args, then emits a Submit state that the UI collects from eventFlow.
 */
package dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.presenter4.HighestPlanFeature
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import subscriptions.EventsInteractor

class DialogViewModel(
    private val args: HighestPlanFeature.Args,
    private val dialogEventsInteractor: EventsInteractor
) : ViewModel() {

    private val eventChannel = Channel<SubscriptionState>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun submitEvent() {
        viewModelScope.launch {
            dialogEventsInteractor.process(
                destination = HighestPlanFeature.Destination.SubscriptionDestination(
                    subscriptionId = args.subscriptionId
                )
            )
            // Runs only after process returns; on the default rendezvous channel this send
            // suspends until an eventFlow collector takes the value.
            eventChannel.send(SubscriptionState.Submit())
        }
    }
}
