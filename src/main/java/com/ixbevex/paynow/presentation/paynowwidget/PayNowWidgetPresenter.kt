package com.ixbevex.paynow.presentation.paynowwidget

import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.paynow.model.interactor.PayNowInteractor
import paynowanalytics.trackManualRenewChangePaymentButtonTapped
import paynowanalytics.trackManualRenewCloseTapped
import paynowanalytics.trackManualRenewPayNowButtonTapped
import paynowanalytics.trackManualRenewSelectPaymentMethodTapped
import paynowanalytics.trackBelsaRenListTapped
import paynowanalytics.trackPayNowPaymentMethodChanged
import paynowanalytics.trackPayNowPaymentMethodsOpened
import paynowanalytics.trackPayNowReceiptIconTappedWithSource
import paynowanalytics.trackPayNowSelectPaymentMethodTapped
import paynowanalytics.trackPayNowTappedWithStatus
import app.checkout.model2.OrderType
import app.checkout.model2.PaymentMethod2
import app.checkout.model2.PaymentOptions
import app.checkout.model3.OrderParams
import app.checkout.model3.PaymentWithTopUpOrderCheckoutInfo
import paymentmapping.orderPaymentToMethod
import app.analytics6.PayNowScreen
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.offline.OfflineSyncSession
import ordernotifications.createOrderNotification
import com.ixbevex.coreentity.entity.order.PayNowPaymentStatus
import app.order5.PayNowOrderInfo
import com.ixbevex.coreui.ui.ErrorHandler
import paynoworderchecks.needsPaymentMethodSelection
import app.widgets.PurchaseState
import analytics5.AnalyticsManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import com.ixbevex.coreui.presentation.RxMvpPresenter
import di.provider.LoggerBackend
import analytics7.AppFlow
import logging.Logger
import moxy.InjectViewState
import app.payment5.PaymentStep
import state.StateView
import app.checkout6.PaymentInfo2
import java.util.Optional

@InjectViewState
class PayNowWidgetPresenter(
    private val orderInteractor: OrderInteractor,
    private val notificationManager: OfflineSyncSession,
    private val errorHandler: ErrorHandler,
    private val payNowInteractor: PayNowInteractor,
    private val payNowManager: LoggerBackend,
    private val selectedPaymentObservable: Observable<PaymentInfo2>,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<StateView>() {

    var state: PaymentStep = PaymentStep.NoneStep

    /**
     * Fetches the order status and tracks the Pay Now tap with it
     * @param payNowOrder Order to pay
     */
    private fun checkOrderStatus(payNowOrder: PayNowOrderInfo){
        // A failed status lookup becomes an empty Optional, so the tap is still tracked, with a
        // null status, rather than being dropped.
        orderInteractor.getOrderStatus(payNowOrder.orderId)
            .map { Optional.of(it) }
            .onErrorReturnItem(Optional.empty())
            .subscribe({
                AnalyticsManager.trackPayNowTappedWithStatus(
                    payNowOrder.orderData,
                    it.orElse(null),
                    payNowManager.trackingInfo(),
                )
            }, {})
            .let(::addDisposable)
    }

    /**
     * Confirms the current payment method of an order whose payment failed
     * @param payNowOrder Order to be paid
     */
    private fun confirmAndPay(payNowOrder: PayNowOrderInfo){
        orderInteractor.updatePayment(
            payNowOrder.orderId,
            PaymentOptions(
                paymentMethod = orderPaymentToMethod(payNowOrder.payment),
                payByWallet = payNowOrder.payment.charges.useWallet ?: false
            )
        ).flatMap {
            if(it.paymentInfo.is3dsRequired)
                Single.just(true)
            else
                payNowInteractor.refreshBelsaRen().andThen(Single.just(false))
        }
            .doOnSubscribe { openPaymentStatus() }
            .doFinally { openPaymentResult() }
            .subscribe({
                if (it)
                    notificationManager.enqueue(
                        createOrderNotification(payNowOrder.orderId)
                    )
            }, {
                errorHandler.handle(it)
            })
            .let(::addDisposable)
    }

    private fun openPaymentStatus() {
        coordinator.execute(PurchaseState.Finished())
    }

    /**
     * Returns the coordinator to the idle state
     */
    private fun openPaymentResult() {
        coordinator.execute(PurchaseState.Idle())
    }

    /**
     * Handles newly arrived State
     */
    fun observeState() {
        payNowManager.stateUpdates()
            .subscribe({
                // The state is stored before rendering so later button handlers act on the step
                // that was last shown.
                state = it
                renderState()
            }, {
                Logger.d(it)
            })
            .let(::addDisposable)
    }

    /**
     * Handles newly selected payment
     */
    fun observeSelectedPayment() {
        selectedPaymentObservable
            .subscribe({
                when (val s = state) {
                    is PaymentStep.ActiveStep.OrderStep -> {
                        // Selections for another order or subscription are ignored; only the one
                        // in the current step is paid.
                        if (s.orderInfo.orderId == it.targetId) {
                            payOrder(
                                s.orderInfo,
                                it.paymentMethod,
                                s.orderInfo.isConfirmed || it.useWallet
                            )
                        }
                    }
                    is PaymentStep.ActiveStep.SubscriptionStep -> {
                        if (s.subscriptionId == it.targetId) {
                            payNowManager.changeSubscriptionPayment(
                                it.targetId as String,
                                it.paymentMethod,
                                it.useWallet,
                            )
                                .doOnSubscribe { coordinator.execute(PurchaseState.Finished()) }
                                .doOnComplete { coordinator.execute(PurchaseState.Idle()) }
                                .subscribe({
                                }, {
                                    Logger.e(it)
                                })
                                .let(::addDisposable)
                        }
                    }
                    else -> Logger.e("$s is not expected here.")
                }
            }, {
                Logger.d(it)
            })
            .let(::addDisposable)
    }

    fun renderState() {
        viewState.showState(state)
    }

    /**
     * The current state is rendered first, then updates are observed; selection handling relies on
     * state being current when a payment arrives.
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
    fun payOrder(payNowOrder: PayNowOrderInfo, paymentMethod: PaymentMethod2?, useWalletBalance: Boolean){
        openPaymentStatus()

        // defer builds the source at subscription time, so the payment update or reload is not
        // started before subscribe and runs once per subscription.
        Single.defer{
            // A null method means nothing was changed: the order is reloaded as is instead of
            // updating its payment.
            if (paymentMethod == null) {
                orderInteractor.getOrder(payNowOrder.orderId)
            } else {
                orderInteractor.updatePayment(
                    payNowOrder.orderId,
                    PaymentOptions(
                        paymentMethod = paymentMethod,
                        payByWallet = useWalletBalance,
                    )
                )
            }
        }
            .doOnSuccess { order ->
                AnalyticsManager.trackPayNowPaymentMethodChanged(
                    defaultPayment = payNowOrder.payment.paymentKind,
                    defaultCard = payNowOrder.payment.isCardUsable,
                    newPayment = order.payment.paymentKind,
                    newCard = order.payment.isCardUsable,
                    orderKind = order.orderKind,
                    status = order.status,
                )
                // The method is taken from the order the server returned, not from the argument,
                // so a null argument still saves the order's current method.
                payNowInteractor.savePaymentMethod(payNowOrder.orderId, orderPaymentToMethod(order.payment))
            }
            .flatMapCompletable {
                payNowInteractor.refreshBelsaRen()
            }
            .subscribe({
                openPaymentResult()
            }, {
                // The coordinator is returned to idle on failure as well, since openPaymentStatus
                // was already shown before the request.
                openPaymentResult()
                errorHandler.handle(it)
            })
            .let(::addDisposable)
    }

    /**
     * Requests payment for the current order or subscription state
     */
    private fun processStateAction(){
        when(val s = state){
            is PaymentStep.ActiveStep.OrderStep -> {
                // The order's existing payment is offered as the second option in the payment
                // request.
                val method = orderPaymentToMethod(s.orderInfo.payment)
                coordinator.execute(
                    PurchaseState.PaymentRequest2(
                        id = s.orderInfo.orderId,
                        orderParams = OrderParams.OrderIdParams(
                            orderId = s.orderInfo.orderId
                        ),
                        isRetryAvailable = method is PaymentMethod2.Wallet,
                        amountToPay = s.orderInfo.amount,
                        secondOption = method,
                        flowType = AppFlow.PAY_NOW
                    )
                )
            }
            is PaymentStep.ActiveStep.SubscriptionStep -> {
                coordinator.execute(
                    PurchaseState.PaymentRequest2(
                        id = s.subscriptionId,
                        orderParams = OrderParams.CheckoutOrderParams(
                            PaymentWithTopUpOrderCheckoutInfo(
                                orderType = OrderType.WALLET_SUBSCRIPTION,
                                totalPayment = s.amountToPay,
                            )
                        ),
                        isRetryAvailable = s.isAutoRenew,
                        amountToPay = null,
                        secondOption = s.secondPayment,
                        flowType = AppFlow.SUBSCRIPTION_MANUAL_RENEW,
                    ))
            }
            else -> Logger.e("$s is not expected here.")
        }
    }

    /**
     * Makes payment of manual renew subscription
     */
    fun payManualRenewal() {
        ((state as? PaymentStep.ActiveStep.SubscriptionStep) ?: return).let {
            AnalyticsManager.trackManualRenewCloseTapped()
            payNowManager.renewSubscription(it.taskId)
                .doOnSubscribe { openPaymentStatus() }
                .doOnComplete { openPaymentResult() }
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
        when(val s = state){
            is PaymentStep.ActiveStep.OrderStep -> {
                val payNowOrder = s.orderInfo
                when {
                    // A failed payment that keeps a usable method is retried with that same
                    // method; otherwise the branches below ask the user to pick one.
                    payNowOrder.paymentStatus == PayNowPaymentStatus.FAILED && !payNowOrder.needsPaymentMethodSelection() ->
                        confirmAndPay(payNowOrder)
                    // Cash, Apple Pay and orders needing a new method cannot be paid from the
                    // widget directly, so a payment request is opened instead.
                    payNowOrder.isCashPayment || payNowOrder.isApplePayPayment ||
                            payNowOrder.needsPaymentMethodSelection() ->
                    {
                        AnalyticsManager.trackPayNowSelectPaymentMethodTapped(
                            orderData = payNowOrder.orderData,
                            paymentKind = payNowOrder.payment.paymentKind,
                            cardUsed = payNowOrder.payment.isCardUsable
                        )
                        processStateAction()
                    }
                    else -> {
                        // Any other order is paid through the order notification; the status
                        // lookup only feeds analytics and does not block it.
                        checkOrderStatus(payNowOrder)
                        notificationManager.enqueue(
                            createOrderNotification(payNowOrder.orderId)
                        )
                    }
                }
            }
            is PaymentStep.ActiveStep.RetryStep -> {
                // In a retry step the button leads to the orders list, closing the widget.
                AnalyticsManager.trackBelsaRenListTapped(payNowManager.trackingInfo())
                coordinator.execute(PurchaseState.Dismissed())
            }
            is PaymentStep.ActiveStep.SubscriptionStep -> {
                val nextPaymentInfo = s.secondPayment
                // Without a stored next payment the user must choose a method first; with one, the
                // purchase starts directly.
                if(nextPaymentInfo == null){
                    AnalyticsManager.trackManualRenewSelectPaymentMethodTapped()
                    processStateAction()
                }
                else{
                    AnalyticsManager.trackManualRenewPayNowButtonTapped()
                    coordinator.execute(PurchaseState.SubscriptionPurchase(
                        subId = s.subscriptionId,
                        bundleId = s.bundleId,
                        payment = nextPaymentInfo,
                        autoRenew = s.isAutoRenew,
                    ))
                }
            }
            else -> Logger.e("$s is not expected here.")
        }
    }

    /**
     * Handles payment prompt card actions
     */
    fun onPromptPay(){
        when(val s = state){
            is PaymentStep.ActiveStep.OrderStep -> {
                AnalyticsManager.trackPayNowReceiptIconTappedWithSource(PayNowScreen.PAY_NOW_PROMPT)
                coordinator.execute(PurchaseState.PayNowOrder(s.orderInfo))
            }
            else -> {}
        }
    }

    /**
     * Handles payment retry actions
     */
    fun onPaymentRetry(){
        when(val s = state){
            is PaymentStep.ActiveStep.OrderStep -> {
                val pi = s.orderInfo.payment
                AnalyticsManager.trackPayNowPaymentMethodsOpened(
                    pi.paymentKind,
                    pi.isCardUsable,
                )
                processStateAction()
            }
            is PaymentStep.ActiveStep.SubscriptionStep -> {
                AnalyticsManager.trackManualRenewChangePaymentButtonTapped()
                processStateAction()
            }
            else -> Logger.e("$s is not expected here.")
        }
    }
}
