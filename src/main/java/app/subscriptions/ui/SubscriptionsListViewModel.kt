/*
 * Backs the manage-subscription action sheet: loadSubscription looks up the subscription, keeps
 * it, and exposes the plan sections built by PlanListMapper as state. Each click handler sends a
 * ManageSubscriptionEvent through EventsInteractor, then sends DialogAction.Dismiss on eventsFlow,
 * all inside viewModelScope. loadSubscription has to run first, because subscription and state are
 * lateinit and only assigned there, and onRenewClicked reads subscription.
 */
package app.subscriptions.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixbevex.analytics.events.SubscriptionEvents
import app.subscription.manage.ManageSubscriptionFactory
import app.subscription.manage.ManageSubscriptionFeature.ManageSubscriptionEvent
import analytics5.AnalyticsManager
import com.ixbevex.coreentity.entity.wallet.Subscription
import logging.Logger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import subscriptions.EventsInteractor
import subscriptions.SubscriptionsListInteractor
import app.subscription.manage.PlanSectionList

class SubscriptionsListViewModel(
    private val args: ManageSubscriptionFactory.Args,
    private val subscriptionsListInteractor: SubscriptionsListInteractor,
    private val eventsInteractor: EventsInteractor,
    private val mapper: PlanListMapper,
) : ViewModel() {

    /**
     * Stays uninitialized if the subscription is not found, so reading it then throws.
     */
    lateinit var state: StateFlow<PlanSectionList>
    lateinit var subscription: Subscription
    /**
     * A default Channel is rendezvous, so send suspends until a collector of eventsFlow receives
     * it, and each action reaches one collector.
     */
    private val eventsChannel = Channel<DialogAction>()
    val eventsFlow = eventsChannel.receiveAsFlow()

    fun onRenewClicked() {
        // Only the two extension-possible limit states produce an event.
        val event = when (val limitState = subscription.limitState) {
            Subscription.LimitState.LIMIT_EXCEEDED_FREE_EXTENSION_POSSIBLE -> {
                SubscriptionEvents.logRenewNowTapped(AnalyticsManager, subscription)
                // Both extension-possible states send Reactivate, with different analytics events.
                ManageSubscriptionEvent.Reactivate(args.subscriptionId)
            }

            Subscription.LimitState.LIMIT_EXCEEDED_EXTENSION_POSSIBLE -> {
                SubscriptionEvents.logRenewTapped(AnalyticsManager, subscription)
                ManageSubscriptionEvent.Reactivate(args.subscriptionId)
            }

            Subscription.LimitState.NOT_APPLICABLE,
            Subscription.LimitState.IN_LIMIT,
            Subscription.LimitState.LIMIT_EXCEEDED -> {
                // Returns before launching, so neither an event nor a dismiss is sent.
                Logger.warning("User shouldn't be able to click renew when limit state is $limitState")
                return
            }
        }
        // Dismiss is sent only after emit returns, inside the same coroutine.
        viewModelScope.launch {
            eventsInteractor.emit(event)
            eventsChannel.send(DialogAction.Dismiss)
        }
    }

    fun onDetailsClicked() {
        viewModelScope.launch {
            eventsInteractor.emit(ManageSubscriptionEvent.Renew(args.subscriptionId))
            eventsChannel.send(DialogAction.Dismiss)
        }
    }

    /**
     * Uses the subscriptionId passed in, not the one in args.
     */
    fun onPlanSelected(
        subscriptionId: String,
        bundleId: String
    ) {
        viewModelScope.launch {
            eventsInteractor.emit(ManageSubscriptionEvent.Upgrade(subscriptionId, bundleId))
            eventsChannel.send(DialogAction.Dismiss)
        }
    }

    fun loadSubscription() {
        SubscriptionEvents.logActionSheetShown(AnalyticsManager)
        val subscription = subscriptionsListInteractor.findSubscription(args.subscriptionId)
            ?: run {
                viewModelScope.launch {
                    eventsChannel.send(DialogAction.Dismiss)
                }
                return
            }
        this.subscription = subscription
        // The sections are mapped once; nothing here updates this flow afterwards.
        this.state = MutableStateFlow(mapper.mapPlans(subscription))
    }

}
