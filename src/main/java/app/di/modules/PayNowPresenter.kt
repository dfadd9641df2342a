/*
 * Presenter for the pay-now screen. It mirrors PayNowManager's state flow into its own StateFlow,
 * reacts to payment selections arriving on a shared flow, and turns view taps into analytics
 * events plus either coordinator navigation or interactor calls. bind must run first, because it
 * stores the scope that every launched coroutine uses. Tap handlers that read state either cast it
 * to Shown or force-unwrap a lookup in it, so they throw if a tap arrives before the manager has
 * emitted a Shown state. Each payment operation wraps its calls in show and hide progress and
 * passes any Throwable to the error handler.
 */
package app.di.modules

import kotlinx.coroutines.flow.SharedFlow
import alerts.createOrderNotification
import analytics.UA
import billing.PayNowSubscription
import billing.PaymentInfo
import app.checkout.model3.OrderParams
import app.checkout.model3.PaymentWithTopUpOrderCheckoutInfo
import com.ixbevex.coreentity.entity.orderoverview.OrderOverview
import com.ixbevex.paynow.entity.PayNowState
import eligibility.isEligibleForAlternative
import com.ixbevex.coreui.ui.ErrorHandler
import interactor.PayNowInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.LogUtils
import com.ixbevex.paynow.utils.PayNowManager
import app.checkout.util2.orderPaymentToMethod
import merger.CurrentOrdersMerger
import navigation.ProfileRootCoordinator
import notifications.NotificationManager
import orderrevamp.OrderRevampInteractor
import orders.OrderKind
import app.order5.OrderStatus
import app.order5.PayNowOrderInfo
import ordertype.OrderType
import com.ixbevex.coreentity.entity.payment.CheckoutType
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import app.checkout.model2.PaymentOptions
import app.detail.PayNowContext
import app.detail.PayNowContext.PayNowContextItem
import app.detail.PayNowContext.PayNowContextLongItem
import analytics7.AppFlow
import app.analytics.events.trackManualRenewChangePaymentMethodTapped
import app.analytics.events.trackManualRenewCloseTapped
import app.analytics.events.trackManualRenewPayNowTapped
import app.analytics.events.trackOrderListTapped
import app.analytics.events.trackOrderPaymentFailedPromptTapped
import app.analytics.events.trackOrderTapped
import app.analytics.events.trackPayNowPaymentMethodChanged
import app.analytics.events.trackPayNowPaymentMethodsTapped
import app.analytics.events.trackPayNowReceiptIconTapped
import app.analytics.events.trackPayNowReviewTapped
import app.analytics.events.trackPayNowTapped

/**
 * Collaborators are injected. paymentChangesFlow delivers the payment choices that handleState
 * matches against the shown orders and subscription.
 */
class PayNowPresenter(
    private val payNowManager: PayNowManager,
    private val notificationManager: NotificationManager,
    private val orderRevampInteractor: OrderRevampInteractor,
    private val payNowInteractor: PayNowInteractor,
    private val errorHandler: ErrorHandler,
    private val paymentChangesFlow: SharedFlow<PaymentInfo>,
    private val currentOrdersMerger: CurrentOrdersMerger,
    private val coordinator: ProfileRootCoordinator
) : ScreenBinding, PayNowViewRouter {

    /**
     * Starts as Initial and is only replaced through updateState, which the manager's state flow
     * drives.
     */
    private val mutableState = MutableStateFlow<PayNowState>(PayNowState.Initial)

    override val state: StateFlow<PayNowState> = mutableState.asStateFlow()

    /**
     * Assigned in bind. Any handler that launches a coroutine before bind fails with
     * UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope

    private fun currentState(): PayNowState =
        mutableState.value

    private fun updateState(newState: PayNowState) {
        mutableState.value = newState
    }

    private fun setPayNowVisible() {
        payNowManager.setVisible(true)
    }

    private fun showProgress() {
        coordinator.showProgress()
    }

    private fun hideProgress() {
        coordinator.hideProgress()
    }

    /**
     * Each observer starts a collector in the given scope and returns without suspending, so
     * cancelling that scope stops all three.
     */
    override fun bind(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
        observeOrders()
        observeManager()
        observePaymentChanges()
    }

    private fun observeManager() {
        // observePayNow is launched rather than called, so bind does not wait on it.
        coroutineScope.launch { payNowManager.observePayNow() }
    }

    private fun observeOrders() {
        // Every emission replaces the presenter's state wholesale; no merging with the previous
        // value happens here.
        payNowManager.payNowStateFlow
            .onEach(::updateState)
            .launchIn(coroutineScope)
    }

    private fun observePaymentChanges() {
        // The state is read when each payment event arrives, not when bind runs. An event that
        // comes while the state is still Initial is only logged by handleState and is otherwise
        // dropped.
        paymentChangesFlow
            .onEach { handleState(currentState(), it) }
            .launchIn(coroutineScope)
    }

    /**
     * Restores pay-now visibility, then reports the review tap. For example, three orders and no
     * subscription give countOrders 3 and use_paymentMethod false.
     */
    override fun dismiss() {
        setPayNowVisible()
        val state = currentState() as PayNowState.Shown
        UA.trackPayNowReviewTapped(
            countOrders = state.orders.size,
            use_paymentMethod = state.subscription != null,
            screenFlow = payNowManager.screenFlow
        )
    }

    /**
     * A plain item is an order: its payment kind is tracked, then its details open. A long item is
     * the subscription, which goes to the renewal checkout.
     */
    override fun showOrder(payNowContext: PayNowContext) {
        when (payNowContext) {
            is PayNowContextItem -> {
                val state = currentState() as PayNowState.Shown
                // first throws NoSuchElementException if the id is not among the shown orders.
                val order = state.orders.first { it.orderId == payNowContext.id }
                val payment = order.payment
                UA.trackPayNowPaymentMethodsTapped(
                    paymentKind = payment.paymentKind,
                    isCardUsable = payment.isCardUsable,
                )
                openOrderDetails(payNowContext.id)
            }

            is PayNowContextLongItem -> {
                UA.trackManualRenewChangePaymentMethodTapped()
                renewSubscription(payNowContext.id)
            }
        }
    }

    /**
     * Only order items are handled. The overview supplies the id and kind for analytics before the
     * coordinator shows the error for that order.
     */
    override fun showRating(context: PayNowContext) {
        when (context) {
            is PayNowContextItem -> {
                // findOverview returns null when the state is not Shown or no overview has this
                // id, and the !! turns either case into a NullPointerException.
                val overview = currentState().findOverview(context.id)!!
                UA.trackOrderPaymentFailedPromptTapped(
                    overview.id,
                    overview.kind,
                    payNowManager.screenFlow
                )

                coordinator.showError(context.id)
            }

            is PayNowContextLongItem -> TODO("Clarify requirements for subscription.")
        }
    }

    /**
     * Both the order and its overview must exist for this id. The overview's state is sent as
     * supportOrders in the pay-now tap event.
     */
    override fun setOnRateListener(context: PayNowContextItem) {
        val state = currentState() as PayNowState.Shown
        val order = state.orders.first { it.orderId == context.id }
        val orderId = order.orderId
        val overview = currentState().findOverview(order.orderId)!!

        UA.trackPayNowTapped(
            orders = order.orderData,
            supportOrders = overview.state,
            screenFlow = payNowManager.screenFlow
        )

        // The order of the branches matters. A FAILED order that is not eligible for an
        // alternative is paid again in the background. A FAILED order that is eligible falls to
        // the second branch and opens its details, as do cash and Apple Pay orders. Any other
        // order only gets an order notification queued.
        when {
            order.paymentStatus == OrderStatus.FAILED &&
                    !order.isEligibleForAlternative() -> coroutineScope.launch { payOrder(order) }
            order.isCashPayment() || order.isApplePayPayment() || order.isEligibleForAlternative() -> openOrderDetails(
                orderId
            )

            else -> coroutineScope.launch { notificationManager.enqueue(createOrderNotification(orderId)) }
        }
    }

    override fun setOnReviewListener(context: PayNowContextLongItem) {
        val state = currentState() as PayNowState.Shown
        // takeIf yields null when the shown subscription has a different id, and the !! then
        // throws.
        val subscription = state.subscription?.takeIf { it.id == context.id }!!
        // Without an advance payment the user is sent to renewal checkout to pick a method. With
        // one, the details screen opens carrying that payment and the previous one.
        when (val advancePayment = subscription.advancePayment) {
            null -> {
                UA.trackManualRenewChangePaymentMethodTapped()
                renewSubscription(subscription.id)
            }

            else -> {
                UA.trackManualRenewPayNowTapped(payNowManager.screenFlow)
                coordinator.showDetails(
                    orderId = subscription.id,
                    orderAmount = subscription.amount,
                    paymentMethod = advancePayment,
                    previousPayment = subscription.previousPayment
                )
            }
        }
    }

    /**
     * Hides the pay-now view through the manager; hideLoading makes it visible again.
     */
    override fun showLoading() = payNowManager.setVisible(false)

    override fun hideLoading() {
        setPayNowVisible()
        val state = currentState() as PayNowState.Shown
        // The merger must return a non-null result for the current Shown state, or the !! throws.
        val currentOrdersList = currentOrdersMerger
            .toOrderListResult(state)!!

        UA.trackOrderListTapped(
            orders = currentOrdersList.data.summary.orders,
            countOrders = state.orders.size,
            allOrders = currentOrdersList.count,
            use_paymentMethod = state.subscription != null,
            screenFlow = payNowManager.screenFlow
        )
    }

    /**
     * The OrderKind keeps the same orderId, so the overview lookup and the message screen refer to
     * the same order.
     */
    override fun showProduct(orderType: OrderType) {
        val showType = orderType.mapOrderType()
        val overview = currentState().findOverview(showType.orderId)!!

        UA.trackOrderTapped(
            orderId = overview.id,
            orderStatus = overview.state,
            orderType = overview.kind,
            screenFlow = payNowManager.screenFlow
        )

        coordinator.showMessage(showType)
    }

    override fun showMessage(orderId: String) {
        UA.trackPayNowReceiptIconTapped()
        // The order must be present in the shown list; first throws otherwise.
        val state = currentState() as PayNowState.Shown
        val order = state.orders.first { it.orderId == orderId }
        coordinator.showItems(order)
    }

    /**
     * Tracks the close tap, then requests a token for taskId in the background with progress
     * shown. Failures go to the error handler and progress is always hidden.
     */
    override fun showError(taskId: String) {
        UA.trackManualRenewCloseTapped()
        coroutineScope.launch {
            try {
                showProgress()
                payNowInteractor.requestToken(taskId)
            } catch (error: Throwable) {
                errorHandler.handle(error)
            } finally {
                hideProgress()
            }
        }
    }

    /**
     * Retries payment of a failed order with the method it already has.
     */
    private suspend fun payOrder(order: PayNowOrderInfo) {
        try {
            showProgress()
            // True only when useWallet is exactly true; a null useWallet counts as false. The
            // value is passed as the same Boolean argument of PaymentOptions that chargeOrder
            // fills with isWalletPayment.
            val amount = order.payment.charges.useWallet == true
            val options = PaymentOptions(order.payment.orderPaymentToMethod(), amount)
            val paymentOrder = orderRevampInteractor.updatePaymentMethod(order.orderId, options)
            val paymentInfo = paymentOrder.paymentInfo

            // A paid order only needs the notification, otherwise the pay-now list is reloaded
            when {
                paymentInfo.isPaid -> notificationManager.enqueue(
                    createOrderNotification(order.orderId)
                )
                else -> payNowInteractor.refresh()
            }

        } catch (error: Throwable) {
            errorHandler.handle(error)
        } finally {
            hideProgress()
        }
    }

    /**
     * One payment event can match an order, the subscription, both, or neither. When both match,
     * the order is charged first and the subscription request follows, one after the other in this
     * coroutine.
     */
    private suspend fun handleState(state: PayNowState, paymentInfo: PaymentInfo) {
        when (state) {
            is PayNowState.Shown -> {
                val id = paymentInfo.id
                val order = state.orders.firstOrNull { it.orderId == id }
                val subscription = state.subscription?.takeIf { it.id == id }

                order?.let { chargeOrder(it, paymentInfo) }
                subscription?.let { sendPaymentRequest(it, paymentInfo) }
            }

            is PayNowState.Initial -> LogUtils.warn("The $state is not expected here.")
        }
    }

    /**
     * A null payment method means nothing changed, so the order is just fetched again. Otherwise
     * the new method is applied, with the wallet flag set when the order is confirmed or the
     * payment says wallet. Either result feeds the from/to analytics event.
     */
    private suspend fun chargeOrder(order: PayNowOrderInfo, paymentInfo: PaymentInfo) {
        val paymentMethod = paymentInfo.paymentMethod
        val isWalletPayment = order.isConfirmed || paymentInfo.isWalletPayment

        try {
            showProgress()
            val orderPayment = when (paymentMethod) {
                null -> {
                    orderRevampInteractor.fetchOrder(order.orderId)
                }

                else -> orderRevampInteractor.updatePaymentMethod(
                    order.orderId,
                    PaymentOptions(paymentMethod, isWalletPayment)
                )
            }

            UA.trackPayNowPaymentMethodChanged(
                fromPaymentKind = order.payment.paymentKind,
                fromIsCardUsable = order.payment.isCardUsable,
                toPaymentKind = orderPayment.payment.paymentKind,
                toIsCardUsable = orderPayment.payment.isCardUsable,
                orderKindType = orderPayment.orderKind,
                orderStatus = orderPayment.status
            )
            // The payment is cancelled with the method taken from the updated order, and refresh
            // runs only after that call returns.
            payNowInteractor.cancelPayment(
                orderId = order.orderId,
                paymentMethod = orderPayment.payment.orderPaymentToMethod()
            )
            payNowInteractor.refresh()
        } catch (error: Throwable) {
            errorHandler.handle(error)
        } finally {
            hideProgress()
        }
    }

    /**
     * Like the order paths, failures here reach the error handler. The
     * progress indicator is shown before the try block but still hidden in finally.
     */
    private suspend fun sendPaymentRequest(subscription: PayNowSubscription, paymentInfo: PaymentInfo) {
        showProgress()
        try {
            // The selected payment method travels as paymentId, and the wallet flag is sent as
            // tokenizeCard.
            payNowInteractor.submitPayment(
                subscriptionId = subscription.id,
                paymentId = paymentInfo.paymentMethod,
                tokenizeCard = paymentInfo.isWalletPayment
            )
        } catch (error: Throwable) {
            errorHandler.handle(error)
        } finally {
            hideProgress()
        }
    }

    /**
     * Returns null for any state other than Shown, as well as for an unknown id.
     */
    private fun PayNowState.findOverview(orderId: String): OrderOverview? =
        (this as? PayNowState.Shown)
            ?.overviews
            ?.firstOrNull { it.id == orderId }

    /**
     * Renewal always uses the WALLET_SUBSCRIPTION checkout with the subscription's tariff cost.
     * orderAmount is passed as null while the cost travels inside the params.
     */
    private fun renewSubscription(id: String) {
        val state = currentState() as PayNowState.Shown
        val subscription = state.subscription?.takeIf { it.id == id }!!

        val params = OrderParams.CheckoutOrderParams(
            PaymentWithTopUpOrderCheckoutInfo(
                checkoutType = CheckoutType.WALLET_SUBSCRIPTION,
                totalPayment = subscription.tariffCost
            )
        )

        coordinator.showOrder(
            orderId = id,
            isWalletPayment = subscription.isWalletPayment,
            orderParams = params,
            orderAmount = null,
            paymentMethod = subscription.advancePayment,
            screenFlow = AppFlow.SUBSCRIPTION_MANUAL_RENEW
        )
    }

    /**
     * The wallet flag is derived from the converted payment method being PaymentMethod.Wallet
     * rather than read from the order. The order's own amount is passed along.
     */
    private fun openOrderDetails(orderId: String) {
        val state = currentState() as PayNowState.Shown
        val order = state.orders.first { it.orderId == orderId }
        val payment = order.payment.orderPaymentToMethod()

        coordinator.showOrder(
            orderId = orderId,
            isWalletPayment = payment is PaymentMethod.Wallet,
            orderParams = OrderParams.OrderIdParams(orderId),
            orderAmount = order.amount,
            paymentMethod = payment,
            screenFlow = AppFlow.PAY_NOW
        )
    }

    /**
     * Maps each of the four OrderType subtypes one-to-one and carries the orderId across. Because
     * this when is an expression with no else branch, a new subtype stops it compiling until a
     * branch is added.
     */
    private fun OrderType.mapOrderType(): OrderKind =
        when (this) {
            is OrderType.Courier -> OrderKind.Courier(orderId)
            is OrderType.Delivery -> OrderKind.Delivery(orderId)
            is OrderType.Digital -> OrderKind.Digital(orderId)
            is OrderType.Taxi -> OrderKind.Taxi(orderId)
        }
}
