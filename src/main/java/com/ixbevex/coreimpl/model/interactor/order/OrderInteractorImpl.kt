/*
 * Wraps the order endpoints of the remote API for the app layer: each call runs its request on the
 * io scheduler and delivers the result on the result scheduler. A summary of active and
 * payment-failed orders is cached in a relay. getActiveOrdersInfo serves it from that relay or
 * fills it first through refreshActiveOrdersInfo, and reset empties it so the next read fetches
 * again. Accepting and rejecting read the current user id from session storage to choose between
 * the pick-up and drop-off endpoints.
 */
package com.ixbevex.coreimpl.model.interactor.order

import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.order.ActiveOrdersInfo
import com.ixbevex.coreentity.entity.order.FeedbackData
import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.OrderPage
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.order.OrderStatusData
import com.ixbevex.coreentity.entity.order.OrderStatusResponse
import com.ixbevex.coreentity.entity.order.OrderStatusesPage
import com.ixbevex.coreentity.entity.order.isPickUpUserForCourierFriendToFriend
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.AcceptOrderRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.toAddressRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerSuccessResponse
import com.ixbevex.coreimpl.model.utils.chooseRequestType
import com.ixbevex.corestorage.model.session.SessionStorage
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject

@ApplicationScope
internal class OrderInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val sessionStorage: SessionStorage,
    private val schedulerProvider: SchedulerProvider
) : OrderInteractor {

    /**
     * Cached summary; an empty Optional means nothing has been loaded yet. A BehaviorRelay replays
     * its latest value to each new subscriber, which getOrRefreshActiveOrdersData relies on.
     */
    private val activeOrdersInfoRelay: BehaviorRelay<Optional<ActiveOrdersData>> = BehaviorRelay.createDefault(Optional.empty())

    /**
     * Built once when the object is created, so every caller gets the same chain. share() lets
     * subscribers that arrive while a refresh is running join its single pair of requests. Both
     * queries read page 0, and zip fails if either fails, in which case the relay keeps its
     * previous value. The map stores the result as a side effect, and ignoreElements then drops
     * the value.
     */
    private val refreshActiveOrdersInfo: Completable =
        Single
            .zip(
                ixbeVexApi.getOrdersStatuses(ACTIVE, 0, ACTIVE_ORDERS_PAGE_SIZE, SORT),
                ixbeVexApi.getOrdersStatuses(PAYMENT_FAILED, 0, FAILED_COUNT_PAGE_SIZE, SORT)
            ) { activeStatuses, failedStatuses -> Pair(activeStatuses, failedStatuses) }
            .map { (activeStatuses: OrderStatusesPage, failedStatuses: OrderStatusesPage) ->
                activeOrdersInfoRelay.accept(Optional.of(ActiveOrdersData(activeStatuses.orders, failedStatuses.orders)))
            }
            .toObservable()
            .share()
            .ignoreElements()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    override fun getOrder(id: String): Single<Order> =
        ixbeVexApi
            .getOrder(id)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    override fun getActiveOrders(): Single<OrderPage> =
        ixbeVexApi
            .getOrders(ACTIVE, 0, ACTIVE_ORDERS_PAGE_SIZE, SORT)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    override fun getFinishedOrdersFor(page: Int): Single<OrderPage> =
        ixbeVexApi
            .getOrders(FINISHED, page, ORDERS_PAGE_SIZE, SORT)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * Returns the shared chain, not a new one, so concurrent refreshes are merged.
     */
    override fun refreshActiveOrdersInfo(): Completable = refreshActiveOrdersInfo

    /**
     * Counts come only from the first page of statuses. With 130 active orders, count is 100
     * (ACTIVE_ORDERS_PAGE_SIZE). hasPaymentFailed is true if at least one PAYMENT_FAILED status is
     * returned.
     */
    override fun getActiveOrdersInfo(): Single<ActiveOrdersInfo> =
        getOrRefreshActiveOrdersData()
            .map { activeOrdersData ->
                ActiveOrdersInfo(
                    count = activeOrdersData.allActiveOrders.size,
                    hasPaymentFailed = activeOrdersData.allPaymentFailedOrders.isNotEmpty()
                )
            }

    /**
     * toSet collapses repeated order ids into one entry.
     */
    override fun getPayNowOrderIds(): Single<Set<String>> =
        ixbeVexApi
            .getBelsaRen()
            .map { result -> result.orders.map { order -> order.orderId }.toSet() }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * Page size 1 keeps the payload small, because only the counters are read. With total = 2 and
     * allOrdersCount = 5 the result is true. With equal values, or a null allOrdersCount, it is
     * false.
     */
    override fun checkIfOrderHistoryExist(): Single<Boolean> =
        ixbeVexApi
            .getOrders(ACTIVE, 0, 1, SORT)
            .map { page ->
                page
                    .allOrdersCount
                    ?.let { allOrdersCount ->
                        page.total < allOrdersCount
                    } ?: false
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())


    /**
     * Only the first 100 active statuses are checked for a taxi kind.
     */
    override fun checkIfActiveTaxiOrderExist(): Single<Boolean> =
        ixbeVexApi
            .getOrdersStatuses(ACTIVE, 0, ACTIVE_ORDERS_PAGE_SIZE, SORT)
            .map { statuses -> statuses.orders.any { orderStatusData -> orderStatusData.orderKind == OrderKind.SERVICE_TAXI } }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * firstOrError takes the stored user id once. get() throws inside the lambda when no id is
     * stored, and the Completable then ends with that error.
     */
    override fun rejectOrder(order: Order): Completable =
        sessionStorage
            .getUserId()
            .firstOrError()
            .flatMapCompletable { optionalUserId ->
                when {
                    // The same condition as in acceptOrder, so reject and accept always reach the
                    // same side, pick-up or drop-off, for a given order and user.
                    order.isCourierFriendToAddress || order.isPickUpUserForCourierFriendToFriend(optionalUserId.get()) -> ixbeVexApi.rejectPickUp(order.id)
                    else -> ixbeVexApi.rejectDropOff(order.id)
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    override fun acceptOrder(order: Order, addressPlace: AddressPlace, comment: String, deliveryTimeMillis: Long?): Completable =
        sessionStorage
            .getUserId()
            .firstOrError()
            .flatMapCompletable { optionalUserId ->
                val userId = optionalUserId.get()
                // Only the address from addressPlace goes into the request.
                val addressRequest = addressPlace.toAddressRequest()
                // Integer division truncates, so 90_500 ms becomes 90 s. A null time stays null.
                val deliveryTimeSeconds = deliveryTimeMillis?.let { deliveryTimeMillis / 1_000 }
                // The last request field is always sent as null.
                val acceptOrderRequest = AcceptOrderRequest(addressRequest, deliveryTimeSeconds, comment, userId, null)
                when {
                    // Pick-up is chosen for courier-friend-to-address orders, or when this user is
                    // the pick-up side of a friend-to-friend order. Every other order goes to
                    // drop-off.
                    order.isCourierFriendToAddress || order.isPickUpUserForCourierFriendToFriend(userId) -> ixbeVexApi.acceptPickUp(order.id, acceptOrderRequest)
                    else -> ixbeVexApi.acceptDropOff(order.id, acceptOrderRequest)
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * Only the address part of dropOff is sent, wrapped in a PlaceRequest.
     */
    override fun putOrderDropOff(orderId: String, dropOff: AddressPlace): Completable =
        ixbeVexApi
            .putOrderDropOff(orderId = orderId, body = PlaceRequest(address = dropOff.toAddressRequest()))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    override fun requestOrderFeedbackInfo(orderId: String, language: String): Single<FeedbackInfo> =
        ixbeVexApi
            .requestOrderFeedbackInfo(orderId, language)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    override fun sendOrderFeedback(orderId: String, feedbackData: FeedbackData): Completable =
        ixbeVexApi
            .sendOrderFeedback(orderId, feedbackData)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * chooseRequestType turns the payment options into the request body. The server's updated
     * order is returned.
     */
    override fun changePayment(orderId: String, paymentOptions: PaymentOptions): Single<Order> =
        ixbeVexApi
            .changePayment(orderId, paymentOptions.chooseRequestType())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * Callers receive only the status field of the response.
     */
    override fun getOrderStatus(orderId: String): Single<OrderStatus> =
        ixbeVexApi
            .getOrderStatus(orderId)
            .map(OrderStatusResponse::status)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * The server's success flag is passed through as a value, so a false result is not an error.
     */
    override fun cancelOrder(orderId: String): Single<Boolean> =
        ixbeVexApi
            .cancelOrder(orderId)
            .map(ServerSuccessResponse::success)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * The response body is discarded; only success or failure reaches the caller.
     */
    override fun confirmCancelledOrder(orderId: String): Completable =
        ixbeVexApi
            .confirmCancellation(orderId)
            .ignoreElement()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    override fun reset(): Completable =
        Completable.fromAction {
            // Clearing to empty makes the next getActiveOrdersInfo run a refresh instead of using
            // the old summary.
            activeOrdersInfoRelay.accept(Optional.empty())
        }

    /**
     * defer checks the cache at subscription time, not when the chain is built.
     */
    private fun getOrRefreshActiveOrdersData(): Single<ActiveOrdersData> =
        Observable
            .defer {
                // When a summary is cached, the relay emits it at once, on the subscribing thread.
                if (activeOrdersInfoRelay.value?.isPresent == true) {
                    activeOrdersInfoRelay
                } else {
                    // Otherwise the relay is subscribed only after the refresh completes, so its
                    // latest value is the new summary. An error from the refresh reaches the
                    // caller instead.
                    refreshActiveOrdersInfo.andThen(activeOrdersInfoRelay)
                }
            }
            .firstOrError()
            .map { optionalActiveOrdersData -> optionalActiveOrdersData.get() }

    /**
     * The two first-page status lists from one refresh, kept together so count and failure flag
     * come from the same snapshot.
     */
    private data class ActiveOrdersData(
        val allActiveOrders: List<OrderStatusData>,
        val allPaymentFailedOrders: List<OrderStatusData>,
    )

    private companion object {
        @Deprecated("Should leak in interactor implementation")
        val ACTIVE = listOf("PLANNED", "EXECUTING")
        @Deprecated("Should leak in interactor implementation")
        val FINISHED = listOf("COMPLETED", "CANCELLED")
        @Deprecated("Should leak in interactor implementation")
        val PAYMENT_FAILED = listOf("PAYMENT_FAILED")
        /**
         * Newest orders by creation date come first in every query.
         */
        @Deprecated("Should leak in interactor implementation")
        const val SORT = "creationDate,desc"
        /**
         * Shared by the active statuses query and the active full-order page.
         */
        @Deprecated("Should leak in interactor implementation")
        const val ACTIVE_ORDERS_PAGE_SIZE = 100
        /**
         * Page size for paging through finished orders.
         */
        @Deprecated("Should leak in interactor implementation")
        const val ORDERS_PAGE_SIZE = 20 // full orders request
        /**
         * Status-only query whose list is used just to test for any payment failure.
         */
        @Deprecated("Should leak in interactor implementation")
        const val FAILED_COUNT_PAGE_SIZE = 100 // statuses only request
    }
}
