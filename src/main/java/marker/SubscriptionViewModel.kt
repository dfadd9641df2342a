/*
 * Backs a subscription renewal dialog for the subscription id in args. Dismissal and confirmation
 * are reported to the events interactor. Confirming also emits a close request on a one-shot event
 * channel. refreshState looks up the subscription's renewal date. It either publishes the
 * formatted date in state or closes the dialog when there is none. Because state is lateinit, it
 * can be read only after refreshState has found a date.
 */
package marker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.components.RenewalNavigation.RenewalArgs
import app.components.RenewalNavigation.RenewalEvent
import app.resources.ResourceIds
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ResourceManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import subscriptions.EventsInteractor
import subscriptions.SubscriptionsListInteractor

class SubscriptionViewModel(
    private val args: RenewalArgs,
    private val subscriptionsListInteractor: SubscriptionsListInteractor,
    private val dialogEventsInteractor: EventsInteractor,
    private val resourceManager: ResourceManager,
    private val uiLocalizator: DateFormatter,
) : ViewModel() {

    lateinit var state: StateFlow<AppStateInfoWrapper>

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector of eventsFlow
     * receives. receiveAsFlow hands each event to exactly one collector.
     */
    private val events = Channel<Tagged>()

    val eventsFlow: Flow<Tagged> = events.receiveAsFlow()

    fun sendInitialEvent() {
        viewModelScope.launch {
            dialogEventsInteractor.sendEvent(RenewalEvent.RenewalDismissed(args.subscriptionId))
        }
    }

    fun sendStartEvents() {
        viewModelScope.launch {
            // Both sends run in one coroutine, so the confirmation is delivered before the close
            // request.
            dialogEventsInteractor.sendEvent(RenewalEvent.RenewalConfirmed(args.subscriptionId))
            events.send(Tagged.CloseDialog())
        }
    }

    /**
     * The date is null when the subscription is missing or has no active info. Either case closes
     * the dialog instead of setting state.
     */
    fun refreshState() {
        val renewalDate = subscriptionsListInteractor.findSubscription(
            args.subscriptionId
        )?.activeSubscriptionInfo?.renewalDate

        if (renewalDate == null) {
            viewModelScope.launch {
                events.send(Tagged.CloseDialog())
            }
        } else {
            // Each successful call replaces the StateFlow object instead of updating its value.
            // Anyone holding an earlier flow does not see the new date.
            state = MutableStateFlow(
                AppStateInfoWrapper(
                    formattedDate = resourceManager.getString(
                        ResourceIds.subscriptionRenewalDate,
                        uiLocalizator.formatDate(renewalDate)
                    )
                )
            )
        }
    }


}
