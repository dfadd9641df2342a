package com.ixbevex.wallet.presentation.subscriptions

import analytics.trackDetailsClick
import analytics.trackManageClick
import analytics.trackMerchantsClick
import analytics.trackPlansClick
import analytics.trackRenewClick
import analytics.trackSubscribeClick
import analytics.trackSubscriptionShown
import analytics.trackSubscriptionsShown
import analytics.trackUpgradeClick
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreentity.entity.wallet.UpgradePlan
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import helptopics.HelpTopic
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import notification.NotificationManager
import notificationmodel.Notification
import paymentstates.PaymentState
import com.ixbevex.wallet.presentation.utils.PaymentStateManager
import com.ixbevex.analytics.events.PaymentType
import subscriptionresult.SubscriptionResult
import subscriptionrules.isUpgradable
import app.component8.SubscriptionsFeature
import subscriptionsstate.SubscriptionsState
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionsView
import texts.Strings
import timber.log.Timber
import com.ixbevex.analytics.Analytics
import io.reactivex.Observable
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor

@InjectViewState
class SubscriptionsPresenter(
    private val args: SubscriptionsFeature.Args,
    private val walletSubscriptionInteractor: WalletSubscriptionInteractor,
    private val resourceManager: ResourceManager,
    private val notificationManager: NotificationManager,
    private val paymentStateManager: PaymentStateManager,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : RxMvpPresenter<SubscriptionsView>() {
    companion object {
        // Picks the action offered for a subscription, depending on whether any subscription can be upgraded
        fun resolveAction(
            subscription: Subscription,
            hasUpgradableSubscription: Boolean,
            upgradableSubscriptionUpgradePlans: List<UpgradePlan>
        ): SubscriptionItem.ActionState =
            if (!hasUpgradableSubscription) {
                // With no upgradable subscription in the list, every item offers subscribe,
                // whatever its payment status.
                SubscriptionItem.ActionState.ActionKind.SUBSCRIBE
            } else {
                when (subscription.paymentStatus) {
                    Subscription.PaymentStatus.NOT_PAID ->
                        if (upgradableSubscriptionUpgradePlans.firstOrNull { it.id == subscription.id } != null) {
                            SubscriptionItem.ActionState.ActionKind.UPGRADE
                        } else {
                            SubscriptionItem.ActionState.UnavailableKind.LOWER_TIER
                        }
                    Subscription.PaymentStatus.PAID,
                    Subscription.PaymentStatus.MANUAL_PROLONGATION_NEEDED,
                    Subscription.PaymentStatus.AUTO_PROLONGATION_FAILED ->
                        SubscriptionItem.ActionState.ActionKind.MANAGE
                    // A cancelled prolongation is offered as subscribe, but the click handler
                    // renews instead of opening the subscribe route.
                    Subscription.PaymentStatus.PROLONGATION_CANCELLED ->
                        SubscriptionItem.ActionState.ActionKind.SUBSCRIBE
                    Subscription.PaymentStatus.PROLONGATION_UNAVAILABLE ->
                        SubscriptionItem.ActionState.UnavailableKind.NOT_AVAILABLE
                }
            }
    }

    var subscriptions: List<SubscriptionItem> = emptyList()
        private set

    private var loading = false

    /**
     * Loads the list first, then starts listening for payment results that patch that list.
     */
    override fun onFirstViewAttach() {
        loadSubscriptions()
        observePaymentState()
    }

    /**
     * Each call adds a new subscription to the disposables; earlier loads still in flight are not
     * cancelled.
     */
    fun loadSubscriptions() {
        val disposable = walletSubscriptionInteractor.getSubscriptions()
            .l { viewState.showLoading() }
            .I({ subscriptions ->
                setSubscriptions(subscriptions, trackAndScroll = true)
            }, { th: Throwable -> showError(th) })
        addDisposable(disposable)
    }

    fun refreshSubscriptions() {
        loadSubscriptions()
    }

    /**
     * The flag is set after a renewal or a completed payment, so closing then carries a result
     * back to the caller.
     */
    fun onSubscribeClicked() {
        if (loading) {
            coordinator.execute(SubscriptionsFeature.Route.CloseWithResult())
        } else {
            coordinator.execute(SubscriptionsFeature.Route.Close())
        }
    }

    fun openSubscriptionDetails(subscription: Subscription) {
        Analytics.trackDetailsClick(subscription)
        coordinator.execute(SubscriptionsFeature.Route.Details(subscription.id))
    }

    fun openSubscriptionDetailsById(subscriptionId: String) {
        coordinator.execute(SubscriptionsFeature.Route.Details(subscriptionId))
    }

    fun openSubscriptionPlans(subscription: Subscription) {
        Analytics.trackPlansClick(subscription.id, subscription.name)
        coordinator.execute(SubscriptionsFeature.Route.Plans(subscription.productId))
    }

    fun openMerchants(subscription: Subscription) {
        Analytics.trackMerchantsClick(subscription.id, subscription.name)
        // Looks up the stored item because merchants live on the item, not on the subscription
        // that was passed in.
        val item = subscriptions.find { it.subscription.id == subscription.id }
        if (item == null) {
            Timber.d("No subscription with id ${subscription.id}")
            return
        }
        val merchants = item.merchants
        if (merchants == null) {
            Timber.d("Subscription doesn't have merchants! $item")
            return
        }
        coordinator.execute(SubscriptionsFeature.Route.Merchants(subscription.name, merchants.merchants, subscription.id))
    }

    fun navigateToSubscriptions() {
        coordinator.execute(SubscriptionsFeature.Route.Help(HelpTopic.Subscriptions))
    }

    /**
     * Tracking is skipped when the caller passes false.
     */
    fun logSubscriptionView(trackAction: Boolean, subscription: Subscription) {
        if (!trackAction) return
        Analytics.trackSubscriptionShown(subscription.id, subscription.name)
    }

    /**
     * Requires at least one upgradable subscription in the current list; with none, the non-null
     * assertion below throws. Only the first upgradable subscription is used, and the call does
     * nothing when it has no upgrade plans or none matches the given id.
     */
    fun startUpgrade(newSubscriptionId: String) {
        val active = subscriptions
            .map { it.subscription }
            .firstOrNull { it.isUpgradable() }!!
        val currentTitle = active.name
        val plans = active.upgradePlans ?: return
        val newPlan = plans.firstOrNull { it.id == newSubscriptionId }
        if (newPlan == null) return
        Analytics.trackUpgradeClick(active.id, currentTitle, newPlan.id, newPlan.name)
        coordinator.execute(SubscriptionsFeature.Route.Upgrade(active.id, newPlan.id, newPlan.productId, active.planId))
    }

    fun onSubscriptionClicked(position: Int) {
        // The position must be a valid index into the current item list, or this throws.
        val item = subscriptions[position]
        val subscription = item.subscription
        when (item.state) {
            SubscriptionItem.ActionState.ActionKind.SUBSCRIBE -> {
                Analytics.trackSubscribeClick(subscription)
                // Cancelled prolongations are renewed in place rather than sent through a new
                // subscription flow.
                if (subscription.paymentStatus == Subscription.PaymentStatus.PROLONGATION_CANCELLED) {
                    renewSubscription()
                } else {
                    coordinator.execute(SubscriptionsFeature.Route.Subscribe(subscription))
                }
            }
            SubscriptionItem.ActionState.ActionKind.UPGRADE -> startUpgrade(subscription.id)
            SubscriptionItem.ActionState.ActionKind.MANAGE -> {
                Analytics.trackManageClick(subscription.name)
                viewState.showManageDialog(subscription)
            }
            is SubscriptionItem.ActionState.UnavailableKind -> Unit
        }
    }

    fun showRenewalConfirmation(subscription: Subscription) {
        Analytics.trackRenewClick(subscription)
        viewState.showRenewDialog()
    }

    fun unsubscribe() {
        val disposable = walletSubscriptionInteractor.unsubscribe()
            .l { viewState.showProgress() }
            .h { viewState.hideProgress() }
            .I({ subscription ->
                openUnsubscribeResult(subscription.id)
                // The result screen is opened before the list is updated, so the list refresh does
                // not depend on that navigation.
                replaceSubscription(subscription)
            }, {
                notificationManager.show(
                    Notification.Message(resourceManager.getString(Strings.unsubscribeFailed))
                )
            })
        addDisposable(disposable)
    }

    /**
     * Returns null when the merchant count is absent, so such subscriptions have no merchant group
     * and cannot open the merchant list; a present count with no merchants gives an empty list.
     */
    fun createMerchantGroup(subscription: Subscription): SubscriptionItem.MerchantGroup? {
        val count = subscription.merchantInfo.count ?: return null
        val merchants = subscription.merchantInfo.merchants
            ?.map { MerchantListItem.Merchant(it) }
            ?: emptyList()
        return SubscriptionItem.MerchantGroup(count, merchants)
    }

    fun setSubscriptions(subscriptions: List<Subscription>, trackAndScroll: Boolean) {
        if (trackAndScroll) {
            val source = args.analyticsSource
            if (source != null) {
                Analytics.trackSubscriptionsShown(args.origin, source, subscriptions)
            }
        }
        // On an empty list the stored items are left as they were, so later clicks and lookups
        // still see the previous items.
        if (subscriptions.isEmpty()) {
            viewState.showState(SubscriptionsState.NO_SUBSCRIPTIONS)
            return
        }
        val upgradable = subscriptions.firstOrNull { it.isUpgradable() }
        val upgradePlans = upgradable?.upgradePlans ?: emptyList()
        // The action of each item depends on the whole list, so items are rebuilt from scratch on
        // every call rather than patched one by one.
        this.subscriptions = subscriptions.map {
            SubscriptionItem(it, createMerchantGroup(it), resolveAction(it, upgradable != null, upgradePlans))
        }
        viewState.showSubscriptions(this.subscriptions)
        // Analytics and scrolling only run for a full load; local replacements after renew,
        // unsubscribe or payment pass false so they neither track again nor scroll again.
        if (trackAndScroll) {
            val subscriptionIdToOpen = args.subscriptionIdToOpen
            if (subscriptionIdToOpen != null) {
                // The index is taken from the incoming list, which matches the item list because
                // items are mapped one to one in the same order.
                val index = subscriptions.indexOfFirst { it.id == subscriptionIdToOpen }
                if (index < 0) {
                    notificationManager.show(
                        Notification.Message(resourceManager.getString(Strings.subscriptionNotFound))
                    )
                    // Stops before scrolling when the requested subscription is absent, after
                    // telling the user it was not found.
                    return
                }
                viewState.scrollToSubscription(index)
            }
        }
    }

    private fun renewSubscription() {
        val disposable = walletSubscriptionInteractor.renew()
            .l { viewState.showProgress() }
            .h { viewState.hideProgress() }
            .I({ subscription ->
                setLoading(true)
                openRenewResult(subscription)
                replaceSubscription(subscription)
            }, { errorHandler.handle(it) })
        addDisposable(disposable)
    }

    /**
     * Keeps list order and swaps only the matching item, then rebuilds all actions, since a change
     * in one subscription can change which one is upgradable.
     */
    private fun replaceSubscription(subscription: Subscription) {
        setSubscriptions(
            subscriptions.map { if (it.subscription.id == subscription.id) subscription else it.subscription },
            false
        )
    }

    private fun openRenewResult(subscription: Subscription) {
        coordinator.execute(
            SubscriptionsFeature.Route.ActionCompleted(SubscriptionResult.Action.RENEW, subscription.id)
        )
    }

    private fun openUnsubscribeResult(subscriptionId: String) {
        coordinator.execute(
            SubscriptionsFeature.Route.ActionCompleted(SubscriptionResult.Action.UNSUBSCRIBE, subscriptionId)
        )
    }

    private fun showError(e1: Throwable) {
        Timber.e(e1)
        viewState.showState(SubscriptionsState.fromError(e1))
    }

    private fun observePaymentState() {
        // Only completed payments trigger reloads; any other payment state yields nothing to
        // apply.
        val disposable = paymentStateManager.observePaymentStates().M { (_, state) ->
            if (state is PaymentState.Completed) {
                setLoading(true)
                // Despite the name, this holds the id of the subscription the payment was for.
                val subscriptionTitle = state.subscriptionId
                val subscribeObservable = walletSubscriptionInteractor.getSubscription(subscriptionTitle)
                    .R()
                    .M { optional -> optional.orElse(null)?.let { Observable.just(it) } ?: Observable.empty() }

                // After an upgrade, the previously upgradable subscription is reloaded as well
                val similarTopicTitle = if (state.type == PaymentType.UPGRADE) {
                    subscriptions.find {
                        it.subscription.isUpgradable() && it.subscription.id != subscriptionTitle
                    }?.subscription?.id
                } else {
                    null
                }
                val similarTopicObservable: Observable<Subscription> =
                    if (similarTopicTitle != null) {
                        walletSubscriptionInteractor.getSubscription(similarTopicTitle)
                            .R()
                            .M { optionalSubscription ->
                                optionalSubscription.orElse(null)?.let { Observable.just(it) } ?: Observable.empty()
                            }
                            .q0(Observable.empty()) ?: Observable.empty()
                    } else {
                        Observable.empty()
                    }

                // Each emitted subscription replaces its counterpart in the list; a subscription
                // that is missing when fetched produces no emission.
                subscribeObservable.l0(similarTopicObservable)
            } else {
                Observable.empty()
            }
        }.I0(
            { newSubscription ->
                replaceSubscription(newSubscription)
            },
            Timber.Forest::e
        )
        addDisposable(disposable)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
