/*
 * Drives a subscription catalogue screen: it loads the user's wallet subscriptions, attaches a
 * merchant preview to each, decides which bottom-bar button or label each card shows, and routes
 * taps to analytics, the view or coordinator actions. Every list that reaches the screen passes
 * through setSubscriptions, which recomputes all bottom-bar states, because one subscription's
 * status can change the action offered on the others. Unsubscribe, renew and successful payments
 * from the payment status manager each reload only the affected subscriptions and merge them into
 * the stored list by id. The loading flag is set after a renew or a successful payment, and it
 * makes back open the success action instead of exiting.
 */
package com.ixbevex.wallet.presentation.subscriptions

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackOpenedSubscriptionCatalogScreenEvent
import com.ixbevex.analytics.events.trackSubscriptionTappedUponManageEvent
import com.ixbevex.analytics.events.trackTappedUponReadMoreOnSubscriptionCardEvent
import com.ixbevex.analytics.events.trackTappedUponShowAllButtonEvent
import com.ixbevex.analytics.events.trackTappedUponSubscribeButtonEvent
import com.ixbevex.analytics.events.trackTappedUponTermsAndConditionsEvent
import com.ixbevex.analytics.events.trackTappedUponUnsubscribeButtonEvent
import com.ixbevex.analytics.events.trackTappedUponUpgradeButtonEvent
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.coreentity.entity.faq.FaqSource
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.UpgradePlan
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.wallet.entity.SubscriptionPaymentState
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager
import com.ixbevex.wallet.ui.subscriptions.SubscriptionsFeature
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature
import com.ixbevex.wallet.utils.ErrorViewBinder
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionsView
import app.resources.ResourceIds
import app.wallet.subscription.isSubscriptionActive
import io.reactivex.Observable
import io.reactivex.Single
import moxy.InjectViewState
import timber.log.Timber

/**
 * Moxy presenter whose view commands go through viewState; every Rx subscription it starts is
 * handed to addDisposable.
 */
@InjectViewState
class SubscriptionsPresenter(
    private val args: SubscriptionsFeature.Arguments,
    private val walletSubscriptionInteractor: WalletSubscriptionInteractor,
    private val resourceManager: ResourceManager,
    private val notificationManager: NotificationManager,
    private val paymentStateManager: SubscriptionPaymentStatusManager,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<SubscriptionsFeature.Action>
) : RxMvpPresenter<SubscriptionsView>() {
    companion object {
        /**
         * The card shows this many merchants; the rest are reached through show-all.
         */
        private const val MERCHANTS_PREVIEW_COUNT = 10

        // Picks the action offered for a subscription, depending on whether any subscription can be upgraded
        fun resolveAction(
            subscription: Subscription,
            hasUpgradableSubscription: Boolean,
            upgradableSubscriptionUpgradePlans: List<UpgradePlan>
        ): SubscriptionDescription.BottomBarState =
            if (!hasUpgradableSubscription) {
                // When nothing is upgradable, every card offers SUBSCRIBE, whatever its payment
                // status.
                SubscriptionDescription.BottomBarState.Button.SUBSCRIBE
            } else {
                // Example with an upgradable subscription whose plans are [B]: card B NOT_PAID
                // gives UPGRADE, card C NOT_PAID gives LOWER_TIER, and the held PAID card gives
                // MANAGE.
                when (subscription.paymentStatus) {
                    // A NOT_PAID subscription is offered as an upgrade only if its id is among the
                    // upgradable subscription's plans; otherwise it gets the lower-tier label.
                    Subscription.PaymentStatus.NOT_PAID ->
                        if (upgradableSubscriptionUpgradePlans.firstOrNull { it.id == subscription.id } != null) {
                            SubscriptionDescription.BottomBarState.Button.UPGRADE
                        } else {
                            SubscriptionDescription.BottomBarState.Label.LOWER_TIER
                        }
                    Subscription.PaymentStatus.PAID,
                    Subscription.PaymentStatus.MANUAL_PROLONGATION_NEEDED,
                    Subscription.PaymentStatus.AUTO_PROLONGATION_FAILED ->
                        SubscriptionDescription.BottomBarState.Button.MANAGE
                    // A cancelled prolongation offers SUBSCRIBE again, and the tap handler turns
                    // that into a renew call rather than a new checkout.
                    Subscription.PaymentStatus.PROLONGATION_CANCELLED ->
                        SubscriptionDescription.BottomBarState.Button.SUBSCRIBE
                    Subscription.PaymentStatus.PROLONGATION_UNAVAILABLE ->
                        SubscriptionDescription.BottomBarState.Label.NOT_AVAILABLE
                }
            }

        /**
         * Upgrades start from the subscription the user holds (any status but NOT_PAID, a manual
         * prolongation included), whose upgrade plans may be empty; it is still the one the user manages.
         */
        private fun Subscription.isUpgradable(): Boolean = isSubscriptionActive()
    }

    /**
     * Holds the last list shown to the view, with bottom-bar states already resolved. Click
     * positions index into it, so it stays in the order passed to showSubscriptions. It is empty
     * until the first non-empty load.
     */
    var subscriptions: List<SubscriptionDescription> = emptyList()
        private set

    /**
     * Only onBackClicked reads this flag. It is set to true after a successful renew or a
     * successful payment and is never reset here.
     */
    private var loading = false

    override fun onFirstViewAttach() {
        loadSubscriptions()
        observePaymentState()
    }

    /**
     * The shimmer appears on subscribe. A failure fetching the subscriptions or any single
     * merchant preview ends in showError. Passing trackAndScroll as true means the analytics event
     * and the scroll to a requested subscription happen only on full loads.
     */
    fun loadSubscriptions() {
        val disposable = walletSubscriptionInteractor.getSubscriptions()
            .doOnSubscribe { viewState.showShimmer() }
            .flatMap { subscriptions -> withMerchants(subscriptions) }
            .subscribe({ subscriptions ->
                setSubscriptions(subscriptions, trackAndScroll = true)
            }, { error: Throwable -> showError(error) })
        addDisposable(disposable)
    }

    /**
     * Reruns the full load, including the catalogue-opened event and the scroll to
     * args.subscriptionId.
     */
    fun onRetryClicked() {
        loadSubscriptions()
    }

    /**
     * After a renew or a payment success, the loading flag sends back to the success action
     * instead of a plain exit.
     */
    fun onBackClicked() {
        if (loading) {
            coordinator.execute(SubscriptionsFeature.Action.SubscriptionSuccess())
        } else {
            coordinator.execute(SubscriptionsFeature.Action.Exit())
        }
    }

    fun onOpenFAQClicked() {
        coordinator.execute(SubscriptionsFeature.Action.OpenFAQ(FaqSource.Subscriptions))
    }

    fun onOpenUrlClicked(subscription: Subscription) {
        Analytics.trackTappedUponTermsAndConditionsEvent(subscription.id, subscription.name)
        coordinator.execute(SubscriptionsFeature.Action.OpenLink(subscription.termsAndConditionsLink))
    }

    /**
     * With trackAction false the call does nothing.
     */
    fun onReadMoreClicked(trackAction: Boolean, subscription: Subscription) {
        if (!trackAction) return
        Analytics.trackTappedUponReadMoreOnSubscriptionCardEvent(subscription.id, subscription.name)
    }

    /**
     * The tap is tracked before any check. The lookup uses the stored list, so a subscription that
     * covers every merchant (merchantsInfo null), or one not in the list, opens nothing and is
     * only logged. The count passed on is the total, not the preview size.
     */
    fun onOpenMerchantsClicked(subscription: Subscription) {
        Analytics.trackTappedUponShowAllButtonEvent(subscription.id, subscription.name)
        val item = subscriptions.find { it.subscription.id == subscription.id }
        if (item == null) {
            Timber.d("No subscription with id ${subscription.id}")
            return
        }
        val merchants = item.merchantsInfo
        if (merchants == null) {
            Timber.d("Subscription doesn't have merchants! $item")
            return
        }
        coordinator.execute(
            SubscriptionsFeature.Action.OpenMerchants(subscription.name, merchants.merchantsTotalCount, subscription.id)
        )
    }

    fun onSubscriptionProlongateClicked(subscriptionId: String) {
        coordinator.execute(SubscriptionsFeature.Action.Prolongate(subscriptionId))
    }

    /**
     * The upgrade starts from the first upgradable subscription in the stored list. The target
     * must be one of that subscription's upgrade plans; otherwise the tap is dropped without
     * analytics. The cost comes from the plan, and the name for analytics comes from the list
     * entry with the same id, or an empty name if that id is not listed.
     */
    fun onUpgradeToClicked(newSubscriptionId: String) {
        val active = subscriptions
            .map { it.subscription }
            .firstOrNull { it.isUpgradable() }!!
        val currentTitle = active.name
        val plans = active.upgradePlans
        val newPlan = plans.firstOrNull { it.id == newSubscriptionId }
        if (newPlan == null) return
        val newName = subscriptions.firstOrNull { it.subscription.id == newSubscriptionId }?.subscription?.name
        Analytics.trackTappedUponUpgradeButtonEvent(active.id, currentTitle, newPlan.id, newName.orEmpty())
        // currentSubscriptionNextPaymentDate is null when the upgradable subscription has no
        // active info.
        coordinator.execute(
            SubscriptionsFeature.Action.Upgrade(
                upgradeFromSubscriptionId = active.id,
                subscriptionId = newPlan.id,
                upgradeCost = newPlan.cost,
                currentSubscriptionNextPaymentDate = active.activeSubscriptionInfo?.nextPaymentDate?.epochSecond
            )
        )
    }

    /**
     * position indexes the stored list, which matches the order sent with showSubscriptions. Label
     * states are informational and ignore taps.
     */
    fun onWalletSubscriptionsButtonClicked(position: Int) {
        val item = subscriptions[position]
        val subscription = item.subscription
        when (item.bottomBarState) {
            SubscriptionDescription.BottomBarState.Button.SUBSCRIBE -> {
                Analytics.trackTappedUponSubscribeButtonEvent(subscription)
                // SUBSCRIBE on a PROLONGATION_CANCELLED card renews the existing subscription in
                // place instead of opening checkout.
                if (subscription.paymentStatus == Subscription.PaymentStatus.PROLONGATION_CANCELLED) {
                    renewSubscription()
                } else {
                    coordinator.execute(SubscriptionsFeature.Action.Subscribe(subscription))
                }
            }
            SubscriptionDescription.BottomBarState.Button.UPGRADE -> onUpgradeToClicked(subscription.id)
            SubscriptionDescription.BottomBarState.Button.MANAGE -> {
                Analytics.trackSubscriptionTappedUponManageEvent(subscription.name)
                viewState.showSubscriptionManage(subscription)
            }
            SubscriptionDescription.BottomBarState.Button.REPAY -> onSubscriptionProlongateClicked(subscription.id)
            is SubscriptionDescription.BottomBarState.Label -> Unit
        }
    }

    /**
     * This only asks for confirmation; the actual call happens in onUnsubscribeConfirmed, which
     * takes no argument.
     */
    fun onUnsubscribeRequested(subscription: Subscription) {
        Analytics.trackTappedUponUnsubscribeButtonEvent(subscription)
        viewState.showUnsubscribeConfirmation()
    }

    /**
     * The interactor returns one updated subscription, which withMerchants wraps into a
     * one-element list, so single() holds. The result screen opens before the card is merged back
     * by id. Any failure, including the merchant fetch, shows a text notification, and doFinally
     * hides the loader on both paths.
     */
    fun onUnsubscribeConfirmed() {
        val disposable = walletSubscriptionInteractor.unsubscribe()
            .flatMap { subscription -> withMerchants(listOf(subscription)) }
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({ updated ->
                openUnsubscribeResult(updated.single().subscription.id)
                updated.forEach(::replaceSubscription)
            }, {
                notificationManager.notify(
                    Notification.Text(resourceManager.getString(ResourceIds.unsubscription_failed))
                )
            })
        addDisposable(disposable)
    }

    /**
     * Subscriptions that include every merchant get no merchant group; the others carry their
     * merchant count and the first merchants for the card.
     */
    private fun withMerchants(subscriptions: List<Subscription>): Single<List<SubscriptionDescription>> =
        Observable.fromIterable(subscriptions)
            .concatMapSingle { subscription ->
                if (subscription.details.includesAllMerchants) {
                    // No merchant request is made here, so such a card has merchantsInfo null and
                    // cannot open the merchant list.
                    Single.just(createDescription(subscription, null))
                } else {
                    // concatMapSingle runs the requests one after another and keeps the input
                    // order, and one failed request fails the whole list. If
                    // includedMerchantsTotal is null and 4 merchants come back, the total is 4; if
                    // it is 37, it stays 37 with up to 10 previews.
                    walletSubscriptionInteractor.getWalletSubscriptionMerchants(
                        subscription.id, 0, MERCHANTS_PREVIEW_COUNT, ""
                    ).map { merchants ->
                        createDescription(
                            subscription,
                            SubscriptionDescription.MerchantsInfo(
                                subscription.details.includedMerchantsTotal ?: merchants.size,
                                merchants.map { SubscriptionMerchantItem.Merchant(it) }
                            )
                        )
                    }
                }
            }
            .toList()

    // The action is resolved again in setSubscriptions, once the whole list is known.
    private fun createDescription(
        subscription: Subscription,
        merchantsInfo: SubscriptionDescription.MerchantsInfo?
    ) = SubscriptionDescription(subscription, merchantsInfo, SubscriptionDescription.BottomBarState.Button.SUBSCRIBE)

    /**
     * trackAndScroll is true only for full loads and false for single-item merges from
     * replaceSubscription.
     */
    fun setSubscriptions(subscriptions: List<SubscriptionDescription>, trackAndScroll: Boolean) {
        if (trackAndScroll) {
            val source = args.subscriptionSource
            // The catalogue-opened event is sent only when the screen was opened with a source,
            // and it is sent even if the list is empty.
            if (source != null) {
                Analytics.trackOpenedSubscriptionCatalogScreenEvent(args.merchantId, source, subscriptions.map { it.subscription })
            }
        }
        // An empty list shows the no-subscriptions error and leaves the stored list and the view's
        // items untouched.
        if (subscriptions.isEmpty()) {
            viewState.showError(ErrorViewBinder.NO_SUBSCRIPTIONS)
            return
        }
        // Only the first upgradable subscription counts, and its plans decide UPGRADE versus
        // LOWER_TIER for every NOT_PAID card.
        val upgradable = subscriptions.map { it.subscription }.firstOrNull { it.isUpgradable() }
        val upgradePlans = upgradable?.upgradePlans ?: emptyList()
        this.subscriptions = subscriptions.map {
            it.copy(bottomBarState = resolveAction(it.subscription, upgradable != null, upgradePlans))
        }
        viewState.showSubscriptions(this.subscriptions)
        // Scrolling happens after showSubscriptions. The index found in the input list equals the
        // index in the stored list, because map keeps order.
        if (trackAndScroll) {
            val subscriptionIdToOpen = args.subscriptionId
            if (subscriptionIdToOpen != null) {
                val index = subscriptions.indexOfFirst { it.subscription.id == subscriptionIdToOpen }
                // A requested id missing from the list still leaves the list shown, with a
                // notification instead of a scroll.
                if (index < 0) {
                    notificationManager.notify(
                        Notification.Text(resourceManager.getString(R.string.wallet_subscription_not_found))
                    )
                    return
                }
                viewState.showSubscription(index)
            }
        }
    }

    /**
     * Reached only from a SUBSCRIBE tap on a cancelled-prolongation card. On success it sets
     * loading, opens the RENEW success state and merges the refreshed card; errors go to
     * errorHandler.
     */
    private fun renewSubscription() {
        val disposable = walletSubscriptionInteractor.renewSubscription()
            .flatMap { subscription -> withMerchants(listOf(subscription)) }
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({ updated ->
                setLoading(true)
                openRenewResult(updated.single().subscription)
                updated.forEach(::replaceSubscription)
            }, { errorHandler.handle(it) })
        addDisposable(disposable)
    }

    /**
     * The replacement goes through setSubscriptions, so every card's action is recomputed, not
     * just the replaced one, since a changed status can change which subscription is upgradable.
     * An id not in the list leaves the list as it is.
     */
    private fun replaceSubscription(subscription: SubscriptionDescription) {
        setSubscriptions(
            subscriptions.map { if (it.subscription.id == subscription.subscription.id) subscription else it },
            false
        )
    }

    /**
     * Both result screens are keyed by subscription id and differ only in their success state.
     */
    private fun openRenewResult(subscription: Subscription) {
        coordinator.execute(
            SubscriptionsFeature.Action.ShowSuccessState(SubscriptionSuccessFeature.SuccessState.RENEW, subscription.id)
        )
    }

    private fun openUnsubscribeResult(subscriptionId: String) {
        coordinator.execute(
            SubscriptionsFeature.Action.ShowSuccessState(SubscriptionSuccessFeature.SuccessState.UNSUBSCRIBE, subscriptionId)
        )
    }

    /**
     * Used only by the full load: it logs the error and lets ErrorViewBinder map it to the view's
     * error state.
     */
    private fun showError(e: Throwable) {
        Timber.e(e)
        viewState.showError(ErrorViewBinder.fromException(e))
    }

    /**
     * States arrive as pairs whose first element is ignored, and only Succeeded states do work.
     * concatMap handles one success at a time and finishes its reloads before the next state.
     */
    private fun observePaymentState() {
        val disposable = paymentStateManager.getAllStates().concatMap { (_, state) ->
            if (state is SubscriptionPaymentState.Succeeded) {
                setLoading(true)
                // The succeeded subscription is fetched again; an empty optional or an error
                // yields nothing, so the list stays as it was.
                val subscriptionTitle = state.subscriptionId
                val subscribeObservable = walletSubscriptionInteractor.getSubscription(subscriptionTitle)
                    .toObservable()
                    .concatMap { optional -> optional.orElse(null)?.let { withMerchants(listOf(it)).toObservable() } ?: Observable.empty() }
                    .doOnError { Timber.e(it) }
                    .onErrorResumeNext(Observable.empty<List<SubscriptionDescription>>())

                // After an upgrade, the previously upgradable subscription is reloaded as well
                val similarTopicTitle = if (state.operationType == SubscriptionCheckoutType.UPGRADE) {
                    // Looked up in the stored list when the state arrives, excluding the
                    // subscription just bought; for other checkout types nothing else is reloaded.
                    subscriptions.find {
                        it.subscription.isUpgradable() && it.subscription.id != subscriptionTitle
                    }?.subscription?.id
                } else {
                    null
                }
                val similarTopicObservable: Observable<List<SubscriptionDescription>> =
                    if (similarTopicTitle != null) {
                        walletSubscriptionInteractor.getSubscription(similarTopicTitle)
                            .toObservable()
                            .concatMap { optionalSubscription ->
                                optionalSubscription.orElse(null)?.let { withMerchants(listOf(it)).toObservable() } ?: Observable.empty()
                            }
                            .onErrorResumeNext(Observable.empty())
                    } else {
                        Observable.empty()
                    }

                // Up to two lists are emitted, the bought subscription first, and each is merged
                // by id through replaceSubscription.
                subscribeObservable.concatWith(similarTopicObservable)
            } else {
                Observable.empty()
            }
        }.subscribe(
            { newSubscription ->
                newSubscription.forEach(::replaceSubscription)
            },
            Timber::e
        )
        // An error from the state stream itself is only logged and ends this subscription; fetch
        // errors are swallowed above.
        addDisposable(disposable)
    }

    /**
     * The only writer of loading; within this presenter it is only ever passed true.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
