/*
 * Declares order operations as RxJava types: Single for calls that yield one value, such as pages,
 * status, feedback info, existence checks and pay-now ids, and Completable for actions such as
 * drop-off updates, feedback, accepting, rejecting, confirming cancellations and reset.
 * cancelOrder returns a Boolean result, while confirmCancelledOrder only completes.
 */
package com.ixbevex.core.model.interactor.order

import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.order.ActiveOrdersInfo
import com.ixbevex.coreentity.entity.order.FeedbackData
import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderPage
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.payment.PaymentOptions

import io.reactivex.Completable
import io.reactivex.Single

interface OrderInteractor {

    fun getActiveOrdersInfo(): Single<ActiveOrdersInfo>
    fun refreshActiveOrdersInfo(): Completable
    fun getActiveOrders(): Single<OrderPage>
    /**
     * Finished orders are requested page by page with an Int page index, while active orders come
     * back as one OrderPage with no page argument.
     */
    fun getFinishedOrdersFor(page: Int): Single<OrderPage>
    fun putOrderDropOff(orderId: String, dropOff: AddressPlace): Completable
    fun cancelOrder(orderId: String): Single<Boolean>
    fun getOrderStatus(orderId: String): Single<OrderStatus>
    fun changePayment(orderId: String, paymentOptions: PaymentOptions): Single<Order>
    fun sendOrderFeedback(orderId: String, feedbackData: FeedbackData): Completable
    fun requestOrderFeedbackInfo(orderId: String, language: String): Single<FeedbackInfo>
    fun checkIfActiveTaxiOrderExist(): Single<Boolean>
    /**
     * Returns a Set, so each order id appears at most once.
     */
    fun getPayNowOrderIds(): Single<Set<String>>

    fun getOrder(id: String): Single<Order>
    /**
     * deliveryTimeMillis defaults to null, so callers may omit it; the Order, address and comment
     * are always required.
     */
    fun acceptOrder(order: Order, addressPlace: AddressPlace, comment: String, deliveryTimeMillis: Long? = null): Completable
    fun rejectOrder(order: Order): Completable
    fun confirmCancelledOrder(orderId: String): Completable
    fun reset(): Completable
    fun checkIfOrderHistoryExist(): Single<Boolean>
}
