/*
 * Drives an order widget inside a chat. It loads the order named by a chat message and shows it
 * paired with the current user id. It reloads that order when a task notification about it
 * arrives. Loads go through startOrderLoad, which uses pendingOrderId and loadedOrderId to skip
 * repeat requests and to show a loader only when the order changes. User actions reject an order
 * and re-fetch it, open the accept screen with the selected delivery location, or open order
 * details through the coordinator. onDestroy disposes all four subscriptions.
 */
package com.ixbevex.chat.presentation.order

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackOrderCancelledEvent
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.entity.message.OrderChatMessage
import com.ixbevex.chat.ui.order.OrderWidgetFeature
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.OrderCancelReason
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.presentation.FeatureCoordinator
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import timber.log.Timber
import moxy.InjectViewState
import moxy.MvpPresenter
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import java.util.Optional

@InjectViewState
class OrderPresenter(
    sessionInteractor: SessionInteractor,
    private val orderInteractor: OrderInteractor,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val errorHandler: ChatErrorHandler,
    private val notificationManager: NotificationManager,
    private val coordinator: FeatureCoordinator<OrderWidgetFeature.Action>
) : MvpPresenter<OrderView>() {

    /**
     * Each zipWith below subscribes to getUserId anew and takes its first emission. An upstream
     * that completes empty fails this Single, and that error reaches the caller's error branch.
     */
    private val userIdStream: Single<String> = sessionInteractor.getUserId()
        .firstOrError()
        .map(UserIdMapper)

    private var orderSubscription: io.reactivex.disposables.Disposable? = null
    private var submitSubscription: io.reactivex.disposables.Disposable? = null
    private var taskSubscription: io.reactivex.disposables.Disposable? = null
    private var locationSubscription: io.reactivex.disposables.Disposable? = null

    // Id of the order currently being requested; cleared once the request finishes
    private var pendingOrderId: String? = null
    // Id of the order last shown in the view
    private var loadedOrderId: String? = null

    /**
     * Logs the error and returns an empty Optional, so a failed location lookup still lets
     * selectDeliveryLocation go on with no selection.
     */
    private fun <T : Any> logErrorAsEmpty(it: Throwable): Optional<T> {
        Timber.e(it)
        return Optional.empty<T>()
    }

    private fun startOrderLoad(orderId: String) {
        // A request for this id is already running. Once it ends, pendingOrderId is null again, so
        // the same id can be loaded later.
        if (pendingOrderId == orderId) return

        // Disposing the earlier request means a slower response for another order cannot overwrite
        // this one.
        orderSubscription?.dispose()
        pendingOrderId = orderId

        // Only show the loader when switching to a different order
        if (loadedOrderId != orderId) {
            // For example, with order A shown, a reload of A keeps A on screen until the new copy
            // arrives. A message for B shows the loader first.
            viewState.renderState(OrderView.ViewState.Loading)
        }

        orderSubscription = orderInteractor
            .getOrder(orderId)
            .zipWith(userIdStream, OrderUserPairer)
            .subscribe(
                {
                    viewState.renderState(OrderView.ViewState.ShowOrder(it.first, it.second))
                    // Taken from the returned order, and compared by the task filter in
                    // onFirstViewAttach against incoming notification ids.
                    loadedOrderId = it.first.id
                    pendingOrderId = null
                },
                {
                    errorHandler.proceed(it)
                    viewState.renderState(OrderView.ViewState.Empty)
                    // Resetting here lets a later retry for the same id pass the check at the top.
                    pendingOrderId = null
                }
            )
    }

    private fun fetchOrder(order: Order): SingleSource<Order> {
        return orderInteractor.getOrder(order.id)
    }

    fun selectDeliveryLocation(order: Order) {
        // Pairs the current delivery selection with the user id and hands both to the coordinator
        // to open the accept screen. A location error becomes an empty selection, while a user-id
        // error goes to errorHandler.
        locationSubscription = deliveryLocationsInteractor.selectedDeliveryLocation
            .map(OptionalWrapper)
            .onErrorReturn { logErrorAsEmpty<DeliveryLocation>(it) }
            .zipWith(userIdStream, OptionalUserPairer)
            .subscribe(
                {
                    // Only a defined location is passed on; anything else becomes null
                    val selection = it.first.orElse(null) as? DeliveryLocation.Defined
                    coordinator.execute(OrderWidgetFeature.Action.OpenAcceptOrder(order, it.second, selection))
                },
                { errorHandler.proceed(it) }
            )
    }

    fun confirmOrder(order: Order) {
        // Calls rejectOrder, then shows the order fetched again. Single.defer holds back the
        // getOrder call until rejectOrder completes. The loader shows as soon as the chain is
        // subscribed.
        submitSubscription = orderInteractor
            .rejectOrder(order)
            .andThen(Single.defer { fetchOrder(order) })
            .zipWith(userIdStream, OrderWithUserPairer)
            .doOnSubscribe { viewState.renderState(OrderView.ViewState.Loading) }
            .subscribe(
                {
                    // The event reads fields of the order passed in, not the re-fetched one, so
                    // status is the value from before the request.
                    Analytics.trackOrderCancelledEvent(
                        orderId = order.id,
                        orderKind = order.kind,
                        status = order.status,
                        orderCancelReason = OrderCancelReason.PEER,
                        promoCode = order.promoCodeInfo,
                    )
                    viewState.renderState(OrderView.ViewState.ShowOrder(it.first, it.second))
                },
                {
                    errorHandler.proceed(it)
                    viewState.renderState(OrderView.ViewState.Empty)
                }
            )
    }

    fun handleMessage(message: OrderChatMessage) {
        if (message.orderId != null) {
            startOrderLoad(message.orderId)
        } else {
            // A message without an order id clears the widget without any request.
            viewState.renderState(OrderView.ViewState.Empty)
        }
    }

    fun openOrderDetails(order: Order) {
        coordinator.execute(OrderWidgetFeature.Action.OpenOrder(order))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the callbacks above from calling viewState after destroy.
        orderSubscription?.dispose()
        submitSubscription?.dispose()
        taskSubscription?.dispose()
        locationSubscription?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Reload the shown order when a task notification concerns it
        taskSubscription = notificationManager.notifications
            .filter(TaskEventFilter)
            .ofType(Notification.Task::class.java)
            .flatMap(TaskDataExtractor)
            .filter {
                // Only the four listed task kinds pass, and only when their order id equals the
                // order now shown. Before any order has loaded, loadedOrderId is null, so every
                // task is dropped.
                loadedOrderId == it.second && when (it.first) {
                    is UserTaskData.OrderAcceptedByDriver,
                    is UserTaskData.OrderStatusChanged,
                    is UserTaskData.OrderCompleted,
                    is UserTaskData.OrderCancelled -> true
                    else -> false
                }
            }
            .subscribe({ startOrderLoad(it.second) }, ErrorIgnorer)
    }

    /**
     * Turns the session's Optional id into a plain String, so the pairers below get a non-null
     * value.
     */
    private object UserIdMapper : Function<Optional<String>, String> {

        override fun apply(it: Optional<String>): String {
            return it.orElse(null) ?: ""
        }
    }

    /**
     * Combiner for startOrderLoad's zip; ShowOrder takes the pair apart as order and user id.
     */
    private object OrderUserPairer : io.reactivex.functions.BiFunction<Order, String, Pair<Order, String>> {

        override fun apply(order: Order, userId: String): Pair<Order, String> {
            return Pair(order, userId)
        }
    }

    /**
     * Wraps a location so that onErrorReturn can substitute an empty Optional of the same type.
     */
    private object OptionalWrapper : Function<DeliveryLocation, Optional<DeliveryLocation>> {
        override fun apply(it: DeliveryLocation): Optional<DeliveryLocation> {
            return Optional.of(it)
        }
    }

    /**
     * Keeps the possibly empty location next to the user id for selectDeliveryLocation.
     */
    private object OptionalUserPairer : io.reactivex.functions.BiFunction<Optional<DeliveryLocation>, String, Pair<Optional<DeliveryLocation>, String>> {

        override fun apply(deliveryLocation: Optional<DeliveryLocation>, userId: String): Pair<Optional<DeliveryLocation>, String> =
            Pair(deliveryLocation, userId)
    }

    private object TaskEventFilter : Predicate<Notification> {
        override fun test(it: Notification): Boolean {
            return it is Notification.Task
        }
    }

    /**
     * Turns a task into at most one (task, order id) pair. Emitting nothing when no id is found
     * keeps tasks without an id out of the reload filter.
     */
    private object TaskDataExtractor : Function<Notification.Task, ObservableSource<Pair<UserTaskData, String>>> {
        override fun apply(it: Notification.Task): ObservableSource<Pair<UserTaskData, String>> {
            val task = it.userTask.data
            // OrderStatusChanged and PaymentFailed carry orderId directly; other kinds go through
            // hasOrderId and findOrderId.
            val orderId = when {
                task is UserTaskData.OrderStatusChanged -> task.orderId
                task is UserTaskData.PaymentFailed -> task.orderId
                !task.hasOrderId() -> null
                else -> task.findOrderId()
            }

            if (orderId == null) return Observable.empty()
            return Observable.just(Pair(task, orderId))
        }

    }

    /**
     * Used by the task stream, where an error ends that subscription with nothing logged or shown.
     */
    private object ErrorIgnorer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    /**
     * Combiner for confirmOrder's zip of the re-fetched order and the user id.
     */
    private object OrderWithUserPairer : io.reactivex.functions.BiFunction<Order, String, Pair<Order, String>> {

        override fun apply(order: Order, userId: String): Pair<Order, String> {
            return Pair(order, userId)
        }
    }
}
