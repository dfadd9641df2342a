/*
 * Runs a digital-product checkout screen by first requesting a checkout quote, then placing the
 * order when the user confirms, and reporting every final result through coordinator.execute. The
 * reducer holds the screen state, and the UI reads it through state, which maps each reducer value
 * with the mapper. On its first start the screen subscribes to close events and submits the quote
 * request. The quote's payment info and checkout are saved in the reducer, along with a flag for
 * when the wallet cannot cover the total. resumePendingCheckout later reads the saved checkout,
 * places the order and waits for an order notification.
 */
package digitalproduct.checkout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics5.AnalyticsManager

import app.analytics.events.OrderAnalyticsEvents
import checkout.subscriptions.CheckoutScreens
import app.checkout.model.BalanceStatus
import app.checkout.model.DigitalCheckoutPayload
import app.checkout.model.DigitalCheckoutPaymentType
import app.checkout.model.DigitalCheckoutSelectPaymentInfo
import app.checkout.model.OrderState
import app.checkout.model2.PaymentOptions
import app.checkout.util2.toPaymentMethod
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.crashreporting.Logger
import app.errors.ErrorKind
import app.format.Currency
import app.util3.PaymentPartDtoMapper

import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.order.DigitalProductCheckout
import com.ixbevex.coreentity.entity.payment.PaymentPart

import app.checkout.start.CheckoutOutcome

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import app.service3.TeldaNorInteractor

import notification.usertask.TaskNotificationAwaiter

class DigitalCheckoutViewModel(
    val coordinator: FeatureCoordinator<FeatureAction>,
    private val args: CheckoutScreens.CheckoutArgs,
    private val notificationInteractor: TaskNotificationAwaiter,
    private val teldaNorInteractor: TeldaNorInteractor,
    private val reducer: DigitalProductCheckoutViewModel,
    private val mapper: ContentStateMapper,
    private val closeEventFlow: Flow<Unit>,
    private val crashTracker: Logger,
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Reads the reducer's value on each access, so it reflects the latest setPaymentInfo and
     * setDigitalProductCheckout calls.
     */
    private val currentState: DigitalProductStartViewModelState
        get() = reducer.state.value
    val state: Flow<ContentState> = reducer.state.map { mapper.toContentState(it) }
    /**
     * Stops a repeated onStart from submitting the quote again or subscribing a second close
     * observer, which would send each close event twice.
     */
    private var isStarted = false

    /**
     * PaymentRequired still needs payment, so its payment request id is passed on in
     * OrderTaskPayment, while OrderFinished only needs order and task ids.
     */
    private fun forwardResult(orderState: OrderState) {
        coordinator.execute(
            when (orderState) {
                is OrderState.PaymentRequired ->
                    CheckoutOutcome.OrderTaskPayment(
                        orderState.orderId,
                        orderState.taskId,
                        orderState.paymentRequestId,
                    )

                is OrderState.OrderFinished ->
                    CheckoutOutcome.OrderTask(
                        orderState.orderId,
                        orderState.taskId,
                    )
            }
        )
    }

    fun onContinueClicked() {
        OrderAnalyticsEvents.trackDigitalChangePaymentTapped(AnalyticsManager)
        // Forwards whatever payment info the reducer holds at tap time.
        coordinator.execute(CheckoutOutcome.Success(currentState.paymentInfo))
    }

    fun observeCheckoutState() {
        // Collection runs in viewModelScope until the ViewModel is cleared, so this must be called
        // only once.
        closeEventFlow.onEach {
            // Takes the mapped state at the moment of closing to tell a close during loading from
            // a close after content appeared, and other states send no event.
            when (state.first()) {
                is ContentState.Empty -> {
                    OrderAnalyticsEvents.trackDigitalCheckoutLoadingClosed(AnalyticsManager)
                }
                is ContentState.Content -> {
                    OrderAnalyticsEvents.trackDigitalCheckoutClosed(AnalyticsManager)
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (isStarted) return
        isStarted = true
        crashTracker.warn(
            "Digital product checkout, merchantId = ${args.merchantId}, productId = ${args.productId}"
        )
        observeCheckoutState()
        submitPayment(args.productId, args.merchantId, args.paymentType)
    }

    fun submitPayment(productId: String, merchantId: String, paymentType: DigitalCheckoutPaymentType) {
        viewModelScope.launch {
            reducer.setLoading(true)
            OrderAnalyticsEvents.trackDigitalCheckoutLoadingShown(AnalyticsManager)

            // The quote is always requested in SAR, whatever the payment type.
            teldaNorInteractor.checkoutPayment(
                productId,
                merchantId,
                PaymentOptions(paymentType.paymentMethod, paymentType.isUseWalletPayment),
                Currency.SAR_CODE
            ).onSuccess {  checkout ->
                val order = DigitalCheckoutPayload(
                    productId = productId,
                    merchantId = merchantId,
                    total = checkout.receipt.orderTotal,
                    isUseWalletPayment = checkout.receipt.paymentParts.any { it is PaymentPart.Wallet },
                    paymentMethod = checkout.receipt.paymentParts
                        .firstOrNull { it !is PaymentPart.Wallet }
                        ?.toPaymentMethod(),
                )
                // The wallet flag is true if any receipt part is a wallet part, and the payment
                // method comes from the first non-wallet part, or is null when there are only
                // wallet parts.
                val selectedPayment = DigitalCheckoutSelectPaymentInfo(order, checkout.paymentContext)

                reducer.setPaymentInfo(selectedPayment)
                reducer.setDigitalProductCheckout(checkout)

                // Only non-wallet parts with a positive amount count, and a null amount is treated
                // as zero.
                val hasNonWallet = checkout.receipt.paymentParts.any {
                    it !is PaymentPart.Wallet && (it.amount ?: 0.toBigDecimal()) > 0.toBigDecimal()
                }
                val wallet = checkout.receipt.paymentParts
                    .filterIsInstance<PaymentPart.Wallet>()
                    .firstOrNull()
                val walletRemainder = wallet?.amount

                // Outstanding debt is included in the total when the receipt provides it.
                val total = checkout.receipt.totalIncludingDebt ?: checkout.receipt.orderTotal

                // Example: with a primary method set, a single wallet part of 50 and a total of
                // 80, the flag is true, but adding a card part of 30 makes it false. With a
                // primary method set and no parts at all, it is also true.
                val isNotEnough =
                    checkout.receipt.primaryPaymentMethod != null && !hasNonWallet && (checkout.receipt.paymentParts.isEmpty() || walletRemainder != null && total > walletRemainder)

                reducer.setNotEnoughMoney(isNotEnough)

                OrderAnalyticsEvents.trackDigitalCheckoutShown(AnalyticsManager, checkout)
            }.onFailure { error ->
                reducer.setLoading(false)
                // Only these two server error types have their own outcomes, and any other error
                // or type leads to a generic Failure.
                when(((error as? ServerError)?.type)) {
                    "digital.order.processing.impossible.now" -> {
                        coordinator.execute(CheckoutOutcome.ErrorResult(BalanceStatus.UNAVAILABLE))
                    }
                    "debt.payment.in.progress" -> {
                        coordinator.execute(CheckoutOutcome.ErrorResult(BalanceStatus.DEBT))
                    }
                    else -> {
                        coordinator.execute(CheckoutOutcome.Failure(ErrorKind.of(error)))
                    }
                }
            }
        }
    }

    fun resumePendingCheckout() {
        // Does nothing until a quote has succeeded and stored a checkout.
        currentState.digitalProductCheckout?.let {
            viewModelScope.launch {
                confirmCheckout(it)
            }
        }
    }

    suspend fun confirmCheckout(checkout: DigitalProductCheckout) {
        reducer.setLoading(true)
        OrderAnalyticsEvents.trackDigitalCheckoutBuyTapped(AnalyticsManager, checkout)
        teldaNorInteractor.createOrder(
            checkout.product.id,
            args.merchantId,
            checkout.receipt.paymentParts.map(PaymentPartDtoMapper::toDto)
        ).onSuccess {
            OrderAnalyticsEvents.trackTeldaNorPlaced(AnalyticsManager, checkout)
            // null when no order notification arrives within the timeout
            val orderState = withTimeoutOrNull(30_000) {
                notificationInteractor.awaitTeldaNorNotification(it.orderId)
            }

            // Loading is cleared only after the wait, so it stays visible while the notification
            // is pending.
            reducer.setLoading(false)

            when (orderState) {
                null -> {
                    // A timeout is not treated as a failure and leads to an Empty outcome.
                    OrderAnalyticsEvents.trackSelsaTecListOpened(AnalyticsManager)
                    coordinator.execute(CheckoutOutcome.Empty())
                }

                else -> forwardResult(orderState)
            }
        }.onFailure {
            reducer.setLoading(false)
            coordinator.execute(CheckoutOutcome.Failure(ErrorKind.of(it)))
        }
    }

    private companion object
}
