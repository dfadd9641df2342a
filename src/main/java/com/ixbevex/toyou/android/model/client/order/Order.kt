/*
 * Holds a client-side order that can be passed through an Android Parcel and converted to and from
 * the core order entity. The Parcel path is symmetric: writeToParcel writes every field in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * toOld builds this model from an OrderEntity for a given currency, and toNew maps it back. The
 * private driverStatus is reached only through getStatusForDriver and setStatusForDriver.
 * getAnalyticsCancellationReason turns the cancellation flag and the end of the history into an
 * analytics label.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable
import com.ixbevex.toyou.android.model.client.order.cost.AppliedPromoCodeInfo
import com.ixbevex.toyou.android.model.client.order.cost.Costs
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.toyou.android.model.client.order.orderhistoryitem.OrderHistoryItem
import com.ixbevex.toyou.android.model.client.order.orderitems.OrderItems
import com.ixbevex.toyou.android.model.client.order.orderitems.ServiceOrderItem
import com.ixbevex.toyou.android.model.client.order.orderpayment.OrderPayment
import com.ixbevex.toyou.android.model.client.order.orderplace.OrderPlace
import com.ixbevex.toyou.android.model.client.route.DirectionsRoute
import java.math.BigDecimal
import org.joda.time.DateTime
import com.ixbevex.toyou.android.model.client.order.cost.toNew
import com.ixbevex.toyou.android.model.client.order.cost.toOld
import com.ixbevex.coreentity.entity.Eta
import com.ixbevex.toyou.android.model.client.order.orderitems.CustomItem
import com.ixbevex.toyou.android.model.client.order.orderitems.ServiceItem
import com.ixbevex.toyou.android.model.client.order.orderitems.toNew
import com.ixbevex.toyou.android.model.client.order.orderitems.toOld
import com.ixbevex.toyou.android.model.client.order.orderpayment.toNew
import com.ixbevex.toyou.android.model.client.order.orderpayment.toOld
import com.ixbevex.toyou.android.model.client.route.toNew
import com.ixbevex.toyou.android.model.client.route.toOld
import com.ixbevex.coreentity.entity.order.Order as OrderEntity
import com.ixbevex.coreentity.entity.order.CatalogServiceItem
import com.ixbevex.toyou.android.model.client.order.orderitems.product.toNew

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor parameter,
 * including the private driverStatus. status, driverStatus, supportStatus and deliveryTime are
 * var, so an instance can change after it is built or read from a Parcel.
 */
data class Order(
        val id: String,
        val creator: User,
        val kind: OrderKind,
        var status: OrderStatus,
        private var driverStatus: OrderStatus? = null,
        var supportStatus: SupportStatus,
        val items: OrderItems,
        val surprise: Boolean,
        val pickUp: OrderPlace? = null,
        val dropOff: OrderPlace? = null,
        var deliveryTime: DateTime? = null,
        val vehicleType: VehicleType? = null,
        val payment: OrderPayment,
        val paymentInfo: PaymentInfo,
        val driverPayments: DriverOrderPayments?,
        val comment: String? = null,
        val orderReference: String? = null,
        val receiptImage: String? = null,

        val catalogOrderPrice: BigDecimal,
        val history: List<OrderHistoryItem>,
        val driverPickUpNote: String? = null,
        val driverDropOffNote: String? = null,
        val route: DirectionsRoute? = null,
        val driver: Driver? = null,
        val supportPhoneNumber: String? = null,
        val serviceOrderItems: List<ServiceOrderItem>,
        val cancelReason: CancelReason?,
        val cancellation: OrderCancellation? = null,
        val costs: Costs,
        val promoCodeInfo: AppliedPromoCodeInfo?,
        val welleLor: String? = null,
        val orderNumber: String,
        val cancelledReason: String? = null,
        val paymentPreauthorization: PaymentPreauthorization? = null,
        val screenSaver: OrderScreenSaver? = null,
        val etaForNowOnCreation: Eta?,
        val etaForTimeSlotsAndSuspendedOrdersOnCreation: DeliveryEta?,
        val timer: OrderTimer?,
        val cancelledDueTimerExpiration: Boolean?,
        val expectedCustomOrderItemsPrice: BigDecimal?) : Parcelable {

    // Driver status takes precedence over the general status when it is set
    fun getStatusForDriver(): OrderStatus {
        // Callers always get a non-null status. For example, with driverStatus null and status X,
        // the result is X.
        return driverStatus ?: status
    }

    // Writes to the field that getStatusForDriver reads, so a read right after this call returns
    // value. It never creates a driverStatus: an order whose driverStatus is null keeps updating
    // status instead.
    fun setStatusForDriver(value: OrderStatus) {
        if (driverStatus != null) {
            driverStatus = value
        } else {
            status = value
        }
    }

    // Must read in exactly the order writeToParcel writes, so a field added, removed or moved in
    // one place must change in both. Enums travel as ordinals, so reordering enum constants
    // changes the meaning of parceled data, and an ordinal out of range throws. Each !! throws if
    // the parcel held null for a required field. surprise is true only when the stored int is 1.
    // Nullable enums are read through readValue as a boxed Int, so a stored null gives a null
    // enum.
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readParcelable<User>(User::class.java.classLoader)!!,
            OrderKind.values()[source.readInt()],
            OrderStatus.values()[source.readInt()],
            (source.readValue(Int::class.java.classLoader) as Int?)?.let { OrderStatus.values()[it] },
            SupportStatus.values()[source.readInt()],
            source.readParcelable<OrderItems>(OrderItems::class.java.classLoader)!!,
            1 == source.readInt(),
            source.readParcelable<OrderPlace>(OrderPlace::class.java.classLoader),
            source.readParcelable<OrderPlace>(OrderPlace::class.java.classLoader),
            source.readSerializable() as DateTime?,
            // -1 marks a missing vehicle type
            source.readInt().takeIf { it != -1 }?.let { VehicleType.values()[it] },
            source.readParcelable<OrderPayment>(OrderPayment::class.java.classLoader)!!,
            source.readParcelable<PaymentInfo>(PaymentInfo::class.java.classLoader)!!,
            source.readParcelable<DriverOrderPayments>(DriverOrderPayments::class.java.classLoader),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readSerializable() as BigDecimal,
            source.createTypedArrayList(OrderHistoryItem.CREATOR)!!,
            source.readString(),
            source.readString(),
            source.readParcelable<DirectionsRoute>(DirectionsRoute::class.java.classLoader),
            source.readSerializable() as Driver?,
            source.readString(),
            source.createTypedArrayList(ServiceOrderItem.CREATOR)!!,
            (source.readValue(Int::class.java.classLoader) as Int?)?.let { CancelReason.values()[it] },
            source.readParcelable<OrderCancellation>(OrderCancellation::class.java.classLoader),
            source.readParcelable<Costs>(Costs::class.java.classLoader)!!,
            source.readParcelable<AppliedPromoCodeInfo>(AppliedPromoCodeInfo::class.java.classLoader),
            source.readString(),
            source.readString()!!,
            source.readString(),
            source.readParcelable<PaymentPreauthorization>(PaymentPreauthorization::class.java.classLoader),
            source.readParcelable<OrderScreenSaver>(OrderScreenSaver::class.java.classLoader),
            source.readSerializable() as Eta?,
            source.readParcelable<DeliveryEta>(DeliveryEta::class.java.classLoader),
            source.readParcelable<OrderTimer>(OrderTimer::class.java.classLoader),
            source.readValue(null) as? Boolean,
            source.readSerializable() as? BigDecimal
    )

    // Returns 0 because nothing in the parcel needs special handling such as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The flags argument is not passed on: every nested Parcelable is written with flags 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(creator, 0)
        dest.writeInt(kind.ordinal)
        dest.writeInt(status.ordinal)
        // writeValue keeps null distinct from any ordinal, and the constructor reads it back with
        // readValue as Int?.
        dest.writeValue(driverStatus?.ordinal)
        dest.writeInt(supportStatus.ordinal)
        dest.writeParcelable(items, 0)
        dest.writeInt(if (surprise) 1 else 0)
        dest.writeParcelable(pickUp, 0)
        dest.writeParcelable(dropOff, 0)
        dest.writeSerializable(deliveryTime)
        dest.writeInt(vehicleType?.ordinal ?: -1)
        dest.writeParcelable(payment, 0)
        dest.writeParcelable(paymentInfo, 0)
        dest.writeParcelable(driverPayments, 0)
        dest.writeString(comment)
        dest.writeString(orderReference)
        dest.writeString(receiptImage)
        dest.writeSerializable(catalogOrderPrice)
        // Written as a typed list so the constructor can rebuild it with createTypedArrayList and
        // OrderHistoryItem.CREATOR.
        dest.writeTypedList(history)
        dest.writeString(driverPickUpNote)
        dest.writeString(driverDropOffNote)
        dest.writeParcelable(route, 0)
        dest.writeSerializable(driver)
        dest.writeString(supportPhoneNumber)
        dest.writeTypedList(serviceOrderItems)
        // Uses the same nullable-ordinal scheme as driverStatus, so a missing cancel reason comes
        // back as null.
        dest.writeValue(cancelReason?.ordinal)
        dest.writeParcelable(cancellation, 0)
        dest.writeParcelable(costs, 0)
        dest.writeParcelable(promoCodeInfo, 0)
        dest.writeString(welleLor)
        dest.writeString(orderNumber)
        dest.writeString(cancelledReason)
        dest.writeParcelable(paymentPreauthorization, 0)
        dest.writeParcelable(screenSaver, 0)
        dest.writeSerializable(etaForNowOnCreation)
        dest.writeParcelable(etaForTimeSlotsAndSuspendedOrdersOnCreation, 0)
        dest.writeParcelable(timer, 0)
        // A null, true or false value survives the round trip, because readValue(null) cast with
        // as? Boolean restores it.
        dest.writeValue(cancelledDueTimerExpiration)
        // The last field written must stay the last field read. The constructor uses as?
        // BigDecimal here, so a null value comes back as null.
        dest.writeSerializable(expectedCustomOrderItemsPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            override fun createFromParcel(source: Parcel): Order = Order(source)
            // Returns an array of nulls of the requested size, for the framework to fill.
            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }
    }
}

/**
 * Null item, history and service lists on the entity become empty lists through orEmpty, so this
 * model's lists are never null. driverStatus is not set and stays null, so getStatusForDriver
 * falls back to status. driverPayments is always null, and the two driver notes keep their null
 * defaults. currency is passed only to the three item conversions. For example, a
 * deliveryTimeSeconds of 90 becomes a DateTime at 90000 milliseconds.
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
    deliveryTime = this.deliveryTimeSeconds?.let { DateTime(it * 1000) },
    vehicleType = this.vehicleType?.let { VehicleType.toOld(it) },
    payment = this.payment.toOld(),
    paymentInfo = this.paymentInfo.toOld(),
    driverPayments = null,
    comment = this.comment,
    orderReference = this.orderReference,
    receiptImage = this.receiptImage,
    catalogOrderPrice = this.catalogOrderPrice,
    history = this.history.orEmpty().map { OrderHistoryItem.toOld(it) },
    route = this.route?.toOld(),
    driver = this.driver,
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
    etaForNowOnCreation = this.etaForNowOnCreation,
    etaForTimeSlotsAndSuspendedOrdersOnCreation = this.etaForTimeSlotsAndSuspendedOrdersOnCreation?.toOld(),
    timer = this.timer?.toOld(),
    cancelledDueTimerExpiration = this.cancelledDueTimerExpiration,
    expectedCustomOrderItemsPrice = this.expectedCustomOrderItemsPrice
)

/**
 * This is the inverse of toOld, but it is not an exact round trip. Empty item lists and delivery
 * time precision come back changed, and service items lose their options and media.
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
    deliveryTimeSeconds = deliveryTime?.millis?.div(1000),
    driver = driver,
    dropOff = dropOff?.let { OrderPlace.toNew(it) },
    history = history.map { OrderHistoryItem.toNew(it) },
    welleLor = welleLor,
    kind = kind.toNew(),
    orderNumber = orderNumber,
    orderReference = orderReference,
    payment = payment.toNew(),
    preauthPayment = null,
    paymentPreauthorization = paymentPreauthorization?.toNew(),
    paymentInfo = paymentInfo.toNew(),
    pickUp = pickUp?.let { OrderPlace.toNew(it) },
    receiptImage = receiptImage,
    route = route?.toNew(),
    serviceItems = serviceOrderItems.map { it.toNew() },
    catalogServiceItems = items.serviceItems.takeIf { it.isNotEmpty() }?.map {
        // Only name, note, price, the converted product and quantity are copied, and the other two
        // arguments are null. An empty service item list fails takeIf, so the entity gets null
        // rather than an empty list. Running toOld on that entity turns the null back into an
        // empty list through orEmpty.
        CatalogServiceItem(null, it.name, it.note, it.price, it.product.toNew(), null, it.quantity)
    },
    status = status.toNew(),
    supportPhoneNumber = supportPhoneNumber,
    supportStatus = SupportStatus.toNew(supportStatus),
    surprise = surprise,
    vehicleType = vehicleType?.let { VehicleType.toNew(it) },
    videoParams = screenSaver?.toNew(),
    etaForNowOnCreation = etaForNowOnCreation,
    etaForTimeSlotsAndSuspendedOrdersOnCreation = etaForTimeSlotsAndSuspendedOrdersOnCreation?.toNew(),
    timer = timer?.toNew(),
    cancelledDueTimerExpiration = cancelledDueTimerExpiration,
    expectedCustomOrderItemsPrice = expectedCustomOrderItemsPrice
)

// The status preceding the cancellation tells which timer ran out.
fun Order.getAnalyticsCancellationReason(): String {
    // history.lastIndex - 1 is the second-to-last entry. For a history of [A,
    // LOOKING_FOR_REPRESENTATIVE, cancelled], index 1 matches and the first branch wins. With zero
    // or one entries, the index is -2 or -1, getOrNull returns null, and neither timeout branch
    // matches.
    when {
        cancelledDueTimerExpiration == true &&
                history.getOrNull(history.lastIndex - 1)?.status == OrderStatus.LOOKING_FOR_REPRESENTATIVE -> {
            // Reached only when the flag is exactly true. A null flag fails the == true check the
            // same way false does.
            return "Rep search timeout"
        }
        cancelledDueTimerExpiration == true &&
                history.getOrNull(history.lastIndex - 1)?.status == OrderStatus.WAIT_MERCHANT_APPROVAL -> {
            return "Merchant approval timeout"
        }
        else -> {
            // Covers a false or null flag, a history too short to have a second-to-last entry, and
            // any other preceding status.
            return "Another"
        }
    }
}
