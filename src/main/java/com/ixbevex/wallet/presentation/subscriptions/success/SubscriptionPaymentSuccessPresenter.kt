package com.ixbevex.wallet.presentation.subscriptions.success

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.SubscriptionEvents
import analyticsevents.SubscriptionScenario
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreui.presentation.RxMvpPresenter
import errors.ErrorMapper
import app.api2.Fetcher
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import subscriptionsuccess.SubscriptionSuccessFeature
import com.ixbevex.wallet.presentation.subscriptions.success.SubscriptionPaymentSuccessView

@InjectViewState
class SubscriptionPaymentSuccessPresenter(
    private val args: SubscriptionSuccessFeature.Args,
    private val subscriptionInteractor: Fetcher,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : RxMvpPresenter<SubscriptionPaymentSuccessView>() {

    private fun loadSubscription() {
        val subscriptionId = args.subscriptionId
        subscriptionInteractor.fetchOne(subscriptionId)
            .doOnSubscribe { viewState.showLoading() }
            .map { it.orElse(null) ?: throw IllegalStateException("Subscription with id $subscriptionId is not found.") }
            .subscribe({ subscription ->
                trackAction(args.state, subscription)
                viewState.showSubscription(
                    args.state,
                    subscription.name,
                    subscription.activeSubscriptionInfo?.nextPaymentDate,
                    subscription.activeSubscriptionInfo?.cost,
                    subscription.activeSubscriptionInfo?.periods
                )
            }, {
                viewState.showError(ErrorMapper.map(it))
            })
            .also(::addDisposable)
    }

    private fun trackAction(
        state: SubscriptionSuccessFeature.SuccessState,
        subscription: Subscription
    ) {
        // Non-null assertion: a subscription without active info throws here, even though
        // showSubscription below tolerates null.
        val currentSubscriptionInfo = subscription.activeSubscriptionInfo!!

        when (state) {
            SubscriptionSuccessFeature.SuccessState.UNSUBSCRIBE -> SubscriptionEvents.logUnsubscribedScreenShown(
                Analytics,
                subscription.id,
                currentSubscriptionInfo.bundleId,
                subscription.name
            )

            SubscriptionSuccessFeature.SuccessState.SUBSCRIBE,
            SubscriptionSuccessFeature.SuccessState.RENEW,
            SubscriptionSuccessFeature.SuccessState.UPGRADE -> {
                SubscriptionEvents.logPaymentSuccessShown(
                    Analytics,
                    subscriptionId = subscription.id,
                    bundleId = currentSubscriptionInfo.bundleId,
                    subscriptionName = subscription.name,
                    scenario = when (state) {
                        SubscriptionSuccessFeature.SuccessState.SUBSCRIBE -> SubscriptionScenario.SUBSCRIBE
                        SubscriptionSuccessFeature.SuccessState.RENEW -> SubscriptionScenario.RENEW
                        SubscriptionSuccessFeature.SuccessState.UPGRADE -> SubscriptionScenario.UPGRADE
                        SubscriptionSuccessFeature.SuccessState.UNSUBSCRIBE -> error("unreachable")
                    },
                    subscriptionStart = currentSubscriptionInfo.nextPaymentDate.epochSecond,
                    price = currentSubscriptionInfo.cost,
                    pricePerPeriod = currentSubscriptionInfo.costPerPeriod
                )
            }
        }
    }

    /**
     * Same as onClose but also logs the tap first.
     */
    fun onCloseClicked() {
        SubscriptionEvents.logGoBackToSubscriptionsTapped(Analytics)
        onClose()
    }

    fun onClose() {
        coordinator.execute(SubscriptionSuccessFeature.SubscriptionSuccessComponent.SubscriptionSuccessComponentImpl())
    }

    /**
     * Re-runs the full load, including the loading state and a fresh disposable.
     */
    fun onRetryClicked() {
        loadSubscription()
    }

    override fun onFirstViewAttach() {
        loadSubscription()
    }
}
