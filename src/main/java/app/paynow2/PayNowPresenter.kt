/*
 * Decides whether the pay-now prompt is shown and records an analytics event when it appears.
 * observePayNow merges the payment-in-progress flag with the payment config flow, and each
 * emission goes through updatePayState, which publishes either Hidden or WithOrders on
 * payNowStateFlow. Events are sent from navigateForState, which runs when the state changes from
 * not WithOrders to WithOrders, and again on onResume and setVisible. Nothing is tracked until
 * onResume has set resumed, so the lifecycle callbacks must arrive for any event to be sent.
 */
package app.paynow2

import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.paynow.entity.PayNowState
import analytics5.AnalyticsManager
import app.analytics.events.trackManualRenewUiShownOnScreen
import app.analytics.events.trackOrderPaymentFailedPromptShown
import app.analytics.events.trackPayNowPromptShownMultiOrder
import app.analytics.events.trackPayNowPromptShownWithScreen
import app.injection.session.PaymentApi
import app.order.provider.OrderListMapper
import app.order.provider.OrderListMapper.OrderListResult.OrderData.OrderCountByOverview
import app.order.provider.OrderListMapper.OrderListResult.PayNowData.MultiOrderPayNowData
import app.order.provider.OrderListMapper.OrderListResult.PayNowData.OrderPayNowData
import app.order.provider.OrderListMapper.OrderListResult.PayNowData.SubscriptionPayNowData
import app.order.provider.OrdersResult
import com.ixbevex.coreentity.entity.order.PayNowPaymentStatus
import app.route.AppScreen
import app.tracking2.FullScreenNotificationShower
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

internal class PayNowPresenter(
    private val payNowInteractor: PaymentApi,
    val payNowScreen: AppScreen,
    private val currentOrdersMerger: OrderListMapper,
    private val fullScreenNotificationShower: FullScreenNotificationShower
) : PayNowManager {

    /**
     * Set by onResume and cleared by onPause; while false, navigateForState returns before
     * tracking anything.
     */
    private var resumed = false
    /**
     * Last value given to setVisible, passed on as isCurrentScreen; while true, no prompt event is
     * tracked.
     */
    private var visible = false

    /**
     * True between showLoading and hideLoading; as an input of the combine in observePayNow, each
     * change re-evaluates the state and hides the prompt while true.
     */
    private val paymentInProgress = MutableStateFlow(false)

    private var payNowState: MutableStateFlow<PayNowState> = MutableStateFlow(PayNowState.Hidden)
    /**
     * Read-only view handed to observers, so only this class writes the state.
     */
    private val sharedPayNowState = payNowState.asStateFlow()

    val payNowStateFlow: StateFlow<PayNowState> get() = sharedPayNowState

    private fun navigateForState(
        state: PayNowState,
        isCurrentScreen: Boolean
    ) {
        if (!resumed) return
        // The state is mapped to an order list result; when the mapper gives null, nothing is
        // tracked.
        val listResult = currentOrdersMerger.toOrderListResult(state) ?: return

        when (state) {
            PayNowState.Hidden -> {
                //state is not relevant for us in it
            }

            is PayNowState.WithOrders -> {
                // Number of expandable entries, reported only by the multi-order event.
                val ordersCount = listResult.expandableData.size

                // prompts are tracked only while the flag is not set
                if (!isCurrentScreen) {
                    val payData = listResult.data
                    when (val paymentNowData = payData.payNowData) {
                        is MultiOrderPayNowData -> {
                            trackPayNowPromptShownMultiOrder(
                                analyticsManager = AnalyticsManager,
                                orderCount = ordersCount,
                                payNowScreen = payNowScreen,
                            )
                        }

                        is OrderPayNowData -> {
                            val orderData = paymentNowData.payNowOrderInfo
                            if (orderData.paymentStatus == PayNowPaymentStatus.FAILED) {
                                // The order data is read as OrderCountByOverview, and its overview
                                // is split into kind and id for the failed-payment event.
                                val (kind, id) = (payData.orderData as OrderCountByOverview).orderOverview
                                trackOrderPaymentFailedPromptShown(
                                    analyticsManager = AnalyticsManager,
                                    orderId = id,
                                    kind = kind,
                                    payNowScreen = payNowScreen,
                                )
                            } else {

                                trackPayNowPromptShownWithScreen(
                                    analyticsManager = AnalyticsManager,
                                    orderData = orderData.orderData,
                                    orderKind = orderData.payment.paymentKind,
                                    canDebit = orderData.payment.isCardUsable,
                                    payNowScreen = payNowScreen,
                                )
                            }
                        }

                        is SubscriptionPayNowData -> {
                            trackManualRenewUiShownOnScreen(AnalyticsManager, payNowScreen)
                        }
                    }
                }
            }
        }
    }

    private fun updatePayState(
        shouldNavigate: Boolean,
        ordersResult: OrdersResult
    ) {
        val currentState = payNowState.value
        // Tracking happens only on the edge into WithOrders: Hidden followed by WithOrders(count =
        // 2) tracks once, while a later WithOrders(count = 3) replaces the value without tracking.
        val wasPayNowState = currentState is PayNowState.WithOrders
        val newState = if (shouldNavigate) {
            PayNowState.WithOrders(
                count = ordersResult.orderCount,
                hasPendingOrder = ordersResult.orderList,
                payNowData = ordersResult.payNowData
            )
        } else {
            PayNowState.Hidden
        }

        val payNowIsShownNow = newState is PayNowState.WithOrders
        val needToLetObserverKnow = !wasPayNowState && payNowIsShownNow
        if (needToLetObserverKnow) {
            // Runs before the new value is stored, so it gets newState as a parameter instead of
            // reading payNowState.
            navigateForState(
                newState,
                isCurrentScreen = visible
            )
        }
        payNowState.value = newState
    }

    override fun onPause() {
        resumed = false
    }

    override fun showLoading() {
        paymentInProgress.value = true
    }

    override fun hideLoading() {
        paymentInProgress.value = false
    }

    fun setVisible(isVisible: Boolean) {
        visible = isVisible
        // Re-runs tracking for the current state, so while resumed, each call with false and a
        // WithOrders state can send the prompt event again.
        navigateForState(payNowState.value, isVisible)
    }

    /**
     * Suspends while collecting, in the caller's coroutine. combine emits once both flows have a
     * value and then on every change of either. Example: progress false with notifications
     * disabled gives shouldNavigate true and a WithOrders state, and progress true gives Hidden.
     */
    suspend fun observePayNow() {
        combine(
            paymentInProgress,
            payNowInteractor.config,
            ::Pair
        ).collect { (paymentProgressVisible, ordersResult) ->
            updatePayState(
                !paymentProgressVisible && !fullScreenNotificationShower.isEnabled,
                ordersResult
            )
        }
    }

    override fun onResume() {
        resumed = true
        // Like setVisible, a resume with a WithOrders state and visible false sends the prompt
        // event again.
        navigateForState(payNowState.value, visible)
    }
}
