package com.ixbevex.orders.presentation.active

import kotlinx.coroutines.rx2.await
import io.reactivex.Single
import analytics5.AnalyticsManager
import analyticsevents.trackActivePaymentChangeFailed
import analyticsevents.trackActivePaymentChanged
import analyticsevents.trackActiveProceedPayment
import analyticsevents.trackChangePaymentMethodTapped
import io.reactivex.disposables.Disposable
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.orders.presentation.active.ActiveOrdersItem.OrderItem
import contacts.Contact
import app.screen.ScreenComponents
import com.ixbevex.coreui.ui.ErrorHandler
import fakenotification.createFakeNotification
import java.io.IOException
import java.util.Optional
import java.util.concurrent.CancellationException
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.offline.OfflineSyncSession
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.toyou.android.model.client.order.OrderKind
import ordermodel.OrderProgressTarget
import com.ixbevex.coreentity.entity.order.PaymentStatus
import ordermodel.findCustomerContact
import ordermodel.findDropoffContact
import ordermodel.findPickupContact
import paymentmodel.PaymentMethod
import app.checkout.model2.PaymentOptions
import payment.params.SelectPaymentMethodParams
import paymentselection.AppStateInfoWrapper
import paymentselection.PaymentMethodSelectionController
import paymentutils.getPaymentType
import paymentutils.isSamePaymentMethod
import paymentutils.orderPaymentToMethod
import paymentutils.orderToPaymentMethod
import paynow.GeoLocationProvider
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import app.push4.AppNotification
import screens.Screens.ActiveOrdersAction
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor

@InjectViewState
class ActiveOrdersPresenter(
	private val orderInteractor: OrderInteractor,
	private val sessionInteractor: SessionInteractor,
	private val timeCorrectionInteractor: TimeCorrectionInteractor,
	private val contactInteractor: ScreenComponents,
	private val notificationManager: OfflineSyncSession,
	private val errorHandler: ErrorHandler,
	private val payNowService: PayNowService,
	private val payNowManager: PayNowManager,
	private val taskNotificationService: GeoLocationProvider,
	private val paymentMethodSelectionController: PaymentMethodSelectionController,
	private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<ActiveOrdersView>() {

	var isOrdersLoaded: Boolean = false

	private var ordersSubscription: Disposable? = null
	val orders: MutableList<OrderItem> = mutableListOf()

	override fun attachView(view: ActiveOrdersView?) {
		super.attachView(view)
		// Forwards attach and detach to the pay-now manager so it tracks view presence alongside
		// this presenter.
		payNowManager.onViewAttached()
		refreshViewState()
		loadOrders()
	}

	override fun detachView(view: ActiveOrdersView?) {
		super.detachView(view)
		payNowManager.onViewDetached()
	}

	override fun onDestroy() {
		super.onDestroy()
		// The page subscription is held outside the presenter's disposables, so it is disposed
		// here by hand.
		ordersSubscription?.dispose()
	}

	override fun onFirstViewAttach() {
		loadInitialData()
	}

	fun loadInitialData() {
		payNowService.refresh()
		subscribeToTaskNotifications()
		subscribeToLoadingState()
		observePayNowState()
	}

	fun observePayNowState() {
		presenterScope.launch {
			paymentMethodSelectionController.observeSelection().collect { onPayNowState(it) }
		}
	}

	fun onNewOrderClicked() {
		coordinator.execute(ActiveOrdersAction.ReloadAction())
	}

	fun onOrderClicked(orderItem: OrderItem) {
		// Branches are checked in order: a pickup order with a failed payment opens by id before
		// the taxi, courier and ownership checks; an order matching none of them does nothing.
		when {
			orderItem.isPickupOrder && orderItem.order.paymentInfo.status == PaymentStatus.FAILED -> {
				coordinator.execute(ActiveOrdersAction.OrderIdAction(orderItem.order.orderId))
			}

			orderItem.order.orderKind == OrderKind.SERVICE_TAXI -> {
				coordinator.execute(ActiveOrdersAction.OrderAction(orderItem.order))
			}

			orderItem.order.isCourierOrder -> {
				coordinator.execute(ActiveOrdersAction.OrderProgressAction(OrderProgressTarget.Courier(orderItem.order.orderId)))
			}

			orderItem.isOrderOwnedByUser -> {
				coordinator.execute(ActiveOrdersAction.OrderProgressAction(OrderProgressTarget.Delivery(orderItem.order.orderId)))
			}
		}
	}

	fun onPayNowClicked(order: Order) {
		trackActiveProceedPayment(AnalyticsManager, order)
		val notification = createFakeNotification(order.orderId)
		taskNotificationService.send(notification)
	}

	suspend fun processPayment(orderId: String, paymentMethod: PaymentMethod?, useWalletBalance: Boolean) {
		// An order id that is not in the loaded list is ignored, so a selection for an order on a
		// stale or unloaded page does nothing.
		val orderItem = orders.firstOrNull { it.order.orderId == orderId } ?: return
		val order = orderItem.order

		viewState.showFullScreenProgress()
		val result = try {
			Result.success(orderInteractor.payOrder(orderId, PaymentOptions(paymentMethod, useWalletBalance)).await())
		} catch (e: CancellationException) {
			throw e
		} catch (e: Throwable) {
			Result.failure(e)
		}
		result
			.onSuccess { order2 ->
				trackActivePaymentChanged(
					AnalyticsManager,
					kind = order.orderKind,
					prev = order.payment,
					new = order2.payment,
				)
				viewState.hideFullScreenProgress()
				// The returned order is wrapped and resolved against contacts and user id again so
				// its list entry is rebuilt in the same shape as a full load.
				subscribeToActiveOrder(Single.just(order2))
				// When the paid order carries a preauthorized payment, a local notification for
				// the order is sent, the same way the pay-now button does.
				order2.preauthPayment?.let {
					val notification = createFakeNotification(orderId)
					taskNotificationService.send(notification)
				}
			}
			.onFailure { error ->
				val paymentType = paymentMethod?.let(PaymentMethod::getPaymentType)
				trackActivePaymentChangeFailed(
					AnalyticsManager,
					kind = order.orderKind,
					prev = order.payment,
					curr = paymentType
				)
				viewState.hideFullScreenProgress()
				errorHandler.handle(error)
			}
	}

	fun refreshOrders() {
		viewState.showShimmer()
		loadOrders()
		subscribeToLoadingState()
	}

	fun loadOrders() {
		// Disposes the previous page subscription first, so a refresh never leaves two loads
		// racing to fill the orders list.
		ordersSubscription?.dispose()
		payNowService.refresh()

		ordersSubscription = Single
			.zip(
				orderInteractor.loadOrderPage(),
				timeCorrectionInteractor.getTimeCorrection(),
				contactInteractor.getScreenModel().firstOrError().onErrorReturnItem(emptyList()),
				sessionInteractor.getUserId().P().E(Optional.empty()),
				{ orderPage, timeCorrectionSec, contact, userId ->
					orderPage.orders.map { order ->
						createActiveOrder(order, userId, contact)
					} to timeCorrectionSec
				},
			)
			.subscribe(
				{ (orders, timeCorrectionSec) ->
					isOrdersLoaded = true
					// Clears and refills the same list instance rather than replacing it, because
					// the view receives this list and processPayment and onPayNowState search it
					// by order id.
					this@ActiveOrdersPresenter.orders.clear()
					this@ActiveOrdersPresenter.orders.addAll(orders)

					// An empty page shows the empty state instead of an empty list.
					if (this@ActiveOrdersPresenter.orders.isEmpty()) {
						viewState.showEmptyState()
					} else {
						viewState.showOrders(this@ActiveOrdersPresenter.orders, timeCorrectionSec)
					}
					payNowManager.onLoadingFinished()
				},
				{ error ->
					if (!isOrdersLoaded) {
						when (error) {
							is IOException -> viewState.showRetryState()
							is ServerError -> viewState.showErrorState()
							else -> errorHandler.handle(error)
						}
						payNowManager.onLoadingFailed()
					} else {
						viewState.showProgressIndicator(show = false)
						errorHandler.handle(error)
					}
				},
			)
	}

	fun onOrderInfoClicked(order: Order) {
		val params = SelectPaymentMethodParams(
			orderId = order.orderId,
			paymentMethod = orderToPaymentMethod(order),
			useWalletBalance = order.payment.wallet.useWalletBalance() == true,
		)
		trackChangePaymentMethodTapped(AnalyticsManager, order)
		coordinator.execute(ActiveOrdersAction.PaymentParamsAction(params = params))
	}

	private fun subscribeToActiveOrder(orderSingle: Single<Order>) {
		addDisposable(
			Single.zip(
				orderSingle,
				contactInteractor.getScreenModel().firstOrError().onErrorReturnItem(emptyList()),
				sessionInteractor.getUserId().P().E(Optional.empty()),
				{ order, contact, userId ->
					createActiveOrder(order, userId, contact)
				}
			).subscribe(
				{ replaceOrderInList(it) },
				errorHandler::handle,
			)
		)
	}

	private fun subscribeToTaskNotifications() {
		addDisposable(
			notificationManager
				.getSnapshot()
				.M { it is AppNotification.UserTaskNotification }
				.g(AppNotification.UserTaskNotification::class.java)
				.subscribe({ task ->
					val orderId = extractOrderId(task)
					// Only notifications that carry an order id trigger a reload of that single
					// order; other task kinds are dropped.
					if (orderId != null) subscribeToActiveOrder(orderInteractor.findOrder(orderId))
				}, errorHandler::handle)
		)
	}

	private fun subscribeToLoadingState() {
		addDisposable(
			orderInteractor
				.loadingState()
				.H({ payNowManager.onLoadingFinished() }, { })
		)
	}

	private fun createActiveOrder(
		order: Order,
		userId: Optional<String>,
		contact: List<Contact>,
	): OrderItem {
		return OrderItem(
			order = order,
			userId = userId.getOrNull(),
			dropoffContact = order.findDropoffContact(contact),
			pickupContact = order.findPickupContact(contact),
			customerContact = order.findCustomerContact(contact),
		)
	}

	private fun extractOrderId(task: AppNotification.UserTaskNotification): String? {
		return when (val taskData: UserTaskData = task.userTask.orderParams) {
			is UserTaskData.OrderStatusChanged -> taskData.orderId
			is UserTaskData.PaymentFailed -> taskData.orderId
			is UserTaskData.TimerStateChanged -> taskData.orderId
			else -> null
		}
	}

	/**
	 * Replaces every entry with a matching order id without stopping at the first; if none
	 * matches, the list is unchanged but the view is still told about the update.
	 */
	private fun replaceOrderInList(item: OrderItem) {
		val iter = orders.listIterator()
		while (iter.hasNext()) {
			if (iter.next().order.orderId == item.order.orderId) {
				iter.set(item)
			}
		}
		viewState.onOrderUpdated(item)
	}

	private fun refreshViewState() {
		// After the first load the progress indicator is shown only when there are orders; before
		// it, the shimmer placeholder is shown.
		if (isOrdersLoaded) viewState.showProgressIndicator(!orders.isEmpty())
		else viewState.showShimmer()
	}

	private suspend fun onPayNowState(state: AppStateInfoWrapper) {
		val paymentMethod: PaymentMethod? = state.getPaymentMethod()
		val useWalletBalance: Boolean = state.useWalletBalance()
		// The cast throws if the selection state carries no order id.
		val orderId: String = state.getOrderId() as String
		val orderItem: OrderItem = orders.firstOrNull { it.order.orderId == orderId } ?: return
		// Nothing to pay again when the selection matches the order's current payment.
		if (paymentMethod != null
			&& paymentMethod.isSamePaymentMethod(orderPaymentToMethod(orderItem.order.payment))
			&& useWalletBalance == orderItem.order.payment.wallet.useWalletBalance()
		) {
			return
		}

		processPayment(orderId, paymentMethod, useWalletBalance)
	}
}
