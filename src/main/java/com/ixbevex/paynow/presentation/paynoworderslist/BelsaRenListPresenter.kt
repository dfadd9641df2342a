package com.ixbevex.paynow.presentation.paynoworderslist

import analytics5.AnalyticsManager
import analyticsevents.trackPayNowPaymentMethodChanged
import analyticsevents.trackPayNowPaymentMethodsOpened
import analyticsevents.trackPayNowReceiptIconTappedWithSource
import analyticsevents.trackPayNowSelectPaymentMethodTapped
import analyticsevents.trackPayNowTappedWithStatus
import app.analytics6.PayNowScreen
import com.ixbevex.coreentity.entity.order.PayNowOrderData
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.payment5.CourierPaymentData
import app.payment5.StateHolder
import app.util3.OrderEligibility
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import logging.Logger
import moxy.InjectViewState
import navigation.PayNowNavigation
import app.notification.fake.FakeNotifications
import app.offline.OfflineSyncSession
import com.ixbevex.core.model.interactor.order.OrderInteractor
import paymentmapping.orderPaymentToMethod
import app.checkout.model2.PaymentMethod2
import app.checkout.model2.PaymentOptions
import paynowdomain.PayNowInteractor
import app.checkout6.PaymentInfo2
import app.order5.PayNowOrderInfo
import app.delivery.DeliveryView
import app.route.AppScreen
import com.ixbevex.coreui.ui.ErrorHandler
import java.util.Optional

/**
 * Moxy binds the view state through the generated provider; commands sent via viewState are
 * replayed to views attached later.
 */
@InjectViewState
class BelsaRenListPresenter(
    private val payNowInteractor: PayNowInteractor,
    private val orderInteractor: OrderInteractor,
    private val errorHandler: ErrorHandler,
    private val notificationManager: OfflineSyncSession,
    private val courierPaymentDataStore: StateHolder,
    private val selectedPaymentObservable: Observable<PaymentInfo2>,
    private val coordinator: FeatureCoordinator<PayNowNavigation.PayNowAction>,

    ) : RxMvpPresenter<DeliveryView>() {

    /**
     * Survives order list refreshes so the same order stays selected while it is still present.
     */
    private var selectedOrderId: String? = null
    var orders: List<PayNowOrderInfo> = emptyList()
        private set

    /**
     * Both streams start once per presenter, not per view attach, so reattaching a view does not
     * duplicate subscriptions.
     */
    override fun onFirstViewAttach() {
        subscribeToOrders()
        subscribeToSelectedPayment()
    }

    fun onAddPaymentClick() {
        navigateToAddPayment()
    }

    fun onPayClicked(orderId: String) {
        // Throws NoSuchElementException if the id is not in the current list.
        val order = orders.first { it.orderId == orderId }
        AnalyticsManager.trackPayNowPaymentMethodsOpened(
            paymentMethod = order.payment.method,
            paymentProvider = order.payment.provider
        )
        navigateToPaymentDetails(order)
    }

    private fun navigateToAddPayment() {
        coordinator.execute(PayNowNavigation.PayNowAction.AddPayment())
    }

    private fun navigateToPaymentDetails(order: PayNowOrderInfo) {
        coordinator.execute(PayNowNavigation.PayNowAction.PaymentDetails(order))
    }

    private fun subscribeToOrders() {
        val disposable = payNowInteractor.observeOrders().subscribe(
            { result -> showOrders(result.orderList()) },
            Logger::error
        )
        addDisposable(disposable)
    }

    private fun subscribeToSelectedPayment() {
        // Payments for orders no longer in the list are dropped silently.
        val paymentDisposable = selectedPaymentObservable.subscribe({ selectedPayment ->
            orders.find { it.orderId == selectedPayment.orderId() }?.let { order ->
                startPayment(
                    payNowOrder = order,
                    paymentMethod = selectedPayment.paymentMethod(),
                    useWallet = selectedPayment.useWalletBalance()
                )
            }
        }, Logger::error)
        addDisposable(paymentDisposable)
    }

    private fun loadOrderStatus(payNowOrder: PayNowOrderInfo) {
        val disposable = orderInteractor.fetchStatus(payNowOrder.orderId)
            .map { Optional.of(it) }
            .onErrorReturnItem(Optional.empty())
            .subscribe({ status ->
                AnalyticsManager.trackPayNowTappedWithStatus(
                    orderReceipt = payNowOrder.orderData,
                    orderStatus = status.orElse(null),
                    screen = AppScreen.LIST_OF_PAY_NOW_ORDERS,
                )
            }, {})

        addDisposable(disposable)
    }

    fun startPayment(
        payNowOrder: PayNowOrderInfo,
        paymentMethod: PaymentMethod2?,
        useWallet: Boolean
    ) {
        // Every path through the chain below reaches hideLoading, on success or on error.
        viewState.showLoading()
        // Deferred so the fetch is built only on subscribe; a null method refetches the order
        // without changing its payment options.
        val disposable = Single.defer {
            if (paymentMethod == null) orderInteractor.fetchOrder(payNowOrder.orderId)
            else orderInteractor.fetchOrderWithPaymentOptions(
                orderId = payNowOrder.orderId,
                paymentOptions = PaymentOptions(paymentMethod, useWallet)
            )
        }
            .doOnSuccess { order ->
                AnalyticsManager.trackPayNowPaymentMethodChanged(
                    oldPaymentMethod = payNowOrder.payment.method,
                    oldPaymentProvider = payNowOrder.payment.provider,
                    newPaymentMethod = order.payment.method,
                    newPaymentProvider = order.payment.provider,
                    orderType = order.orderKind,
                    orderStatus = order.status
                )

                // Stores the payment method from the refetched order before pay() runs.
                payNowInteractor.updatePaymentMethod(payNowOrder.orderId,order.payment.orderPaymentToMethod())
            }
            .flatMapCompletable {
                payNowInteractor.pay()
            }
            .subscribe({
                viewState.hideLoading()
            }, {
                viewState.hideLoading()
                errorHandler.handle(it)
            })

        addDisposable(disposable)
    }

    fun showOrders(orders: List<PayNowOrderInfo>) {
        // Keeps the previous selection if present, else falls back to the first order; an empty
        // list leaves no selection.
        val selectedOrder = orders.find { it.orderId == selectedOrderId } ?: orders.firstOrNull()
        selectedOrderId = selectedOrder?.orderId
        // Copied so later changes to the caller's list do not alter the stored orders.
        this.orders = ArrayList(orders)
        viewState.showData(this.orders, selectedOrder)
    }

    fun setSelectedOrderId(orderId: String) {
        this.selectedOrderId = orderId
        showOrders(orders)
    }

    fun onProceedClicked() {
        // Throws if nothing is selected or the selected order left the list.
        val order = orders.first { it.orderId == selectedOrderId }
        // Cash, Apple Pay and eligible orders go to payment details; any other order only gets
        // status analytics and a local notification.
        if (order.isCashPayment ||
            order.isApplePayPayment ||
            OrderEligibility.isEligible(order)
        ) {
            AnalyticsManager.trackPayNowSelectPaymentMethodTapped(
                orderReceipt = order.orderData,
                paymentMethod = order.payment.method,
                paymentProvider = order.payment.provider
            )
            navigateToPaymentDetails(order)
        } else {
            loadOrderStatus(order)
            notificationManager.enqueue(
                FakeNotifications.createOrderNotification(order.orderId)
            )
        }
    }

    fun onCourierOrderSelected(orderId: String) {
        val order = orders.first { it.orderId == orderId }
        val costProvider = order.costs
        val charges = order.payment.charges
        val useWalletBalance = order.payment.charges.useWalletBalance == true
        // Assumes a courier order with a receipt image; another order kind throws
        // ClassCastException and a null image throws NullPointerException.
        val receiptImageUrl = (order.orderData as PayNowOrderData.Courier).receiptImage!!
        // The dialog shown next reads its data from this store, so it must be set first.
        courierPaymentDataStore.setTarget(
            CourierPaymentData(
                costProvider, charges,
                useWalletBalance, receiptImageUrl
            )
        )
        AnalyticsManager.trackPayNowReceiptIconTappedWithSource(PayNowScreen.LIST_OF_PAY_NOW_ORDERS)
        viewState.showCourierReceiptDialog()
    }
}
