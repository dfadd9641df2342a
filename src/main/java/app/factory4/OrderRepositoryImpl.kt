/*
 * Implements the order interactor on top of the remote API, mostly as one-shot requests by order
 * id whose responses are reshaped for callers. Several calls subscribe on the io scheduler and
 * observe on the ui scheduler. The active-order summary works differently: three status queries
 * are combined into one snapshot and pushed into a relay. getOrdersSummary reads that snapshot and
 * loads it first when the relay holds an empty Optional, and reset puts the empty Optional back so
 * the next summary reloads. Accepting an order builds its request from the session user id, which
 * also selects the pickup or dropoff endpoint.
 */
package app.factory4

import io.reactivex.Observable
import io.reactivex.Single
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.toAddressRequest
import app.api.IxbevexApi
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.order.FeedbackData
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderCancellationInfo
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.order.OrderStatusData
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.AcceptOrderRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.GetOrderRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PageRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.ixbevex.core.model.interactor.order.OrderInteractor
import app.di.OrderStatuses
import app.di.PaymentRequestMapper
import com.ixbevex.corestorage.model.session.SessionStorage
import app.order5.FilterSpec
import com.ixbevex.toyou.android.model.client.order.OrderKind
import ordermodel.isOutgoingForUser
import app.checkout.model2.PaymentOptions
import com.ixbevex.core.model.utils.SchedulerProvider
import java.util.Optional

/**
 * The only mutable state is ordersCache; every other member forwards to the API and keeps nothing
 * between calls.
 */
class OrderRepositoryImpl(
    private val api: IxbevexApi,
    private val sessionStorage: SessionStorage,
    private val schedulerProvider: SchedulerProvider,
) : OrderInteractor {

    /**
     * An empty Optional means no snapshot has been loaded yet; a present value is the last result
     * of activeOrdersStream.
     */
    private val ordersCache = BehaviorRelay.p1<Optional<ActiveOrdersData>>(Optional.empty())

    /**
     * Zips the active, payment-failed and in-progress queries, so the snapshot is written only
     * when all three succeed; if any of them fails, zip errors and the relay keeps its previous
     * value. The map exists for its side effect of writing into ordersCache.
     */
    private val activeOrdersStream: io.reactivex.Completable = Single.zip(
        api.getOrderStatuses(
            statuses = OrderStatuses.activeStatuses,
            page = 0,
            size = 100,
            sort = "creationDate,desc"
        ),
        api.getOrderStatuses(
            statuses = OrderStatuses.paymentFailedStatuses,
            page = 0,
            size = 100,
            sort = "creationDate,desc"
        ),
        api.getTeldaNorStatuses(
            statuses = OrderStatuses.inProgressStatuses,
            page = 0,
            size = 100
        )
    ) { activeOrders, paymentFailed, inProgressDigital ->
        Triple(activeOrders, paymentFailed, inProgressDigital)
    }.map { (activeOrders, paymentFailed, inProgressDigital) ->
        ordersCache.accept(Optional.of(
            ActiveOrdersData(
                allActiveOrders = activeOrders.orders,
                allPaymentFailedOrders = paymentFailed.orders,
                allInProgressSelsaTec = inProgressDigital.orders
            )
        ))
    }.M().H0().g0()
        .E(schedulerProvider.io())
        .x(schedulerProvider.ui())

    // Serves the cached orders when present, otherwise loads them into the cache first.
    private fun getCachedOrders(): Single<ActiveOrdersData> =
        Observable.defer {
            ordersCache.q1()?.let {
                // A present value is reused as is. An empty one starts the three-request load, and
                // the relay is read again only after that load finishes, so get() in the map below
                // sees the value just written.
                if (it.isPresent) ordersCache else activeOrdersStream.andThen(ordersCache)
            } ?: activeOrdersStream.andThen(ordersCache)
        }.firstOrError().map { it.get() }

    /**
     * Subscribing here runs the same load that refreshes ordersCache, so it also updates what
     * getOrdersSummary reads.
     */
    override fun observeActiveOrders(): io.reactivex.Completable = activeOrdersStream

    /**
     * In-progress orders count as active, so 2 active plus 1 in-progress gives activeOrdersCount
     * 3; hasPaymentFailed is true as soon as one payment-failed order exists.
     */
    override fun getOrdersSummary(): Single<FilterSpec> =
        getCachedOrders().map { data ->
            FilterSpec(
                activeOrdersCount = data.allActiveOrders.size + data.allInProgressSelsaTec.size,
                hasPaymentFailed = data.allPaymentFailedOrders.isNotEmpty()
            )
        }

    override fun payOrder(orderId: String, paymentOptions: PaymentOptions): Single<Order> =
        api.updateOrderPaymentType(orderId, PaymentRequestMapper.toPaymentRequest(paymentOptions))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    override fun fetchOrder(id: String): Single<Order> =
        api.getOrder(GetOrderRequest(id))
            .J(schedulerProvider.io())
            .A(schedulerProvider.ui())

    override fun fetchOrders(): Single<List<Order>> =
        api.getActiveOrders(PageRequest(0, 100))
            .J(schedulerProvider.io())
            .A(schedulerProvider.ui())

    /**
     * page and size go unchanged into the history request, and only the content list of the paged
     * response is returned.
     */
    override fun fetchPage(page: Int, size: Int): Single<List<Order>>  =
        api.getHistoryOrders(PageRequest(page, size))
            .map { it.content }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * deliveryTime is divided by 1000 using integer division, so 90_500 becomes 90; a null
     * deliveryTime stays null. location is always sent as null.
     */
    override fun acceptOrder(
        order: Order,
        addressPlace: AddressPlace,
        comment: String?,
        deliveryTime: Long?
    ): io.reactivex.Completable = sessionStorage.userId.P()
        .s { optionalUserId ->
            val acceptOrderRequest = AcceptOrderRequest(
                addressPlace = addressPlace.toAddressRequest(),
                deliveryTime = deliveryTime?.let { it / 1000 },
                comment = comment,
                userId = optionalUserId.get(),
                location = null
            )

            // The pickup endpoint is used when the courier goes from the user to the current one,
            // or when the order is outgoing for the session user; every other order goes to
            // dropoff.
            if (order.isCourierFromUserToMe ||
                order.isOutgoingForUser(optionalUserId.get())
            ) {
                api.acceptPickup(order.orderId, acceptOrderRequest)
            } else {
                api.acceptDropoff(order.orderId, acceptOrderRequest)
            }
        }
        .E(schedulerProvider.io())
        .x(schedulerProvider.ui())

    override fun confirmOrder(order: Order): io.reactivex.Completable = sessionStorage.userId.P()
        .s { optionalUserId ->
            if (order.isCourierFromUserToMe ||
                order.isOutgoingForUser(optionalUserId.get())
            ) {
                api.rejectPickup(order.orderId)
            } else {
                api.rejectDropoff(order.orderId)
            }
        }
        .E(schedulerProvider.io())
        .x(schedulerProvider.ui())

    /**
     * ignoreElement drops the response body, so callers learn only whether the request succeeded
     * or failed.
     */
    override fun cancelOrder(
        orderId: String,
        orderCancellationInfo: OrderCancellationInfo
    ): io.reactivex.Completable =
        api.confirmOrderCancellation(orderId, orderCancellationInfo)
            .ignoreElement()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    override fun updateStatus(orderId: String, status: String?): Single<Any> =
        api.getOrderFeedback(orderId, status)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * Emits one value, the status field of a single response, per subscription.
     */
    override fun observeStatus(orderId: String): Single<OrderStatus> =
        api.getOrderStatus(orderId)
            .map { it.status }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    override fun submitFeedback(orderId: String, feedbackData: FeedbackData): io.reactivex.Completable =
        api.submitOrderFeedback(orderId, feedbackData)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    override fun deleteOrder(orderId: String): Single<Boolean> =
        api.cancelOrder(orderId)
            .z { it.success}
            .J(schedulerProvider.io())
            .A(schedulerProvider.ui())

    override fun updateDropOff(orderId: String, dropOff: AddressPlace): io.reactivex.Completable =
        api.setDropoffPlace(orderId, PlaceRequest(dropOff.toAddressRequest()))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * Ids are gathered into a Set, so an order id that appears twice in the response yields one
     * entry.
     */
    override fun fetchPayNowIds(): Single<Set<String>> =
        api.getBelsaRen()
            .z { it.orders.map { info -> info.orderId }.toSet() }
            .J(schedulerProvider.io())
            .A(schedulerProvider.ui())

    /**
     * Clearing runs only when the Completable is subscribed, not when reset() is called.
     */
    override fun reset(): io.reactivex.Completable =
        io.reactivex.Completable.fromAction { clearCache() }

    private fun clearCache() {
        // Restoring the empty Optional makes getCachedOrders take its reload branch on the next
        // summary.
        ordersCache.accept(Optional.empty())
    }

    /**
     * A page of size 1 is enough to tell whether any history exists: true when that page has at
     * least one order.
     */
    override fun hasOrdersHistory(): Single<Boolean> =
        api.getHistoryOrders(PageRequest(0, 1))
            .map { it.content.isNotEmpty() }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * Returns true only if at least one order with an active status has kind SERVICE_TAXI, and
     * false when the list is empty.
     */
    override fun fetchOrdersHistory(): Single<Boolean> =
        api.getOrderStatuses(
            statuses = OrderStatuses.activeStatuses,
            page = 0,
            size = 100,
            sort = "creationDate,desc"
        )
            .map { statuses -> statuses.orders.any { it.orderKind == OrderKind.SERVICE_TAXI }}
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * The three lists come from the zipped queries. allInProgressSelsaTec is typed as Any because
     * only its size is read.
     */
    private data class ActiveOrdersData(
        val allActiveOrders: List<OrderStatusData>,
        val allPaymentFailedOrders: List<OrderStatusData>,
        val allInProgressSelsaTec: List<Any>
    )
}
