/*
 * Mirrors the Pay Now state published by PayNowManager into the view, and turns the user's taps
 * into order or subscription payment calls, analytics events and coordinator actions.
 * onFirstViewAttach renders the current state, then subscribes to state updates and to payment
 * selections. Each incoming state overwrites the state field, and every click handler reads that
 * field to pick its branch. Selections made after a SelectPaymentMethod action arrive through
 * selectedPaymentObservable and are applied only when their payload matches the order or
 * subscription that is shown. Payment calls are wrapped in ShowLoading and HideLoading coordinator
 * actions, and every Rx subscription is handed to addDisposable.
 */
package com.ixbevex.paynow.presentation.paynowwidget

import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.paynow.model.interactor.PayNowInteractor
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.entity.paynow.ReceiptSource
import com.ixbevex.analytics.events.trackPayNowButtonSelectPaymentMethodEvent
import com.ixbevex.analytics.events.trackPayNowPaymentMethodChangedEvent
import com.ixbevex.analytics.events.trackPayNowSubscriptionTappedOnCloseEvent
import com.ixbevex.analytics.events.trackPayNowTappedListOfBelsaRenEvent
import com.ixbevex.analytics.events.trackPayNowTappedOnReceiptIconEvent
import com.ixbevex.analytics.events.trackPayNowTappedPayNowEvent
import com.ixbevex.analytics.events.trackPayNowTappedPaymentMethodsEvent
import com.ixbevex.analytics.events.trackSubscriptionPayNowTappedPayNowEvent
import com.ixbevex.analytics.events.trackSubscriptionPayNowTappedPaymentMethodsEvent
import com.ixbevex.analytics.events.trackSubscriptionPayNowTappedSelectPaymentMethodEvent
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.utils.extensions.getMobilePaymentKind
import com.ixbevex.core.utils.extensions.getPaymentKind
import com.ixbevex.core.utils.extensions.toPaymentMethod
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.order.PayNowPaymentStatus
import com.ixbevex.coreentity.entity.payment.CheckoutType
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderCheckoutInfo
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paynow.entity.PayNowState
import com.ixbevex.paynow.entity.SelectedPayment
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.paynow.utils.createPaymentRequiredNotification
import com.ixbevex.paynow.utils.isEmptyCardPayment
import io.reactivex.Observable
import io.reactivex.Single
import analytics7.AppFlow
import moxy.InjectViewState
import timber.log.Timber
import java.util.Optional

/**
 * Moxy supplies the viewState that renderState writes to. The constructor takes the selection
 * stream and the coordinator, so the presenter both starts the payment method selection and
 * receives its result.
 */
@InjectViewState
class PayNowWidgetPresenter(
    private val orderInteractor: OrderInteractor,
    private val notificationManager: NotificationManager,
    private val errorHandler: ErrorHandler,
    private val payNowInteractor: PayNowInteractor,
    private val payNowManager: PayNowManager,
    private val selectedPaymentObservable: Observable<SelectedPayment>,
    private val coordinator: FeatureCoordinator<PayNowWidgetFeature.Action>,
) : RxMvpPresenter<PayNowWidgetView>() {

    /**
     * Starts as Hidden, so the first render in onFirstViewAttach shows Hidden until
     * payNowStateObservable emits. In this class only observeState assigns it.
     */
    var state: PayNowState = PayNowState.Hidden

    /**
     * Fetches the order status and tracks the Pay Now tap with it
     * @param payNowOrder Order to pay
     */
    private fun checkOrderStatus(payNowOrder: PayNowOrderInfo){
        // A failed status fetch becomes an empty Optional, so the tap is still tracked with a null
        // status. This is also why the error callback can be empty.
        orderInteractor.getOrderStatus(payNowOrder.orderId)
            .map { Optional.of(it) }
            .onErrorReturnItem(Optional.empty())
            .subscribe({
                Analytics.trackPayNowTappedPayNowEvent(
                    payNowOrder.orderData,
                    it.orElse(null),
                    payNowManager.payNowScreen,
                )
            }, {})
            .let(::addDisposable)
    }

    /**
     * Confirms the current payment method of an order whose payment failed
     * @param payNowOrder Order to be paid
     */
    private fun confirmAndPay(payNowOrder: PayNowOrderInfo){
        // Sends the order's current payment method back as the chosen one, keeping its wallet
        // flag, so the backend retries the payment with the same settings.
        orderInteractor.changePayment(
            payNowOrder.orderId,
            PaymentOptions(
                paymentMethod = payNowOrder.payment.toPaymentMethod(),
                isUseWalletBalance = payNowOrder.isUseWalletBalance
            )
        ).flatMap {
            // True means the payment now needs 3DS, and the subscriber then posts a
            // payment-required notification. Otherwise the BelsaRen data is refreshed, and false
            // produces no notification.
            if(it.paymentInfo.isPayNowWith3DS())
                Single.just(true)
            else
                payNowInteractor.refreshBelsaRen().andThen(Single.just(false))
        }
            .doOnSubscribe { openPaymentStatus() }
            .doFinally { openPaymentResult() }
            .subscribe({
                if (it)
                    notificationManager.notify(
                        createPaymentRequiredNotification(payNowOrder.orderId)
                    )
            }, {
                errorHandler.handle(it)
            })
            .let(::addDisposable)
    }

    /**
     * Shows the loading indicator through the coordinator. Each caller pairs it with
     * openPaymentResult.
     */
    private fun openPaymentStatus() {
        coordinator.execute(PayNowWidgetFeature.Action.ShowLoading())
    }

    /**
     * Returns the coordinator to the idle state
     */
    private fun openPaymentResult() {
        coordinator.execute(PayNowWidgetFeature.Action.HideLoading())
    }

    /**
     * Handles newly arrived State
     */
    fun observeState() {
        // An error ends this subscription after being logged at debug level, so later states would
        // no longer reach the presenter.
        payNowManager.payNowStateObservable
            .subscribe({
                state = it
                renderState()
            }, {
                Timber.d(it)
            })
            .let(::addDisposable)
    }

    /**
     * Handles newly selected payment
     */
    fun observeSelectedPayment() {
        selectedPaymentObservable
            .subscribe({
                // The state is captured once per emission, so a selection is checked against the
                // state that is current when it arrives.
                when (val s = state) {
                    is PayNowState.Shown.SingleOrder -> {
                        // A selection whose payload is 42 is applied only while the shown order's
                        // id is 42. Any other selection is dropped silently.
                        if (s.orderInfo.orderId == it.payload) {
                            // A null paymentMethod makes payOrder reload the order instead of
                            // changing its payment.
                            payOrder(
                                s.orderInfo,
                                it.paymentMethod,
                                it.isUseWallet
                            )
                        }
                    }
                    is PayNowState.Shown.Subscription -> {
                        // A subscription payment is changed only to a chosen method.
                        if (s.subscriptionId == it.payload && it.paymentMethod != null) {
                            // The success callback is empty. A failure is both logged and passed
                            // to the error handler, and loading is hidden either way.
                            payNowManager.updateSubscriptionPayment(
                                it.payload,
                                it.paymentMethod,
                                it.isUseWallet,
                            )
                                .doOnSubscribe { coordinator.execute(PayNowWidgetFeature.Action.ShowLoading()) }
                                .doFinally { coordinator.execute(PayNowWidgetFeature.Action.HideLoading()) }
                                .subscribe({
                                }, {
                                    Timber.e(it)
                                    errorHandler.handle(it)
                                })
                                .let(::addDisposable)
                        }
                    }
                    else -> Timber.e("$s is not expected here.")
                }
            }, {
                Timber.d(it)
            })
            .let(::addDisposable)
    }

    /**
     * Pushes the whole current state to the view, so it can be called again at any time to redraw.
     */
    fun renderState() {
        viewState.showState(state)
    }

    /**
     * The view is rendered before the subscriptions start, so it shows the current state even
     * before the first emission.
     */
    override fun onFirstViewAttach() {
        renderState()
        observeState()
        observeSelectedPayment()
    }

    /**
     * Pays an order. Updates the order payment method if a new one was given, otherwise reloads the order
     * @param payNowOrder Order to be paid
     * @param paymentMethod New payment method
     * @param useWalletBalance Wallet usage status
     */
    fun payOrder(payNowOrder: PayNowOrderInfo, paymentMethod: PaymentMethod?, useWalletBalance: Boolean){
        // Called before the Single is built, so loading appears at once. Both the success and the
        // error callbacks below hide it again.
        openPaymentStatus()

        // defer postpones both the choice between reloading and changing the payment and the
        // request itself until subscription.
        Single.defer{
            if (paymentMethod == null) {
                orderInteractor.getOrder(payNowOrder.orderId)
            } else {
                orderInteractor.changePayment(
                    payNowOrder.orderId,
                    PaymentOptions(
                        paymentMethod = paymentMethod,
                        isUseWalletBalance = useWalletBalance,
                    )
                )
            }
        }
            .doOnSuccess { order ->
                val oldMethod = payNowOrder.payment.toPaymentMethod()
                // The old method comes from the presenter's snapshot of the order and the new one
                // from the order the server returned, so the event records the change as actually
                // applied.
                val newMethod = order.payment.toPaymentMethod()
                Analytics.trackPayNowPaymentMethodChangedEvent(
                    oldPaymentKind = oldMethod.getPaymentKind(),
                    oldMobilePaymentKind = oldMethod.getMobilePaymentKind(),
                    isOldCardEmpty = payNowOrder.payment.isCardUsable,
                    newPaymentKind = newMethod.getPaymentKind(),
                    newMobilePaymentKind = newMethod.getMobilePaymentKind(),
                    isNewCardEmpty = order.payment.isCardUsable,
                    orderKind = order.kind,
                    orderStatus = order.status,
                )
                // Stores the new method on the local Pay Now record before the BelsaRen refresh
                // below starts.
                payNowInteractor.updatePaymentForPayNowOrder(payNowOrder.orderId, newMethod)
            }
            .flatMapCompletable {
                // Completes only after the refresh. Its failure reaches the error callback like a
                // failed order call.
                payNowInteractor.refreshBelsaRen()
            }
            .subscribe({
                openPaymentResult()
            }, {
                openPaymentResult()
                errorHandler.handle(it)
            })
            .let(::addDisposable)
    }

    /**
     * Requests payment for the current order or subscription state
     */
    private fun processStateAction(){
        // Routes both the single order and the subscription states into the same
        // SelectPaymentMethod action. The id passed here is the value observeSelectedPayment later
        // compares against the payload. Other states are only logged.
        when(val s = state){
            is PayNowState.Shown.SingleOrder -> {
                // The order's existing payment is offered as the earlier selection in the payment
                // request.
                val method = s.orderInfo.payment.toPaymentMethod()
                coordinator.execute(
                    PayNowWidgetFeature.Action.SelectPaymentMethod(
                        id = s.orderInfo.orderId,
                        paymentParams = PaymentWithTopUpOrderParams.Order(
                            orderId = s.orderInfo.orderId
                        ),
                        isWalletSelected = s.orderInfo.isUseWalletBalance,
                        reservedBalance = s.orderInfo.reservedBalance,
                        earlierSelectedPayment = method,
                        appFlow = AppFlow.PAY_NOW
                    )
                )
            }
            is PayNowState.Shown.Subscription -> {
                // A subscription is paid as a WALLET_SUBSCRIPTION checkout for amountToPay. No
                // reserved balance is passed, and the earlier method may be null.
                coordinator.execute(
                    PayNowWidgetFeature.Action.SelectPaymentMethod(
                        id = s.subscriptionId,
                        paymentParams = PaymentWithTopUpOrderParams.Checkout(
                            PaymentWithTopUpOrderCheckoutInfo(
                                checkoutType = CheckoutType.WALLET_SUBSCRIPTION,
                                totalPayment = s.amountToPay,
                            )
                        ),
                        isWalletSelected = s.isActualUseWallet,
                        reservedBalance = null,
                        earlierSelectedPayment = s.actualPaymentMethod,
                        appFlow = AppFlow.SUBSCRIPTION_MANUAL_RENEW,
                    ))
            }
            else -> Timber.e("$s is not expected here.")
        }
    }

    /**
     * Makes payment of manual renew subscription
     */
    fun payManualRenewal() {
        ((state as? PayNowState.Shown.Subscription) ?: return).let {
            // Returns early through the elvis operator unless a subscription is shown. In that
            // case it tracks the event and accepts the subscription's task, with loading shown
            // while the call runs.
            Analytics.trackPayNowSubscriptionTappedOnCloseEvent()
            payNowManager.acceptUserTask(it.taskId)
                .doOnSubscribe { openPaymentStatus() }
                .doFinally { openPaymentResult() }
                .subscribe({
                }, {
                    errorHandler.handle(it)
                })
                .let(::addDisposable)
        }
    }

    /**
     * Handles Pay Now button actions
     */
    fun onPayClicked(){
        // Chooses what the Pay Now button does from the current state and, for a single order,
        // from its payment status and kind.
        when(val s = state){
            is PayNowState.Shown.SingleOrder -> {
                val payNowOrder = s.orderInfo
                when {
                    // A failed payment with a usable card is retried with the same method. A
                    // FAILED order with an empty card skips this branch and matches the next one.
                    payNowOrder.paymentStatus == PayNowPaymentStatus.FAILED && !payNowOrder.isEmptyCardPayment() ->
                        confirmAndPay(payNowOrder)
                    // Cash, Apple Pay or an empty card first requires picking a method, so the
                    // picker is opened.
                    payNowOrder.isCashPayment || payNowOrder.isApplePayPayment ||
                            payNowOrder.isEmptyCardPayment() ->
                    {
                        val method = payNowOrder.payment.toPaymentMethod()
                        Analytics.trackPayNowButtonSelectPaymentMethodEvent(
                            orderData = payNowOrder.orderData,
                            paymentKind = method.getPaymentKind(),
                            mobilePaymentKind = method.getMobilePaymentKind(),
                            isCardEmpty = payNowOrder.payment.isCardUsable
                        )
                        processStateAction()
                    }
                    else -> {
                        // The status lookup runs asynchronously, and the notification below is
                        // posted without waiting for it.
                        checkOrderStatus(payNowOrder)
                        notificationManager.notify(
                            createPaymentRequiredNotification(payNowOrder.orderId)
                        )
                    }
                }
            }
            is PayNowState.Shown.MultipleOrders -> {
                // With several orders the button leads to the orders list.
                Analytics.trackPayNowTappedListOfBelsaRenEvent(payNowManager.payNowScreen)
                // With several orders there is no single order to pay, so the coordinator is asked
                // to let the user select one.
                coordinator.execute(PayNowWidgetFeature.Action.SelectOrder())
            }
            is PayNowState.Shown.Subscription -> {
                val nextPaymentInfo = s.actualPaymentMethod
                // A subscription without a chosen method opens the picker first. One that has a
                // method goes straight to checkout with that method and the wallet flag.
                if(nextPaymentInfo == null){
                    Analytics.trackSubscriptionPayNowTappedSelectPaymentMethodEvent()
                    processStateAction()
                }
                else{
                    Analytics.trackSubscriptionPayNowTappedPayNowEvent()
                    coordinator.execute(PayNowWidgetFeature.Action.OpenSubscriptionCheckout(
                        subscriptionId = s.subscriptionId,
                        paymentMethod = nextPaymentInfo,
                        isUseWallet = s.isActualUseWallet,
                    ))
                }
            }
            else -> Timber.e("$s is not expected here.")
        }
    }

    /**
     * Handles payment prompt card actions
     */
    fun onPromptPay(){
        // Only a single order has a receipt to show. Other states are ignored without logging,
        // unlike the other handlers.
        when(val s = state){
            is PayNowState.Shown.SingleOrder -> {
                Analytics.trackPayNowTappedOnReceiptIconEvent(ReceiptSource.PAY_NOW_PROMPT)
                coordinator.execute(PayNowWidgetFeature.Action.ShowCourierOrderReceipt(s.orderInfo))
            }
            else -> {}
        }
    }

    /**
     * Handles payment retry actions
     */
    fun onPaymentRetry(){
        // Both branches track a tap and then open the same picker through processStateAction.
        when(val s = state){
            is PayNowState.Shown.SingleOrder -> {
                val pi = s.orderInfo.payment
                val method = pi.toPaymentMethod()
                Analytics.trackPayNowTappedPaymentMethodsEvent(
                    method.getPaymentKind(),
                    method.getMobilePaymentKind(),
                    pi.isCardUsable,
                )
                processStateAction()
            }
            is PayNowState.Shown.Subscription -> {
                Analytics.trackSubscriptionPayNowTappedPaymentMethodsEvent()
                processStateAction()
            }
            else -> Timber.e("$s is not expected here.")
        }
    }
}
