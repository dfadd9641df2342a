/*
 * Shows a list of pay-now orders and drives payment for the selected one. On first attach it
 * subscribes to the order stream from PayNowInteractor and to an outside stream of selected
 * payments keyed by order id. Each emitted list is cached in orders, and selectedOrderId is kept
 * pointing at an order that is still in the list. User taps go one of three ways: to payment
 * details through the coordinator, to a courier receipt dialog, or to starting payment. Starting
 * payment changes or refetches the order, records analytics, stores the new method and refreshes
 * the list. Every subscription is registered with addDisposable.
 */
package com.ixbevex.paynow.presentation.paynoworderslist

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.entity.paynow.ReceiptSource
import com.ixbevex.analytics.events.trackPayNowButtonSelectPaymentMethodEvent
import com.ixbevex.analytics.events.trackPayNowPaymentMethodChangedEvent
import com.ixbevex.analytics.events.trackPayNowTappedOnReceiptIconEvent
import com.ixbevex.analytics.events.trackPayNowTappedPayNowEvent
import com.ixbevex.analytics.events.trackPayNowTappedPaymentMethodsEvent
import com.ixbevex.coreentity.entity.order.PayNowOrderData
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paynow.entity.CourierPaymentData
import com.ixbevex.paynow.entity.CourierPaymentDataStore
import com.ixbevex.paynow.utils.isEmptyCardPayment
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import moxy.InjectViewState
import com.ixbevex.paynow.ui.paynoworderslist.BelsaRenListFeature
import com.ixbevex.paynow.utils.createPaymentRequiredNotification
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.utils.extensions.getMobilePaymentKind
import com.ixbevex.core.utils.extensions.getPaymentKind
import com.ixbevex.core.utils.extensions.toPaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.paynow.model.interactor.PayNowInteractor
import com.ixbevex.paynow.entity.SelectedPayment
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import app.route.AppScreen
import com.ixbevex.coreui.ui.ErrorHandler
import java.util.Optional

@InjectViewState
class BelsaRenListPresenter(
    private val payNowInteractor: PayNowInteractor,
    private val orderInteractor: OrderInteractor,
    private val errorHandler: ErrorHandler,
    private val notificationManager: NotificationManager,
    private val courierPaymentDataStore: CourierPaymentDataStore,
    private val selectedPaymentObservable: Observable<SelectedPayment>,
    private val coordinator: FeatureCoordinator<BelsaRenListFeature.Action>,

    ) : RxMvpPresenter<BelsaRenListView>() {

    /**
     * Id of the highlighted order. It stays null until a non-empty list arrives and falls back to
     * the first order when the list no longer contains it.
     */
    private var selectedOrderId: String? = null
    /**
     * Last list passed to showOrders. It is empty until the first emission, so any lookup by id
     * before then finds nothing.
     */
    var orders: List<PayNowOrderInfo> = emptyList()
        private set

    /**
     * Moxy calls this once for the presenter, so both subscriptions last for the presenter's life
     * rather than for each view attach.
     */
    override fun onFirstViewAttach() {
        subscribeToOrders()
        subscribeToSelectedPayment()
    }

    fun onExitClicked() {
        navigateToExit()
    }

    fun onBackClicked() {
        navigateToExit()
    }

    fun onChangePaymentMethodClicked(orderId: String) {
        // first throws NoSuchElementException if the id is not in the cached list.
        val order = orders.first { it.orderId == orderId }
        val method = order.payment.toPaymentMethod()
        Analytics.trackPayNowTappedPaymentMethodsEvent(
            paymentKind = method.getPaymentKind(),
            mobilePaymentKind = method.getMobilePaymentKind(),
            isCardEmpty = order.payment.isCardUsable
        )
        navigateToPaymentDetails(order)
    }

    private fun navigateToExit() {
        coordinator.execute(BelsaRenListFeature.Action.Exit())
    }

    private fun navigateToPaymentDetails(order: PayNowOrderInfo) {
        coordinator.execute(BelsaRenListFeature.Action.SelectPaymentMethod(order))
    }

    private fun subscribeToOrders() {
        val disposable = payNowInteractor.getBelsaRen().subscribe(
            { result -> showOrders(result) },
            Timber::e
        )
        addDisposable(disposable)
    }

    /**
     * A selected payment is matched to an order through its payload. A payload with no matching
     * order in the current list, including any that arrives before the first list, is dropped.
     */
    private fun subscribeToSelectedPayment() {
        val paymentDisposable = selectedPaymentObservable.subscribe({ selectedPayment ->
            orders.find { it.orderId == selectedPayment.payload }?.let { order ->
                startPayment(
                    payNowOrder = order,
                    paymentMethod = selectedPayment.paymentMethod,
                    useWallet = selectedPayment.isUseWallet
                )
            }
        }, Timber::e)
        addDisposable(paymentDisposable)
    }

    private fun loadOrderStatus(payNowOrder: PayNowOrderInfo) {
        // A failed status lookup becomes an empty Optional, so the analytics event is still sent,
        // with a null status.
        val disposable = orderInteractor.getOrderStatus(payNowOrder.orderId)
            .map { Optional.of(it) }
            .onErrorReturnItem(Optional.empty())
            .subscribe({ status ->
                Analytics.trackPayNowTappedPayNowEvent(
                    orderData = payNowOrder.orderData,
                    orderStatus = status.orElse(null),
                    screen = AppScreen.LIST_OF_PAY_NOW_ORDERS,
                )
            }, {})

        addDisposable(disposable)
    }

    /**
     * A null paymentMethod only refetches the order. Otherwise the order's payment options are
     * changed through orderInteractor. Loading is shown first and hidden on both success and
     * error, and errors go to errorHandler.
     */
    fun startPayment(
        payNowOrder: PayNowOrderInfo,
        paymentMethod: PaymentMethod?,
        useWallet: Boolean
    ) {
        viewState.showLoading()
        // defer postpones the choice and the interactor call until subscription.
        val disposable = Single.defer {
            if (paymentMethod == null) orderInteractor.getOrder(payNowOrder.orderId)
            else orderInteractor.changePayment(
                orderId = payNowOrder.orderId,
                paymentOptions = PaymentOptions(paymentMethod, useWallet)
            )
        }
            .doOnSuccess { order ->
                val oldMethod = payNowOrder.payment.toPaymentMethod()
                val newMethod = order.payment.toPaymentMethod()
                Analytics.trackPayNowPaymentMethodChangedEvent(
                    oldPaymentKind = oldMethod.getPaymentKind(),
                    oldMobilePaymentKind = oldMethod.getMobilePaymentKind(),
                    isOldCardEmpty = payNowOrder.payment.isCardUsable,
                    newPaymentKind = newMethod.getPaymentKind(),
                    newMobilePaymentKind = newMethod.getMobilePaymentKind(),
                    isNewCardEmpty = order.payment.isCardUsable,
                    orderKind = order.kind,
                    orderStatus = order.status
                )

                // Stores the payment method from the refetched order before the refresh runs.
                payNowInteractor.updatePaymentForPayNowOrder(payNowOrder.orderId, newMethod)
            }
            .flatMapCompletable {
                // The order result is swapped for the refresh Completable, so hideLoading waits
                // for the refresh and a refresh failure reaches the error branch.
                payNowInteractor.refreshBelsaRen()
            }
            .subscribe({
                viewState.hideLoading()
            }, {
                viewState.hideLoading()
                errorHandler.handle(it)
            })

        addDisposable(disposable)
    }

    /**
     * Example: with selectedOrderId "b" and a new list [a, c], the selection falls back to a. With
     * an empty list it becomes null and showData gets a null selection. The ArrayList copy keeps
     * later changes to the caller's list out of orders.
     */
    fun showOrders(orders: List<PayNowOrderInfo>) {
        val selectedOrder = orders.find { it.orderId == selectedOrderId } ?: orders.firstOrNull()
        selectedOrderId = selectedOrder?.orderId
        this.orders = ArrayList(orders)
        viewState.showData(this.orders, selectedOrder)
    }

    /**
     * Re-renders the cached list with the new selection. An id that is not in orders is replaced
     * by the first order inside showOrders.
     */
    fun onItemClicked(orderId: String) {
        this.selectedOrderId = orderId
        showOrders(orders)
    }

    fun onPayClicked() {
        // Throws if selectedOrderId is null or matches no cached order, for example before any
        // list has loaded.
        val order = orders.first { it.orderId == selectedOrderId }
        // Cash, Apple Pay and card orders without a card go to payment details; any other order
        // only gets status analytics and a local notification.
        if (order.isCashPayment ||
            order.isApplePayPayment ||
            order.isEmptyCardPayment()
        ) {
            val method = order.payment.toPaymentMethod()
            Analytics.trackPayNowButtonSelectPaymentMethodEvent(
                orderData = order.orderData,
                paymentKind = method.getPaymentKind(),
                mobilePaymentKind = method.getMobilePaymentKind(),
                isCardEmpty = order.payment.isCardUsable
            )
            navigateToPaymentDetails(order)
        } else {
            loadOrderStatus(order)
            notificationManager.notify(
                createPaymentRequiredNotification(order.orderId)
            )
        }
    }

    /**
     * Expects a courier order with a receipt image. Any other orderData kind fails the cast, and a
     * null receiptImage throws at !!.
     */
    fun onReceiptClicked(orderId: String) {
        val order = orders.first { it.orderId == orderId }
        val costProvider = order.costs
        val charges = order.payment.charges
        // == true turns a null flag into false.
        val useWalletBalance = order.payment.charges.isUseWalletBalance == true
        val receiptImageUrl = (order.orderData as PayNowOrderData.Courier).receiptImage!!
        // The receipt data goes into the shared store before the dialog is requested.
        courierPaymentDataStore.data =
            CourierPaymentData(
                costProvider, charges,
                useWalletBalance, receiptImageUrl
            )
        Analytics.trackPayNowTappedOnReceiptIconEvent(ReceiptSource.LIST_OF_PAY_NOW_ORDERS)
        viewState.showCourierReceiptDialog()
    }
}
