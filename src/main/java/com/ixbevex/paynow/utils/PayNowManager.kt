/*
 * Keeps one pay-now prompt state derived from a visibility flag, a corner-style flag, the list of
 * unpaid orders and an optional subscription. The init block feeds the interactor's order and
 * subscription streams, together with both flags, through combineLatest into a PayNowBundle, and
 * updateState turns each bundle into Hidden or a Shown variant. Callers toggle the flags, read the
 * result through payNowStateObservable, and gate prompt analytics with enableAnalytics and
 * disableAnalytics.
 */
package com.ixbevex.paynow.utils

import com.ixbevex.analytics.Analytics
import app.route.AppScreen
import com.ixbevex.analytics.events.trackPayNowPromptShownEvent
import com.ixbevex.analytics.events.trackPayNowPromptShownForMultiOrderEvent
import com.ixbevex.analytics.events.trackPayNowPromptShownForSubscriptionsEvent
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.utils.rx.OnNextLogErrorObserver
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.paynow.PayNowSubscriptionInfo
import com.ixbevex.paynow.entity.PayNowState
import com.ixbevex.paynow.model.interactor.PayNowInteractor
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional
import timber.log.Timber

class PayNowManager(
    private val payNowInteractor: PayNowInteractor,
    val payNowScreen: AppScreen
) {

    private val isShowPayNowObservableValue = ObservableValue(false)

    private val isShowRoundCornersObservableValue = ObservableValue(true)

    private val belsaRenObservableValue = ObservableValue(emptyList<PayNowOrderInfo>())

    /**
     * Starts without a value, so get() returns null until the first combined emission reaches
     * updateState.
     */
    private val payNowStateObservableValue = ObservableValue<PayNowState>()

    internal val payNowStateObservable: Observable<PayNowState>
        get() = payNowStateObservableValue.value.distinctUntilChanged()

    /**
     * Off by default, so no prompt events are sent until enableAnalytics is called.
     */
    private var isAnalyticsEnabled = false

    init {
        subscribeToBelsaRen()
        // combineLatest emits nothing until every source, including the subscription stream, has
        // produced a value; after an error it terminates, the error is only logged, and the state
        // stops updating.
        Observable.combineLatest(
            isShowPayNowObservableValue.value.distinctUntilChanged(),
            isShowRoundCornersObservableValue.value.distinctUntilChanged(),
            belsaRenObservableValue.value,
            payNowInteractor.getPayNowSubscription(),
            ::PayNowBundle
        ).subscribe(
            { (isShowPayNow, isShowRoundCorners, belsaRen, subscription) ->
                updateState(isShowPayNow, isShowRoundCorners, belsaRen, subscription)
            },
            { Timber.e(it) }
        )
    }

    fun showPayNow() {
        isShowPayNowObservableValue.set(true)
    }

    fun hidePayNow() {
        isShowPayNowObservableValue.set(false)
    }

    fun disableAnalytics() {
        isAnalyticsEnabled = false
    }

    fun enableAnalytics() {
        isAnalyticsEnabled = true
        // Replays the current state so a prompt already visible before analytics were enabled is
        // still reported; a null or Hidden state sends nothing.
        payNowStateObservableValue.get()?.let(::trackAnalytics)
    }

    internal fun setIsShowRoundCorners(isShow: Boolean) {
        isShowRoundCornersObservableValue.set(isShow)
    }

    private fun subscribeToBelsaRen() {
        payNowInteractor.getBelsaRen().subscribe(
            OnNextLogErrorObserver(belsaRenObservableValue::set)
        )
    }

    private fun updateState(
        isShowPayNow: Boolean,
        isShowRoundCorners: Boolean,
        belsaRen: List<PayNowOrderInfo>,
        subscription: Optional<PayNowSubscriptionInfo>
    ) {
        val previousState = payNowStateObservableValue.get()
        val wasShown = previousState is PayNowState.Shown
        val orderSizeVal = belsaRen.size
        // The order of checks sets priority: the hide flag wins, then orders, then the
        // subscription. For example, three orders plus a subscription give MultipleOrders with
        // ordersCount 3 and the subscription is ignored; zero orders and no subscription give
        // Hidden.
        val newState = if (!isShowPayNow) {
            PayNowState.Hidden
        } else if (orderSizeVal == 1) {
            PayNowState.Shown.SingleOrder(
                isShowRoundCorners = isShowRoundCorners,
                orderInfo = belsaRen.first()
            )
        } else if (orderSizeVal > 1) {
            PayNowState.Shown.MultipleOrders(
                isShowRoundCorners = isShowRoundCorners,
                ordersCount = belsaRen.size
            )
        } else if (subscription.isPresent) {
            subscription.get().let(
                {
                    PayNowState.Shown.Subscription(
                        isShowRoundCorners = isShowRoundCorners,
                        subscriptionId = it.subscriptionId,
                        amountToPay = it.amountToPay,
                        taskId = it.taskId,
                        displayedPaymentMethod = it.displayedPaymentMethod,
                        actualPaymentMethod = it.actualPaymentMethod,
                        isActualUseWallet = it.isActualUseWallet
                    )
                }
            )
        } else PayNowState.Hidden
        val isShown = newState is PayNowState.Shown
        // Events fire only on a transition from not shown to shown, so switching between Shown
        // variants, such as SingleOrder to MultipleOrders, sends no new event.
        if (!wasShown && isShown) {
            trackAnalytics(newState)
        }
        // Equal consecutive states reach observers once because payNowStateObservable applies
        // distinctUntilChanged.
        payNowStateObservableValue.set(newState)
    }

    /**
     * Delegates straight to the interactor; neither this nor updateSubscriptionPayment touches
     * local state, which changes only when the interactor's streams emit.
     */
    fun acceptUserTask(taskId: String): Completable =
        payNowInteractor.acceptUserTask(taskId)

    fun updateSubscriptionPayment(
        subscriptionId: String,
        paymentMethod: PaymentMethod,
        isUseWallet: Boolean
    ): Completable =
        payNowInteractor.updateSubscriptionPayment(
            subscriptionId,
            paymentMethod,
            isUseWallet
        )

    private fun trackAnalytics(newState: PayNowState) {
        // Hidden is filtered here too because enableAnalytics may pass whatever state is current.
        if (isAnalyticsEnabled && newState != PayNowState.Hidden) {
            if (newState is PayNowState.Shown.SingleOrder) {
                val orderInfo = newState.orderInfo
                Analytics.trackPayNowPromptShownEvent(orderInfo.orderData, orderInfo.payment)
            } else if (newState is PayNowState.Shown.MultipleOrders) {
                Analytics.trackPayNowPromptShownForMultiOrderEvent()
            } else if (newState is PayNowState.Shown.Subscription) {
                Analytics.trackPayNowPromptShownForSubscriptionsEvent()
            }
        }
    }
}
