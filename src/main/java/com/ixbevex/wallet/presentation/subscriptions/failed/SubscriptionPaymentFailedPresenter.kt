/*
 * Drives the failed subscription payment screen: both back paths return to subscriptions, the
 * contact button fetches a Tabby URL, and retry re-reads the payment status to rebuild an
 * OpenCheckout action. Every result becomes an Action given to the coordinator, which does the
 * navigation. Each asynchronous call shows progress when subscribed, hides it when it ends, sends
 * failures to errorHandler and passes its disposable to addDisposable.
 */
package com.ixbevex.wallet.presentation.subscriptions.failed

import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.wallet.ui.subscriptions.failed.SubscriptionPaymentFailedFeature.Action
import com.ixbevex.wallet.ui.subscriptions.failed.SubscriptionPaymentFailedFeature.Args
import io.reactivex.Single
import java.util.Optional
import moxy.InjectViewState
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType

@InjectViewState
class SubscriptionPaymentFailedPresenter(
    private val args: Args,
    private val subscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor,
    private val walletSubscriptionInteractor: WalletSubscriptionInteractor,
    private val tabbyInteractor: TabbyInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<Action>,
) : RxMvpPresenter<SubscriptionPaymentFailedView>() {

    /**
     * Goes to the same destination as the back-to-subscriptions button.
     */
    fun onBackPressed() {
        coordinator.execute(Action.OpenSubscriptions())
    }

    fun onBackToSubscriptionsClicked() {
        coordinator.execute(Action.OpenSubscriptions())
    }

    /**
     * Tries the same payment again through checkout, built from the failed request's status.
     */
    fun onTryAgainClicked() {
        loadSubscriptionPaymentStatus()
    }

    /**
     * The contact URL is fetched on every tap; progress shows while it loads and a failure is
     * reported through errorHandler.
     */
    fun onContactTabbyClicked() {
        // doFinally hides progress on success, on error and on disposal, so the indicator does not
        // stay visible after any outcome.
        tabbyInteractor.getTabbyContactUrl()
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribe(
                { url -> coordinator.execute(Action.ContactTabby(url)) },
                { error -> errorHandler.handle(error) }
            )
            .also(::addDisposable)
    }

    /**
     * Each call starts its own request, so two quick retry taps run two requests and execute two
     * actions.
     */
    fun loadSubscriptionPaymentStatus() {
        // Example: status UPGRADE with subscriptionId p2, and active subscription s1 whose
        // upgradePlans include p2 costing 10. The result is OpenCheckout(UPGRADE, from s1, to p2,
        // cost 10, next payment date in epoch seconds). That date is null when
        // activeSubscriptionInfo or its date is missing, even though the plan matched.
        subscriptionPaymentStatusInteractor
            .getSubscriptionPaymentStatus(args.paymentRequestId)
            .flatMap { status ->
                val operationType = status.operationType
                // This id is used twice: as the plan id looked up in upgradePlans, and as the
                // subscriptionId in either OpenCheckout.
                val upgradeId = status.subscriptionId
                // Only UPGRADE fetches the active subscription; other types get an empty Optional
                // and always take the fallback below.
                val subscriptionRes = if (operationType == SubscriptionCheckoutType.UPGRADE) {
                    // An empty Optional here, meaning no active subscription, leads to the
                    // fallback action, not to an error.
                    walletSubscriptionInteractor.getActiveSubscription()
                } else {
                    // Wrapping the empty value in Single.just keeps both branches the same type
                    // for the map below.
                    Single.just(Optional.empty<Subscription>())
                }
                // With no subscription, or no upgrade plan whose id matches, an OpenCheckout is
                // still emitted, with the current id, cost and next payment date null.
                subscriptionRes.map { optionalSubscription ->
                    optionalSubscription.orElse(null)
                        ?.let { subscription ->
                            subscription.upgradePlans
                                .firstOrNull { plan -> plan.id == upgradeId }
                                ?.let { plan ->
                                    Action.OpenCheckout(
                                        operationType = operationType,
                                        upgradeFromSubscriptionId = subscription.id,
                                        subscriptionId = upgradeId,
                                        upgradeCost = plan.cost,
                                        currentSubscriptionNextPaymentDate =
                                            subscription.activeSubscriptionInfo?.nextPaymentDate?.epochSecond
                                    )
                                }
                        }
                        ?: Action.OpenCheckout(
                            operationType = operationType,
                            upgradeFromSubscriptionId = null,
                            subscriptionId = upgradeId,
                            upgradeCost = null,
                            currentSubscriptionNextPaymentDate = null
                        )
                }
            }
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribe(
                { action ->
                    coordinator.execute(action)
                },
                { error ->
                    errorHandler.handle(error)
                }
            )
            .also(::addDisposable)
    }
}
