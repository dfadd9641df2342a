/*
 * Drives a list screen of subscriptions. It turns the reducer's state into UI state and forwards
 * user actions to analytics, to the interactors and to navigation through the coordinator. The
 * work starts in observeFlows, which must run before state or pageEventFlows are read. It derives
 * the screen state, a set of per-subscription event channels keyed by subscription id, and their
 * flows. It then subscribes to bundle-selection, purchase and child-feature event streams and
 * starts the first load. Screen-wide progress events go through a single channel, while
 * page-specific events such as SelectPage go to the channel of one subscription.
 */
package subscription.ui

import analytics5.AnalyticsManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import app.util3.isExtensionPossible
import app.nav.FaqSource
import app.presenter4.HighestPlanFeature.HighestPlanEvent
import journey.matchesSubscriptionJourney
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.subscription.manage.ManageSubscriptionFeature.ManageSubscriptionEvent
import mapping.SubscriptionsScreenStateMapper
import app.builder.SubscriptionListRoute
import app.builder.SubscriptionListRoute.SubscriptionAction
import app.push4.AppNotification
import notifier.NotificationManager
import renewalconfirmation.ConfirmBundleRenewalFeature.ConfirmBundleRenewalEvent
import app.resources.DrawableIds
import app.resources.ResourceIds
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import subscription.ui.SubscriptionItem.BottomBarAction
import subscriptions.EventsInteractor
import subscriptions.SelectedBundle
import subscriptions.SubscriptionBundleSelectionInteractor
import subscriptions.SubscriptionPurchasedEventsHolder
import subscriptions.SubscriptionsListInteractor
import tracking.logBundleSelected
import tracking.logBundleUpgradeClicked
import tracking.logDetailsClicked
import tracking.logHelpClicked
import tracking.logHelpOpened
import tracking.logManageClicked
import tracking.logRenewBundleClicked
import tracking.logRenewSubscriptionClicked
import tracking.logRenewalConfirmed
import tracking.logRenewalDismissed
import tracking.logRetryPaymentClicked
import tracking.logSubscribeClicked
import tracking.logSubscriptionOpened
import tracking.logSubscriptionUpgradeClicked
import tracking.logSubscriptionViewed
import tracking.logSubscriptionsLoaded
import tracking.logTermsClicked
import tracking.logUnsubscriptionConfirmed
import unsubscriptionconfirmation.ConfirmUnsubscriptionFeature.ConfirmUnsubscriptionEvent
import util.mapState

class SubscriptionsListViewModel(
    private val args: SubscriptionListRoute.SubscriptionArgs,
    private val subscriptionBundleSelectionInteractor: SubscriptionBundleSelectionInteractor,
    private val manageSubscriptionEventInteractor: EventsInteractor<ManageSubscriptionEvent>,
    private val confirmBundleRenewalEventInteractor: EventsInteractor<ConfirmBundleRenewalEvent>,
    private val confirmUnsubscriptionEventInteractor: EventsInteractor<ConfirmUnsubscriptionEvent>,
    private val highestPlanEventInteractor: EventsInteractor<HighestPlanEvent>,
    private val subscriptionPurchasedEventsHolder: SubscriptionPurchasedEventsHolder,
    private val subscriptionsListInteractor: SubscriptionsListInteractor,
    private val notificationManager: NotificationManager,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val reducer: SubscriptionsReducer,
    private val mapper: SubscriptionsScreenStateMapper,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : ViewModel() {

    // ---------- UI State ----------
    lateinit var state: StateFlow<SubscriptionsListUiState>
    /**
     * Maps each subscription id shown on screen to a flow of events meant only for that
     * subscription's page; it is derived from pageChannels in observeFlows.
     */
    lateinit var pageEventFlows: StateFlow<Map<String, Flow<SubscriptionsListUiEvent>>>

    /**
     * Created with the default constructor, so it is a rendezvous channel: each send suspends
     * until a collector of pageEvents takes the event, which keeps ShowProgress and HideProgress
     * in order.
     */
    private val pageChannel = Channel<SubscriptionsListUiEvent>()
    /**
     * receiveAsFlow hands each event to exactly one collector, so with several collectors an event
     * reaches only one of them.
     */
    val pageEvents: Flow<SubscriptionsListUiEvent> = pageChannel.receiveAsFlow()

    /**
     * Starts empty and is replaced in observeFlows by a state derived from state; until then a
     * page event finds no channel and is not sent.
     */
    private var pageChannels: StateFlow<Map<String, Channel<SubscriptionsListUiEvent>>> =
        MutableStateFlow(emptyMap())

    /**
     * Keeps one channel per subscription id across state updates, so a page keeps its channel
     * while it stays on screen. For example, previous keys {a, b} and on-screen ids {b, c} close
     * and drop a, reuse b and create c, giving {b, c}.
     */
    private fun createPageChannels(
        state: SubscriptionsListUiState
    ): Map<String, Channel<SubscriptionsListUiEvent>> {
        // Starts from the channels already present so that surviving ids keep the same channel
        // instance and their flows keep working.
        val channels = pageChannels.value.toMutableMap()
        // Any state other than ScreenContent gives an empty id set, which closes and removes every
        // existing channel.
        val currentSubscriptions =
            (state as? SubscriptionsListUiState.ScreenContent)
                ?.subscriptions
                ?.map { it.id }
                ?.toSet()
                .orEmpty()

        // Close removed keys
        channels.keys.toSet().minus(currentSubscriptions).forEach { removedKey ->
            channels.remove(removedKey)?.close()
        }

        // Reuse or create channels
        currentSubscriptions.forEach { key ->
            channels.getOrPut(key) { Channel() }
        }
        // A mutable copy is returned, so the old map held by pageChannels is never changed in
        // place.
        return channels
    }

    /**
     * Null whenever the reducer is not in ContentState, for example while loading or after an
     * error; every lookup that reads it then does nothing.
     */
    private val loadedState: SubscriptionsListState.ContentState?
        get() = reducer.uiState.value as? SubscriptionsListState.ContentState

    /**
     * Returns the first loaded subscription with this id, or null when nothing is loaded or the id
     * is absent.
     */
    private fun findSubscription(subscriptionId: String): Subscription? {
        return loadedState
            ?.subscriptions
            ?.find { it.subscription.id == subscriptionId }
            ?.subscription
    }

    /**
     * Same as loadSubscriptions; the reducer's startLoading is called first in both cases.
     */
    fun refresh() {
        loadSubscriptions()
    }

    /**
     * Catches every failure of the interactor call and hands it to reducer.showError, but rethrows
     * CancellationException so that cancelling viewModelScope still stops the coroutine rather
     * than showing an error.
     */
    fun loadSubscriptions() {
        viewModelScope.launch {
            reducer.startLoading()
            val result: Result<List<Subscription>> = try {
                Result.success(subscriptionsListInteractor.loadSubscriptions())
            } catch (exception: CancellationException) {
                throw exception
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
            // On success the reducer calls back with showNotification, and only then do analytics
            // and the optional notice run.
            result.fold(
                onSuccess = { subscriptions ->
                    reducer.loadSubscriptions(subscriptions) { showNotification ->
                        onSubscriptionsLoaded(subscriptions, showNotification)
                    }
                },
                onFailure = { throwable -> reducer.showError(throwable) }
            )
        }
    }

    /**
     * Passes the source of the reducer's current state whatever its type, so it works while
     * loading or in error too.
     */
    fun onViewSubscriptions() {
        coordinator.execute(
            SubscriptionAction.SubscriptionCancel(reducer.uiState.value.source)
        )
    }

    fun onSupportClicked() {
        coordinator.execute(
            SubscriptionAction.SourceSelected(
                source = FaqSource.Subscriptions
            )
        )
    }

    /**
     * The order matters here: state must exist before pageChannels maps it, and pageChannels
     * before pageEventFlows maps it. Each collector below runs for the lifetime of viewModelScope.
     */
    fun observeFlows() {
        // ------------ Local state updates ------------
        state = reducer.uiState.mapState(viewModelScope, mapper::map)
        // Each new screen state recomputes the channel map through createPageChannels, closing
        // channels of subscriptions that disappeared.
        pageChannels = state.mapState(viewModelScope, ::createPageChannels)
        // Each channel becomes a flow with receiveAsFlow, so closing a channel ends the flow
        // handed to its page.
        pageEventFlows = pageChannels.mapState(viewModelScope) {
            it.mapValues { entry -> entry.value.receiveAsFlow() }
        }

        // Bundle selection
        viewModelScope.launch {
            // Second half of a round trip: selectBundleFor reports a choice to the interactor, and
            // the choice comes back here to be logged and applied to the reducer.
            subscriptionBundleSelectionInteractor.selectedBundle.collect(::onBundleSelected)
        }
        // Reload the list after a purchase
        viewModelScope.launch {
            // Each purchase event shows loading and reloads the whole list; loadSubscriptions then
            // calls startLoading as well.
            subscriptionPurchasedEventsHolder.purchaseEvents.collect {
                reducer.showLoading()
                loadSubscriptions()
            }
        }

        // ------------ UI events from child features ------------

        viewModelScope.launch {
            manageSubscriptionEventInteractor.selectedEvent.collect(::onManageSubscriptionEvent)
        }

        viewModelScope.launch {
            confirmBundleRenewalEventInteractor.selectedEvent.collect(::onBundleRenewalConfirmEvent)
        }

        viewModelScope.launch {
            confirmUnsubscriptionEventInteractor.selectedEvent.collect(::onUnsubscriptionConfirmEvent)
        }

        viewModelScope.launch {
            highestPlanEventInteractor.selectedEvent.collect(::onHighestPlanEvent)
        }

        // The first load starts only after all collectors are launched, so selections and child
        // events arriving during the load are already observed.
        loadSubscriptions()
    }

    /**
     * Only informs the interactor; the reducer is updated later, when the selection returns
     * through selectedBundle to onBundleSelected.
     */
    fun selectBundleFor(subscriptionId: String, bundleId: String) {
        this@SubscriptionsListViewModel.viewModelScope.launch {
            subscriptionBundleSelectionInteractor.onBundleSelected(subscriptionId, bundleId)
        }
    }

    /**
     * Logs only when viewed is true and the subscription is in the loaded state; a false value is
     * ignored.
     */
    fun onSubscriptionViewed(viewed: Boolean, subscriptionId: String) {
        if (viewed) {
            findSubscription(subscriptionId)?.let {
                AnalyticsManager.logSubscriptionViewed(it.id, it.name)
            }
        }
    }

    /**
     * If the subscription is not in the loaded state, the selection is dropped entirely: nothing
     * is logged and reducer.selectBundle is not called.
     */
    private fun onBundleSelected(selected: SelectedBundle) {
        val subscriptionId = selected.subscriptionId
        val name = findSubscription(subscriptionId)?.name ?: return
        AnalyticsManager.logBundleSelected(
            subscriptionId,
            selected.bundleId,
            name
        )
        reducer.selectBundle(selected)
    }

    /**
     * Analytics for the load runs only when the route arguments carry a provider; the notice is
     * independent of that and depends only on the reducer's flag.
     */
    private fun onSubscriptionsLoaded(
        subscriptions: List<Subscription>,
        showNotification: Boolean
    ) {
        val sharedBundleId = args.bundleId
        val sharedSubscription = args.provider
        if (sharedSubscription != null) {
            AnalyticsManager.logSubscriptionsLoaded(
                sharedBundleId,
                sharedSubscription,
                subscriptions
            )
        }
        if (showNotification) {
            notificationManager.show(
                AppNotification.TextNotification(
                    resourceManager.getString(ResourceIds.subscriptions_list_notice)
                )
            )
        }
    }

    /**
     * Maps each event from the manage feature to navigation; only the Upgrade branch goes through
     * the shared upgrade logic.
     */
    private fun onManageSubscriptionEvent(event: ManageSubscriptionEvent) {
        when (event) {
            is ManageSubscriptionEvent.Unsubscribe -> {
                coordinator.execute(
                    SubscriptionAction.SubscriptionDelete(event.subscriptionId)
                )
            }

            is ManageSubscriptionEvent.Upgrade -> {
                upgradeBundle(event.subscriptionId, event.bundleId)
            }

            is ManageSubscriptionEvent.Renew -> {
                // A Renew event opens the subscription screen even when the subscription is not in
                // the loaded state; only the analytics call needs it.
                val subscription = findSubscription(event.subscriptionId)
                if (subscription != null) {
                    AnalyticsManager.logSubscriptionOpened(subscription)
                }
                coordinator.execute(
                    SubscriptionAction.SubscriptionSelected(event.subscriptionId)
                )
            }

            is ManageSubscriptionEvent.Reactivate -> {
                // Reactivate needs the subscription to be loaded and requires its
                // activeSubscriptionInfo to be present, because the bundle id is read with a
                // non-null assertion.
                val insolvent = findSubscription(event.subscriptionId)
                if (insolvent != null) {
                    coordinator.execute(
                        SubscriptionAction.BundleChange(
                            subscriptionId = insolvent.id,
                            bundleId = insolvent.activeSubscriptionInfo!!.bundleId
                        )
                    )
                }
            }
        }
    }

    private fun onHighestPlanEvent(event: HighestPlanEvent) {
        when (event) {
            is HighestPlanEvent.SubscriptionClicked -> openSubscription(event.subscriptionId)
        }
    }

    /**
     * Navigation always happens; the analytics call is skipped when the id is not in the loaded
     * state.
     */
    private fun openSubscription(subscriptionId: String) {
        findSubscription(subscriptionId)
            ?.let { AnalyticsManager.logSubscriptionOpened(it) }
        coordinator.execute(
            SubscriptionAction.SubscriptionSelected(
                subscriptionId = subscriptionId
            )
        )
    }

    /**
     * The when has no effect on control flow, so the cancellation below runs for every event of
     * this type.
     */
    private fun onUnsubscriptionConfirmEvent(event: ConfirmUnsubscriptionEvent) {
        when (event) {
            is ConfirmUnsubscriptionEvent.Confirm -> Unit
        }
        // The subscription to cancel is the first loaded one with activeSubscriptionInfo set, not
        // one chosen by the event; without such a subscription nothing happens.
        val oldSubscription = loadedState
            ?.let { state ->
                state.subscriptions
                    .map { it.subscription }
                    .find { it.activeSubscriptionInfo != null }
            } ?: return
        val oldBundleId = oldSubscription.activeSubscriptionInfo!!.bundleId
        AnalyticsManager.logUnsubscriptionConfirmed(
            oldSubscription.id,
            oldBundleId,
            oldSubscription.name
        )
        // ShowProgress and HideProgress enclose the call, and HideProgress is sent after either
        // outcome. Because the channel is rendezvous, each send waits for the screen to take it.
        viewModelScope.launch {
            pageChannel.send(SubscriptionsListUiEvent.ShowProgress)
            val result: Result<Subscription> = try {
                Result.success(subscriptionsListInteractor.cancelSubscription())
            } catch (exception: CancellationException) {
                throw exception
            } catch (error: Throwable) {
                Result.failure(error)
            }
            result.fold(
                onSuccess = { cancelledSubscription ->
                    reducer.updateSubscription(cancelledSubscription)
                    coordinator.execute(
                        SubscriptionAction.UnsubscriptionCompleted(
                            subscriptionId = cancelledSubscription.id
                        )
                    )
                },
                onFailure = {
                    notificationManager.show(
                        AppNotification.TextNotification(
                            resourceManager.getString(ResourceIds.unsubscription_failed)
                        )
                    )
                }
            )
            pageChannel.send(SubscriptionsListUiEvent.HideProgress)
        }
    }

    /**
     * On success the returned subscription replaces the old one in the reducer, the screen is put
     * into loading, and navigation uses the renewed id. Failures go to errorHandler rather than to
     * the reducer.
     */
    private fun restoreSubscription() {
        viewModelScope.launch {
            pageChannel.send(SubscriptionsListUiEvent.ShowProgress)
            val result: Result<Subscription> = try {
                Result.success(subscriptionsListInteractor.renewSubscription())
            } catch (exception: CancellationException) {
                throw exception
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
            result.fold(
                onSuccess = { renewedSubscription ->
                    reducer.updateSubscription(renewedSubscription)
                    reducer.showLoading()
                    coordinator.execute(
                        SubscriptionAction.SubscriptionNamed(renewedSubscription.id)
                    )
                },
                onFailure = { throwable -> errorHandler.handle(throwable) }
            )
            pageChannel.send(SubscriptionsListUiEvent.HideProgress)
        }
    }

    /**
     * Dispatches on the bottom-bar action of the given subscription's item; an unknown id or a
     * state that is not ContentState does nothing.
     */
    fun onBundleAction(subscriptionId: String) {
        val currentSubscription = loadedState
            ?.subscriptions
            ?.find { it.subscription.id == subscriptionId }
            ?: return
        currentSubscription.run {
            when (action) {
                BottomBarAction.Button.SUBSCRIBE -> {
                    // Copied to a local so the null check also smart-casts the value passed to
                    // analytics and to BundleSwitch.
                    val selected = selectedBundleId
                    if (selected != null) {
                        AnalyticsManager.logSubscribeClicked(subscription, selected)
                        coordinator.execute(
                            SubscriptionAction.BundleSwitch(
                                subscriptionId = subscriptionId,
                                bundleId = selected
                            )
                        )
                    } else {
                        // With no bundle chosen, a hint is shown and the page for this
                        // subscription is asked to select itself.
                        notificationManager.show(
                            AppNotification.ColoredNotification(
                                text = resourceManager.getString(ResourceIds.select_bundle_hint),
                                color = AppNotification.NotificationColor.CERULEAN,
                                icon = DrawableIds.ic_select_bundle
                            )
                        )
                        // Launched because send on a rendezvous channel suspends until that page
                        // collects; if the id has no channel, the event is not sent.
                        viewModelScope.launch {
                            pageChannels.value.get(subscriptionId)?.send(
                                SubscriptionsListUiEvent.PageEvent.SelectPage(
                                    subscriptionId
                                )
                            )
                        }
                    }
                }

                BottomBarAction.Button.UPGRADE -> {
                    upgradeSubscription(subscription.id)
                }

                // Analytics runs only when there is an active bundle id, but the restore itself
                // always starts.
                BottomBarAction.Button.RESTORE -> {
                    subscription.activeSubscriptionInfo?.bundleId?.let {
                        AnalyticsManager.logSubscribeClicked(subscription, it)
                    }
                    restoreSubscription()
                }

                // RENEW_SUBSCRIPTION and RENEW_BUNDLE navigate to the same screen and differ only
                // in the analytics event.
                BottomBarAction.Button.RENEW_SUBSCRIPTION -> {
                    AnalyticsManager.logRenewSubscriptionClicked(subscription)
                    coordinator.execute(SubscriptionAction.SubscriptionRenew(subscriptionId))
                }

                BottomBarAction.Button.RENEW_BUNDLE -> {
                    AnalyticsManager.logRenewBundleClicked(subscription)
                    coordinator.execute(SubscriptionAction.SubscriptionRenew(subscriptionId))
                }

                BottomBarAction.Button.MANAGE -> {
                    AnalyticsManager.logManageClicked(subscription.name)
                    // Example: with no upgrade plans and no extension possible the action is
                    // SubscriptionManage; if either a plan exists or an extension is possible it
                    // is SubscriptionRenew.
                    coordinator.execute(
                        if (subscription.upgradePlans.isEmpty() &&
                            !subscription.isExtensionPossible()
                        ) {
                            SubscriptionAction.SubscriptionManage(subscriptionId)
                        } else {
                            SubscriptionAction.SubscriptionRenew(subscriptionId)
                        }
                    )
                }

                // Without an active bundle id this button does nothing at all, not even analytics.
                BottomBarAction.Button.RETRY_PAYMENT -> {
                    subscription.activeSubscriptionInfo?.bundleId?.let {
                        AnalyticsManager.logRetryPaymentClicked()
                        coordinator.execute(
                            SubscriptionAction.BundleChange(
                                subscriptionId,
                                it
                            )
                        )
                    }
                }

                is BottomBarAction.Hidden -> Unit
            }
        }
    }

    /**
     * The click is logged first in every case, while the detailed log and the dialog need both a
     * loaded subscription and an active bundle id.
     */
    fun onHelpClicked(subscriptionId: String) {
        AnalyticsManager.logHelpClicked()

        val sub = findSubscription(subscriptionId) ?: return

        val bundleId = sub.activeSubscriptionInfo?.bundleId ?: return
        AnalyticsManager.logHelpOpened(
            subscriptionId,
            bundleId
        )

        coordinator.execute(
            SubscriptionAction.InfoDialog(
                ResourceIds.help_dialog_title,
                ResourceIds.help_dialog_message
            )
        )
    }

    /**
     * Opens the subscription's terms link only when the subscription is loaded.
     */
    fun onTermsClicked(subscriptionId: String) {
        val sub = findSubscription(subscriptionId) ?: return

        AnalyticsManager.logTermsClicked(
            subscriptionId = sub.id,
            name = sub.name
        )

        coordinator.execute(
            SubscriptionAction.UrlOpened(
                url = sub.termsAndConditionsLink
            )
        )
    }

    /**
     * The current subscription is the first loaded one accepted by matchesSubscriptionJourney, and
     * the plan must be one of its upgradePlans with the given bundle id. Otherwise the method
     * returns early.
     */
    fun upgradeBundle(
        subscriptionId: String,
        bundleId: String
    ) {
        val currentSubscription = loadedState
            ?.subscriptions
            ?.map { it.subscription }
            ?.find(::matchesSubscriptionJourney)
            ?: return
        val plan = currentSubscription
            .upgradePlans
            .find { it.bundleId == bundleId }
            ?: return
        // Both the log and the navigation sit inside this let, so there is no upgrade without an
        // active bundle id.
        currentSubscription.activeSubscriptionInfo?.bundleId?.let { oldBundleId ->
            AnalyticsManager.logBundleUpgradeClicked(
                subscriptionId = currentSubscription.id,
                bundleId = oldBundleId,
                name = currentSubscription.name,
                nextSubscriptionId = plan.id,
                nextBundleId = plan.bundleId,
                nextName = findSubscription(
                    plan.id
                )?.name ?: return@let
            )
            // The return@let above skips this step too, so when the plan's subscription name
            // cannot be found there is neither a log nor a navigation. The navigation takes the
            // target ids from the parameters, not from the plan.
            coordinator.execute(
                SubscriptionAction.SubscriptionUpgrade(
                    subscriptionId = currentSubscription.id,
                    nextSubscriptionId = subscriptionId,
                    nextBundleId = bundleId,
                    nextPrice = plan.price
                )
            )
        }
    }

    /**
     * Unlike upgradeBundle, the target bundle is the one currently selected on the target
     * subscription's item, and the plan is looked up in the current subscription's upgradePlans.
     */
    fun upgradeSubscription(subscriptionId: String) {
        val currentSubscription = loadedState
            ?.subscriptions
            ?.map { it.subscription }
            ?.find(::matchesSubscriptionJourney)
            ?: return
        val selected =
            loadedState
                ?.subscriptions
                ?.find { it.subscription.id == subscriptionId }
                ?.selectedBundleId
                ?: return
        // The selected bundle id is expected to be among the current subscription's upgradePlans:
        // first throws NoSuchElementException when none matches.
        currentSubscription.upgradePlans
            .first { it.bundleId == selected }
            .let { plan ->
                currentSubscription.activeSubscriptionInfo?.bundleId?.let { bundleId ->
                    AnalyticsManager.logSubscriptionUpgradeClicked(
                        subscriptionId = currentSubscription.id,
                        bundleId = bundleId,
                        name = currentSubscription.name,
                        nextSubscriptionId = subscriptionId,
                        nextBundleId = plan.bundleId,
                        nextName = findSubscription(
                            subscriptionId
                        )?.name ?: return@let
                    )
                    // As in upgradeBundle, this step runs only when the active bundle id and the
                    // target subscription's name are both found.
                    coordinator.execute(
                        SubscriptionAction.SubscriptionUpgrade(
                            subscriptionId = currentSubscription.id,
                            nextSubscriptionId = subscriptionId,
                            nextBundleId = plan.bundleId,
                            nextPrice = plan.price
                        )
                    )
                }
            }
    }

    /**
     * A confirmed renewal reloads the list from the interactor's result, while a dismissal only
     * logs.
     */
    private fun onBundleRenewalConfirmEvent(event: ConfirmBundleRenewalEvent) {
        when (event) {
            is ConfirmBundleRenewalEvent.RenewalConfirmed -> {
                val subscription = findSubscription(event.subscriptionId)
                if (subscription != null) {
                    AnalyticsManager.logRenewalConfirmed(subscription)
                }
                // Like restoreSubscription, this brackets the call with progress events and sends
                // HideProgress after success or failure.
                viewModelScope.launch {
                    pageChannel.send(SubscriptionsListUiEvent.ShowProgress)
                    val result: Result<List<Subscription>> = try {
                        Result.success(subscriptionsListInteractor.confirmBundleRenewal())
                    } catch (exception: CancellationException) {
                        throw exception
                    } catch (error: Throwable) {
                        Result.failure(error)
                    }
                    // The empty callback means a reload after renewal shows no notice and sends no
                    // load analytics, unlike loadSubscriptions.
                    result.fold(
                        onSuccess = { subscriptions ->
                            reducer.loadSubscriptions(subscriptions) { }
                            reducer.showLoading()
                        },
                        onFailure = { error -> errorHandler.handle(error) }
                    )
                    pageChannel.send(SubscriptionsListUiEvent.HideProgress)
                }
            }

            is ConfirmBundleRenewalEvent.RenewalDismissed -> {
                // Dismissal is logged only for a subscription that is loaded.
                findSubscription(event.subscriptionId)
                    ?.let { AnalyticsManager.logRenewalDismissed(it) }
            }
        }
    }

    /**
     * The click is logged for any loaded subscription, but navigation to details needs a non-null
     * details count.
     */
    fun onSubscriptionDetails(subscriptionId: String) {
        val subscription = findSubscription(subscriptionId) ?: return
        AnalyticsManager.logDetailsClicked(
            subscriptionId = subscription.id,
            name = subscription.name
        )
        val count = subscription.details.count
        if (count != null) {
            coordinator.execute(
                SubscriptionAction.SubscriptionDetails(
                    subscriptionId,
                    subscription.name,
                    count
                )
            )
        }
    }
}
