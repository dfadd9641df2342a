package com.ixbevex.coreentity.entity.order

import app.checkout.model2.PaymentOption
import com.ixbevex.coreentity.entity.geo.Location
import java.math.BigDecimal

/** An order as the backend sends it, with only what a screen test varies. */
fun testOrder(
    id: String,
    kind: OrderKind = OrderKind.M2ME_REGULAR,
    status: OrderStatus = OrderStatus.NEW,
    paymentStatus: PaymentStatus = PaymentStatus.NOT_STARTED,
    pickUp: PlaceKind = PlaceKind.MERCHANT_ID,
    dropOff: PlaceKind = PlaceKind.ME,
    creator: OrderUser = OrderUser(null, "u-friend", "Noura", "+966500000001"),
): Order {
    val total = CostValue(null, CostDisplayType.REGULAR, BigDecimal("42.00"))
    fun place(kind: PlaceKind, address: String) = OrderPlace(
        DeliveryAddress(null, null, address, null, Location(24.7, 46.7), null, null), kind,
        null, null, null, null, null, if (kind == PlaceKind.USER_ID) creator else null)
    return Order(
        id = id, cancellation = null, cancelReason = null, cancelledReason = null, catalogItems = null,
        catalogOrderPrice = BigDecimal("30.00"), catalogServiceItems = null, comment = null,
        costs = OrderCosts(null, null, null, null, total, null, false, BigDecimal.ZERO),
        creator = creator, customItems = null, deliveryTimeSeconds = null, driver = null,
        dropOff = place(dropOff, "Olaya Street 7"), history = null, welleLor = "riyadh", kind = kind,
        orderNumber = id.filter(Char::isDigit), orderReference = null,
        payment = OrderPayment(null, PaymentOption.CASH, null, Charges(null, null, null, total, false, total)),
        preauthPayment = null,
        paymentInfo = PaymentInfo(paymentStatus, PaymentFlow.POST_PAYMENT, PaymentFlow.POST_PAYMENT, false),
        pickUp = place(pickUp, "King Fahd Road 1"), promoCodeInfo = null, receiptImage = null, route = null,
        serviceItems = null, status = status, supportPhoneNumber = null, supportStatus = SupportStatus.NONE,
        surprise = false, vehicleType = null, videoParams = null, etaForNowOnCreation = null,
        etaForTimeSlotsAndSuspendedOrdersOnCreation = null, timer = null, cancelledDueTimerExpiration = null,
        expectedCustomOrderItemsPrice = null,
    )
}
