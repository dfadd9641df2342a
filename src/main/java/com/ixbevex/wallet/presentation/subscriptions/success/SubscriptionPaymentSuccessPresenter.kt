/*
 * Loads the subscription named in the screen args and shows the result for one of four outcomes:
 * subscribe, renew, upgrade or unsubscribe. loadSubscription is the single loading path, used both
 * on first attach and on retry. It shows loading, fetches the subscription, treats an empty result
 * as an error, then logs analytics and shows the details, or shows an error state. Each load's
 * disposable is added to the presenter. Both exits lead to the subscriptions list.
 */
package com.ixbevex.wallet.presentation.subscriptions.success

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackSubscriptionPaymentSuccessfulScreenShownEvent
import com.ixbevex.analytics.events.trackSubscriptionTappedUponGoBackToSubscriptionsEvent
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.wallet.utils.ErrorViewBinder
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature
import com.ixbevex.wallet.presentation.subscriptions.success.SubscriptionPaymentSuccessView

@InjectViewState
class SubscriptionPaymentSuccessPresenter(
    private val args: SubscriptionSuccessFeature.Args,
    private val subscriptionInteractor: WalletSubscriptionInteractor,
    private val coordinator: FeatureCoordinator<SubscriptionSuccessFeature.Action>
) : RxMvpPresenter<SubscriptionPaymentSuccessView>() {

    private fun loadSubscription() {
        val subscriptionId = args.subscriptionId
        // doOnSubscribe shows loading on every load, retries included; map turns an empty result
        // into IllegalStateException, so a missing subscription reaches the same error branch as a
        // failed fetch.
        subscriptionInteractor.getSubscription(subscriptionId)
            .doOnSubscribe { viewState.showLoading() }
            .map { it.orElse(null) ?: throw IllegalStateException("Subscription with id $subscriptionId is not found.") }
            .subscribe({ subscription ->
                trackAction(args.state, subscription)
                // The next payment date goes out as epoch seconds; when activeSubscriptionInfo is
                // null, the view gets showSuccessInfo(state, name, null, null).
                viewState.showSuccessInfo(
                    args.state,
                    subscription.name,
                    subscription.activeSubscriptionInfo?.nextPaymentDate?.epochSecond,
                    subscription.activeSubscriptionInfo?.costPerPeriod
                )
            }, {
                // Any error ends here, whether from the fetch or from the not-found exception;
                // onRetryClicked reruns the whole load.
                viewState.showErrorState(ErrorViewBinder.fromException(it))
            })
            .also(::addDisposable)
    }

    /**
     * Runs only after a successful load, so a failed load logs nothing; each later successful
     * retry logs the event again.
     */
    private fun trackAction(
        state: SubscriptionSuccessFeature.SuccessState,
        subscription: Subscription
    ) {
        // Only the payment states have a screen-shown event in this version; UNSUBSCRIBE has none.
        when (state) {
            SubscriptionSuccessFeature.SuccessState.UNSUBSCRIBE -> Unit

            SubscriptionSuccessFeature.SuccessState.SUBSCRIBE,
            SubscriptionSuccessFeature.SuccessState.RENEW,
            SubscriptionSuccessFeature.SuccessState.UPGRADE ->
                Analytics.trackSubscriptionPaymentSuccessfulScreenShownEvent()
        }
    }

    /**
     * Same as onBackClicked but also logs the tap first.
     */
    fun onGoBackToSubscriptionsClicked() {
        Analytics.trackSubscriptionTappedUponGoBackToSubscriptionsEvent()
        onBackClicked()
    }

    fun onBackClicked() {
        // Both exits land on the subscriptions screen regardless of args.state.
        coordinator.execute(SubscriptionSuccessFeature.Action.OpenSubscriptions())
    }

    fun onRetryClicked() {
        loadSubscription()
    }

    override fun onFirstViewAttach() {
        loadSubscription()
    }
}
