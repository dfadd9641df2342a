/*
 * Turns pay-now data from the interactor into one PaymentStep stream for the screen and sends
 * analytics when a prompt becomes active. The constructor routes each pay-now value into
 * payNowDataState through d and combines that state with the visibility and round-corner flags.
 * Each combined emission recomputes the step in updateState. onResume and onPause gate tracking,
 * and onResume reports the current step again. Payment actions go straight to the interactor.
 */
package di.provider

import app.analytics.events.trackManualRenewUiShown
import app.analytics.events.trackPayNowPromptShownUnavailable
import app.analytics.events.trackPayNowPromptShownWithPayment
import analytics5.AnalyticsManager
import app.chat.state.ValueStream
import app.checkout.model2.PaymentMethod2
import com.ixbevex.paynow.utils.PayNowManager
import app.payment5.PaymentStep
import paynow2.PayNowData
import app.preferences3.PayNowInteractor
import app.route.AppScreen
import app.tracking2.FullScreenNotificationShower
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

class LoggerBackend(
    private val payNowInteractor: PayNowInteractor,
    private val fullScreenNotificationShower: FullScreenNotificationShower,
    private val payNowScreen: AppScreen,
) : PayNowManager {

    private val payNowVisible = ValueStream(false)
    private val roundCornersEnabled = ValueStream(true)
    /**
     * combineLatest in watchPayNowOverrides emits only after all three of its streams have
     * emitted, so no step is computed until this stream yields data.
     */
    private val payNowDataState = ValueStream<PayNowData>()
    private val screenState = ValueStream<PaymentStep>()

    /**
     * Set only by onResume and onPause; trackState drops every event while it is false.
     */
    private var isResumed = false

    init {
        observePayNowData()
        watchPayNowOverrides()
    }

    override fun onResume() {
        isResumed = true
        // Each resume reports the current active step again, so a prompt that became active while
        // paused is still tracked; a NoneStep is ignored in trackState.
        screenState.value?.let(::trackState)
    }

    override fun onPause() {
        isResumed = false
    }

    /**
     * Repeated requests with the same value are filtered by distinctUntilChanged in
     * watchPayNowOverrides.
     */
    override fun showPayNow() = payNowVisible.setValue(true)

    override fun hidePayNow() = payNowVisible.setValue(false)

    fun payByTask(
        taskId: String,
    ): Completable = payNowInteractor.getEntry(taskId)

    fun getPayNowScreen(): AppScreen = payNowScreen

    fun observeScreenState(): Observable<PaymentStep> {
        // Consecutive equal steps are suppressed, so a recomputation that gives the same step does
        // not reach observers.
        return screenState.stream.distinctUntilChanged()
    }

    fun setRoundCorners(isRoundCorners: Boolean) {
        roundCornersEnabled.setValue(isRoundCorners)
    }

    /**
     * isManual is passed on as the interactor's forced argument.
     */
    fun payBySubscription(
        subscriptionId: String,
        paymentMethod: PaymentMethod2?,
        isManual: Boolean,
    ): Completable = payNowInteractor.putEntryForced(
        subscriptionId,
        paymentMethod,
        isManual,
    )

    private fun observePayNowData() {
        payNowInteractor.openEditor()
            .d { payNowDataState.setValue(it) }
    }

    private fun watchPayNowOverrides() {
        // Requested visibility becomes hidden while fullScreenNotificationShower reports enabled.
        // That check runs only when one of the three sources emits, so a change in it has no
        // effect until the next emission. An error is logged and ends the subscription.
        Observable.combineLatest(
            payNowVisible.stream.distinctUntilChanged(),
            roundCornersEnabled.stream.distinctUntilChanged(),
            payNowDataState.stream,
            ::PayNowBundle,
        ).subscribe(
            { (isPayNow, isRoundCorners, payNowData) ->
                updateState(
                    isPayNow = isPayNow && !fullScreenNotificationShower.isEnabled(),
                    isRoundCorners = isRoundCorners,
                    payNowData = payNowData,
                )
            },
            { Timber.e(it) },
        )
    }

    private fun updateState(
        isPayNow: Boolean,
        isRoundCorners: Boolean,
        payNowData: PayNowData,
    ) {
        val orders = payNowData.orders
        val subscription = payNowData.subscription
        // Read before setValue below, so it still holds the step from the previous emission, or
        // null on the first one.
        val previousState = screenState.value
        val wasActive = previousState is PaymentStep.ActiveStep
        val count = orders.size
        // Branch order sets priority: hidden gives NoneStep, then one order gives OrderStep and
        // more than one gives RetryStep, and a subscription counts only with no orders. For
        // example, two orders plus a subscription give RetryStep with ordersSize 2.
        val nextState = when {
            !isPayNow -> PaymentStep.NoneStep
            count == 1 -> PaymentStep.ActiveStep.OrderStep(
                isRoundCorners = isRoundCorners,
                orderInfo = orders.first(),
            )

            count > 1 -> PaymentStep.ActiveStep.RetryStep(
                isRoundCorners = isRoundCorners,
                ordersSize = orders.size,
            )

            subscription != null -> PaymentStep.ActiveStep.SubscriptionStep(
                isRoundCorners = isRoundCorners,
                subscriptionId = subscription.subscriptionId,
                bundleId = subscription.bundleId,
                amountToPayText = subscription.amountToPay,
                taskId = subscription.taskId,
                paymentMethod = subscription.paymentMethod,
                displayName = subscription.displayedPaymentMethod,
                isCoinAvailable = subscription.shouldUseWallet(),
            )

            else -> PaymentStep.NoneStep
        }

        val isActive = nextState is PaymentStep.ActiveStep
        // Tracking fires only on a change from inactive or no previous step to active; a switch
        // between active steps, such as OrderStep to RetryStep, is not tracked.
        if (!wasActive && isActive) {
            trackState(nextState)
        }

        screenState.setValue(nextState)
    }

    private fun trackState(step: PaymentStep) {
        // Events from a paused screen are dropped here and reported later by onResume if the step
        // is still current.
        if (!isResumed || step == PaymentStep.NoneStep) return

        when (step) {
            is PaymentStep.ActiveStep.OrderStep -> {
                AnalyticsManager.trackPayNowPromptShownWithPayment(
                    orderData = step.orderInfo.orderData,
                    payment = step.orderInfo.payment,
                )
            }

            is PaymentStep.ActiveStep.RetryStep -> AnalyticsManager.trackPayNowPromptShownUnavailable()

            is PaymentStep.ActiveStep.SubscriptionStep -> AnalyticsManager.trackManualRenewUiShown()

            PaymentStep.NoneStep -> return
        }
    }
}
