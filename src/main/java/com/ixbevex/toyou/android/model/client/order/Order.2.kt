package com.ixbevex.toyou.android.model.client.order

import com.ixbevex.toyou.android.model.client.order.cost.toNew
import com.ixbevex.toyou.android.model.client.order.cost.toOld
import com.ixbevex.toyou.android.model.client.order.driver.toNew
import com.ixbevex.toyou.android.model.client.order.driver.toOld
import com.ixbevex.toyou.android.model.client.order.orderhistoryitem.OrderHistoryItem
import com.ixbevex.toyou.android.model.client.order.orderitems.CustomItem
import com.ixbevex.toyou.android.model.client.order.orderitems.OrderItems
import com.ixbevex.toyou.android.model.client.order.orderitems.ServiceItem
import com.ixbevex.toyou.android.model.client.order.orderitems.toNew
import com.ixbevex.toyou.android.model.client.order.orderitems.toOld
import com.ixbevex.toyou.android.model.client.order.orderpayment.toNew
import com.ixbevex.toyou.android.model.client.order.orderpayment.toOld
import com.ixbevex.toyou.android.model.client.order.orderplace.OrderPlace
import com.ixbevex.toyou.android.model.client.route.toNew
import com.ixbevex.toyou.android.model.client.route.toOld

import org.joda.time.DateTime

import com.ixbevex.coreentity.entity.order.Order as OrderEntity

/**
 * Null collections from the entity become empty lists, so the client model never holds null item,
 * history or service lists. The currency is passed to every item conversion that takes it.
 */
fun OrderEntity.toOld(currency: String) = com.ixbevex.toyou.android.model.client.order.Order(
    id = this.id,
    creator = User.toOld(this.creator),
    kind = OrderKind.toOld(this.kind),
    status = this.status.toOld(),

    supportStatus = SupportStatus.toOld(this.supportStatus),
    items = OrderItems(
        this.catalogItems.orEmpty().map { it.toOld(currency) },
        this.customItems.orEmpty().map { CustomItem.toOld(it, currency) },
        this.catalogServiceItems.orEmpty().map { ServiceItem.toOld(it, currency) },
    ),
    surprise = this.surprise,
    pickUp = this.pickUp?.let { OrderPlace.toOld(it) },
    dropOff = this.dropOff?.let { OrderPlace.toOld(it) },
    // the entity keeps the delivery time in seconds
    deliveryTime = this.deliveryTime?.let { DateTime(it * 1000) },
    vehicleType = this.vehicleType?.let { VehicleType.toOld(it) },
    payment = this.payment.toOld(),
    paymentInfo = this.paymentInfo.toOld(),
    comment = this.comment,
    orderReference = this.orderReference,
    receiptImage = this.receiptImage,
    catalogOrderPrice = this.catalogOrderPrice,
    history = this.history.orEmpty().map { OrderHistoryItem.toOld(it) },
    route = this.route?.toOld(),
    driver = this.driver?.toOld(),
    supportPhoneNumber = this.supportPhoneNumber,
    serviceOrderItems = this.serviceItems.orEmpty().map { it.toOld() },
    cancelReason = this.cancelReason?.toOld(),
    cancellation = this.cancellation?.toOld(),
    costs = this.costs.toOld(),
    promoCodeInfo = this.promoCodeInfo?.toOld(),
    welleLor = this.welleLor,
    orderNumber = this.orderNumber,
    cancelledReason = this.cancelledReason,
    paymentPreauthorization = this.paymentPreauthorization?.toOld(),
    screenSaver = this.videoParams?.toOld(),
    etaForNowOnCreation = this.etaForNowOnCreation?.toOld(),
    etaForTimeSlotsAndSuspendedOrdersOnCreation = this.etaForTimeSlotsAndSuspendedOrdersOnCreation?.toOld(),
    timer = this.timer?.toOld(),
    cancelledDueTimerExpiration = this.cancelledDueTimerExpiration,
    expectedCustomOrderItemsPrice = this.expectedCustomOrderItemsPrice
)

/**
 * This is the inverse of toOld, but it is not an exact round trip. Empty item lists and delivery
 * time precision come back changed.
 */
fun Order.toNew() = OrderEntity(
    id = id,
    cancellation = cancellation?.toNew(),
    cancelReason = cancelReason?.toNew(),
    cancelledReason = cancelledReason,
    catalogItems = items.catalogItems.takeIf { it.isNotEmpty() }?.map { it.toNew() },
    catalogOrderPrice = catalogOrderPrice,
    comment = comment,
    costs = costs.toNew(),
    promoCodeInfo = promoCodeInfo?.toNew(),
    creator = User.toNew(creator),
    customItems = this.items.customItems.takeIf { it.isNotEmpty() }?.map { CustomItem.toNew(it) },
    // the entity keeps the delivery time in seconds
    deliveryTime = deliveryTime?.millis?.div(1000),
    driver = driver?.toNew(),
    dropOff = dropOff?.let { OrderPlace.toNew(it) },
    history = history.map { OrderHistoryItem.toNew(it) },
    welleLor = welleLor,
    kind = kind.toNew(),
    orderNumber = orderNumber,
    orderReference = orderReference,
    payment = payment.toNew(),
    paymentPreauthorization = paymentPreauthorization?.toNew(),
    paymentInfo = paymentInfo.toNew(),
    pickUp = pickUp?.let { OrderPlace.toNew(it) },
    receiptImage = receiptImage,
    route = route?.toNew(),
    serviceOrderItems = serviceOrderItems.map { it.toNew() },
    status = status.toNew(),
    supportPhoneNumber = supportPhoneNumber,
    supportStatus = SupportStatus.toNew(supportStatus),
    surprise = surprise,
    vehicleType = vehicleType?.let { VehicleType.toNew(it) },
    screenSaver = screenSaver?.toNew(),
    etaForNowOnCreation = etaForNowOnCreation?.toNew(),
    etaForTimeSlotsAndSuspendedOrdersOnCreation = etaForTimeSlotsAndSuspendedOrdersOnCreation?.toNew(),
    timer = timer?.toNew(),
    cancelledDueTimerExpiration = cancelledDueTimerExpiration,
    expectedCustomOrderItemsPrice = expectedCustomOrderItemsPrice
)

// The status preceding the cancellation tells which timer ran out.
fun Order.getAnalyticsCancellationReason(): String {
    when {
        // Only the entry just before the last one in the history is checked. With fewer than two
        // entries, lastIndex - 1 falls below zero and getOrNull returns null, so the result is
        // "Another". A null cancelledDueTimerExpiration counts as false.
        cancelledDueTimerExpiration == true &&
                history.getOrNull(history.lastIndex - 1)?.status == OrderStatus.LOOKING_FOR_REPRESENTATIVE -> {
            return "Rep search timeout"
        }
        cancelledDueTimerExpiration == true &&
                history.getOrNull(history.lastIndex - 1)?.status == OrderStatus.WAIT_MERCHANT_APPROVAL -> {
            return "Merchant approval timeout"
        }
        else -> {
            // This covers any cancellation not flagged as timer-expired, and timer cancellations
            // whose previous status matches neither branch.
            return "Another"
        }
    }
}
