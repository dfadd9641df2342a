/*
 * Drives the active-orders screen. It loads active orders together with time correction, contacts
 * and the session user id, wraps each order in an OrderItem, keeps the items in orders and pushes
 * them to the view, while clicks, history and back go out through the coordinator. Task
 * notifications that carry an order id fetch that single order, and the rebuilt item replaces the
 * matching entry in orders. isOrdersLoaded decides both the loading display shown on reattach and
 * whether a load error replaces the screen or is only reported. Pay-now analytics are enabled on
 * view attach and disabled on detach.
 */
package com.ixbevex.orders.presentation.active

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.PaymentStatus
import com.ixbevex.coreentity.entity.order.getDropOffContact
import com.ixbevex.coreentity.entity.order.getPickUpContact
import com.ixbevex.coreentity.entity.contact.findByUserId
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.orders.presentation.active.ActiveOrdersItem.OrderItem
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import java.io.IOException
import java.util.Optional
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.orders.ui.active.ActiveOrdersFeature
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor

@InjectViewState
class ActiveOrdersPresenter(
	private val orderInteractor: OrderInteractor,
	private val sessionInteractor: SessionInteractor,
	private val timeCorrectionInteractor: TimeCorrectionInteractor,
	private val contactInteractor: ContactInteractor,
	private val notificationManager: NotificationManager,
	private val errorHandler: ErrorHandler,
	private val payNowService: PayNowService,
	private val payNowManager: PayNowManager,
	private val coordinator: FeatureCoordinator<ActiveOrdersFeature.Action>,
) : RxMvpPresenter<ActiveOrdersView>() {

	/**
	 * Set to true by the first successful loadOrders and never reset in this class;
	 * refreshViewState and the error branch of loadOrders both read it.
	 */
	var isOrdersLoaded: Boolean = false

	/**
	 * Holds the running load from loadOrders so that the next load can dispose it; onDestroy
	 * disposes it separately from the disposables passed to addDisposable.
	 */
	private var ordersSubscription: Disposable? = null
	/**
	 * Items from the last successful load, later patched in place by replaceOrderInList when a
	 * notification brings a fresher copy of an order.
	 */
	val orders: MutableList<OrderItem> = mutableListOf()

	override fun attachView(view: ActiveOrdersView?) {
		super.attachView(view)
		payNowManager.enableAnalytics()
		// Each attach first restores the right loading display and then reloads, so returning to
		// the screen always refetches the orders.
		refreshViewState()
		loadOrders()
	}

	override fun detachView(view: ActiveOrdersView?) {
		super.detachView(view)
		payNowManager.disableAnalytics()
	}

	override fun onDestroy() {
		super.onDestroy()
		ordersSubscription?.dispose()
	}

	override fun onFirstViewAttach() {
		// Only the notification and history-button subscriptions are set up here; the order list
		// itself is loaded by attachView.
		loadInitialData()
	}

	fun loadInitialData() {
		payNowService.loadBelsaRen()
		subscribeToTaskNotifications()
		loadHistoryButtonVisibility()
	}

	fun onShowHistoryClick() {
		coordinator.execute(ActiveOrdersFeature.Action.OpenHistoryOrders())
	}

	fun onBackPressed() {
		coordinator.execute(ActiveOrdersFeature.Action.Exit())
	}

	fun onItemClick(orderItem: OrderItem) {
		// Branches are checked in order: a delivery order with a failed payment opens by id before
		// the taxi, courier and ownership checks; an order matching none of them does nothing.
		when {
			orderItem.isDelivery && orderItem.order.paymentInfo.paymentStatus == PaymentStatus.FAILED -> {
				coordinator.execute(ActiveOrdersFeature.Action.OpenPaymentFailed(orderItem.order.id))
			}

			orderItem.order.isServiceTaxi -> {
				coordinator.execute(ActiveOrdersFeature.Action.OpenTaxiOrder(orderItem.order))
			}

			orderItem.order.isCourierOrder -> {
				coordinator.execute(ActiveOrdersFeature.Action.OpenOrderProgress(orderItem.order.id))
			}

			orderItem.isMyOrder -> {
				coordinator.execute(ActiveOrdersFeature.Action.OpenOrderProgress(orderItem.order.id))
			}
		}
	}

	fun onReloadAfterError() {
		viewState.showFullScreenProgress()
		loadOrders()
	}

	fun onReloadContent() {
		loadOrders()
		loadHistoryButtonVisibility()
	}

	fun loadOrders() {
		// Disposing first keeps only the latest request when reload, refresh and attach overlap,
		// so an older response cannot overwrite a newer list.
		ordersSubscription?.dispose()
		payNowService.loadBelsaRen()

		// The zip emits only when all four sources succeed. Contacts fall back to an empty list on
		// error, and the user id falls back to an empty Optional if its stream completes without a
		// value. So a failing order request or time correction still reaches the error branch.
		ordersSubscription = Single
			.zip(
				orderInteractor.getActiveOrders(),
				timeCorrectionInteractor.timeCorrectionSec,
				contactInteractor.getContacts().firstOrError().onErrorReturnItem(emptyList()),
				sessionInteractor.getUserId().first(Optional.empty()),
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
					// replaceOrderInList searches it by order id.
					this@ActiveOrdersPresenter.orders.clear()
					this@ActiveOrdersPresenter.orders.addAll(orders)

					if (this@ActiveOrdersPresenter.orders.isEmpty()) {
						viewState.showNoOrdersState()
					} else {
						// toList hands the view a copy, so later in-place replacements in orders
						// do not change the list the view already holds.
						viewState.showItems(this@ActiveOrdersPresenter.orders.toList(), timeCorrectionSec)
					}
					viewState.showProgressIndicator(false)
					payNowManager.showPayNow()
				},
				{ error ->
					if (!isOrdersLoaded) {
						// Before any success the error replaces the screen: IOException shows a
						// network error, ServerError shows a server error, anything else goes to
						// errorHandler, and pay-now is hidden. After a success the shown list
						// stays and only the progress indicator stops.
						when (error) {
							is IOException -> viewState.showNetworkError()
							is ServerError -> viewState.showServerError()
							else -> errorHandler.handle(error)
						}
						payNowManager.hidePayNow()
					} else {
						viewState.showProgressIndicator(false)
						errorHandler.handle(error)
					}
				},
			)
	}

	private fun loadHistoryButtonVisibility() {
		addDisposable(
			orderInteractor.checkIfOrderHistoryExist()
				.subscribe(
					{ hasHistory -> viewState.setHistoryButtonVisibility(hasHistory) },
					errorHandler::handle,
				)
		)
	}

	private fun subscribeToActiveOrder(orderSingle: Single<Order>) {
		// Uses the same contact and user-id fallbacks as loadOrders but for one order, and hands
		// the item to replaceOrderInList instead of rebuilding the list.
		addDisposable(
			Single.zip(
				orderSingle,
				contactInteractor.getContacts().firstOrError().onErrorReturnItem(emptyList()),
				sessionInteractor.getUserId().first(Optional.empty()),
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
				.notifications
				.ofType(Notification.Task::class.java)
				.subscribe({ task ->
					val orderId = extractOrderId(task)
					// Tasks of any other data type yield null and are ignored.
					if (orderId != null) subscribeToActiveOrder(orderInteractor.getOrder(orderId))
				}, errorHandler::handle)
		)
	}

	private fun createActiveOrder(
		order: Order,
		userId: Optional<String>,
		contact: List<Contact>,
	): OrderItem {
		return OrderItem(
			order = order,
			sessionUserId = userId.orElse(null),
			dropOffContact = order.getDropOffContact(contact),
			pickUpContact = order.getPickUpContact(contact),
			orderCreatorContact = contact.findByUserId(order.creator.id),
		)
	}

	private fun extractOrderId(task: Notification.Task): String? {
		return when (val taskData: UserTaskData = task.userTask.data) {
			is UserTaskData.OrderStatusChanged -> taskData.orderId
			is UserTaskData.PaymentFailed -> taskData.orderId
			is UserTaskData.TimerStateChanged -> taskData.orderId
			else -> null
		}
	}

	private fun replaceOrderInList(item: OrderItem) {
		val iter = orders.listIterator()
		// The loop does not stop at the first match, so every entry with that id is replaced. If
		// none matches, for example before the first load, orders stays unchanged but the view is
		// still told through onOrderUpdated.
		while (iter.hasNext()) {
			if (iter.next().order.id == item.order.id) {
				iter.set(item)
			}
		}
		viewState.onOrderUpdated(item)
	}

	private fun refreshViewState() {
		// After the first load the progress indicator is shown only when there are orders; before
		// it, the full-screen progress is shown.
		if (isOrdersLoaded) viewState.showProgressIndicator(!orders.isEmpty())
		else viewState.showFullScreenProgress()
	}
}
