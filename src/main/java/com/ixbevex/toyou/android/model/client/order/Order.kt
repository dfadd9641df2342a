package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable
import com.ixbevex.toyou.android.model.client.order.cost.AppliedPromoCodeInfo
import com.ixbevex.toyou.android.model.client.order.cost.Costs
import com.ixbevex.toyou.android.model.client.order.driver.Driver
import com.ixbevex.toyou.android.model.client.order.orderhistoryitem.OrderHistoryItem
import com.ixbevex.toyou.android.model.client.order.orderitems.OrderItems
import com.ixbevex.toyou.android.model.client.order.orderitems.ServiceOrderItem
import com.ixbevex.toyou.android.model.client.order.orderpayment.OrderPayment
import com.ixbevex.toyou.android.model.client.order.orderplace.OrderPlace
import com.ixbevex.toyou.android.model.client.route.DirectionsRoute
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * A Parcelable order whose status and driver status share one accessor pair; the private
 * driverStatus is only reachable through getStatusForDriver and setStatusForDriver.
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
        // Falls back to the general status when no driver status exists, so the result is never
        // null.
        return driverStatus ?: status
    }

    // The write goes to whichever status getStatusForDriver reads, so a value set here is what it
    // returns next; the general status is untouched while driverStatus is set.
    fun setStatusForDriver(value: OrderStatus) {
        if (driverStatus != null) {
            driverStatus = value
        } else {
            status = value
        }
    }

    // Fields are read back in exactly the order writeToParcel writes them, with no tags or
    // lengths, so adding, removing or reordering a field in one place without the other shifts
    // every later read onto the wrong value.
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
            source.readParcelable<Driver>(Driver::class.java.classLoader),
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
            source.readParcelable<Eta>(Eta::class.java.classLoader),
            source.readParcelable<DeliveryEta>(DeliveryEta::class.java.classLoader),
            source.readParcelable<OrderTimer>(OrderTimer::class.java.classLoader),
            source.readValue(null) as? Boolean,
            source.readSerializable() as? BigDecimal
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Nested Parcelables are written with flags 0; the reader supplies each class's own class
        // loader to rebuild them.
        dest.writeParcelable(creator, 0)
        // Enums travel as ordinals, so reordering or inserting constants in OrderKind,
        // OrderStatus, SupportStatus, VehicleType or CancelReason changes what an already written
        // parcel decodes to.
        dest.writeInt(kind.ordinal)
        dest.writeInt(status.ordinal)
        // writeValue stores a type marker, so a null driverStatus survives the trip and the reader
        // maps it back to null instead of to the first enum constant.
        dest.writeValue(driverStatus?.ordinal)
        dest.writeInt(supportStatus.ordinal)
        dest.writeParcelable(items, 0)
        // Booleans are written as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(if (surprise) 1 else 0)
        dest.writeParcelable(pickUp, 0)
        dest.writeParcelable(dropOff, 0)
        dest.writeSerializable(deliveryTime)
        // A missing vehicle type is written as -1, because writeInt cannot carry null; the reader
        // turns -1 back into null.
        dest.writeInt(vehicleType?.ordinal ?: -1)
        dest.writeParcelable(payment, 0)
        dest.writeParcelable(paymentInfo, 0)
        dest.writeParcelable(driverPayments, 0)
        dest.writeString(comment)
        dest.writeString(orderReference)
        dest.writeString(receiptImage)
        // Unlike expectedCustomOrderItemsPrice, this price is required, and the reader's plain
        // cast fails if it was ever written as null.
        dest.writeSerializable(catalogOrderPrice)
        dest.writeTypedList(history)
        dest.writeString(driverPickUpNote)
        dest.writeString(driverDropOffNote)
        dest.writeParcelable(route, 0)
        dest.writeParcelable(driver, 0)
        dest.writeString(supportPhoneNumber)
        dest.writeTypedList(serviceOrderItems)
        dest.writeValue(cancelReason?.ordinal)
        dest.writeParcelable(cancellation, 0)
        dest.writeParcelable(costs, 0)
        dest.writeParcelable(promoCodeInfo, 0)
        dest.writeString(welleLor)
        // Required on read: the reader applies !! to this string, so a null here would throw while
        // unparcelling.
        dest.writeString(orderNumber)
        dest.writeString(cancelledReason)
        dest.writeParcelable(paymentPreauthorization, 0)
        dest.writeParcelable(screenSaver, 0)
        dest.writeParcelable(etaForNowOnCreation, 0)
        dest.writeParcelable(etaForTimeSlotsAndSuspendedOrdersOnCreation, 0)
        dest.writeParcelable(timer, 0)
        // This nullable Boolean goes through writeValue so that null, true and false all stay
        // distinct.
        dest.writeValue(cancelledDueTimerExpiration)
        // Written last, after cancelledDueTimerExpiration; the reader casts with as?, so a null
        // here comes back as null rather than throwing.
        dest.writeSerializable(expectedCustomOrderItemsPrice)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            override fun createFromParcel(source: Parcel): Order = Order(source)
            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }
    }
}
