/*
 * Wraps an order for passing through Android Parcels in one of three forms: a bare id string, a
 * nested Parcelable OrderKind3, or a whole Order written with Java serialization. Each wrapper
 * writes exactly one value, and its creator reads that same value back in the same way. Each
 * wrapper also overrides toString so that its output keeps the field but drops the full class
 * name.
 */
package app.order5

import android.os.Parcel
import android.os.Parcelable
import com.ixbevex.coreentity.entity.order.Order

sealed interface OrderParcelable : Parcelable {

    data class OrderIdParcel(val orderId: String) : OrderParcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The creator below reads this back with readString, so the write and read must stay
            // in the same order and type.
            dest.writeString(orderId)
        }

        override fun toString() = "Id(orderId=$orderId)"

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<OrderIdParcel> = OrderIdCreator()
        }

        class OrderIdCreator : Parcelable.Creator<OrderIdParcel> {

            /**
             * The !! makes a null id string throw instead of producing a wrapper with a missing
             * id.
             */
            override fun createFromParcel(parcel: Parcel) = OrderIdParcel(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<OrderIdParcel>(size)
        }
    }

    data class OrderInfoParcel(val orderProgressInfo: OrderKind3) : OrderParcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The nested value is written with its own type tag, so the read below must use
            // readParcelable with a class loader that can load OrderKind3.
            dest.writeParcelable(orderProgressInfo, flags)
        }

        override fun toString() = "Info(orderProgressInfo=$orderProgressInfo)"

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<OrderInfoParcel> = OrderInfoCreator()
        }

        class OrderInfoCreator : Parcelable.Creator<OrderInfoParcel> {

            /**
             * A null result from readParcelable fails at the !! instead of producing a wrapper
             * with a missing value.
             */
            override fun createFromParcel(parcel: Parcel) =
                    OrderInfoParcel(parcel.readParcelable(OrderInfoParcel::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<OrderInfoParcel?>(size)
        }
    }

    data class OrderParcel(val order: Order) : OrderParcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Order must be Serializable for this to work, and the whole object graph is copied
            // through the parcel.
            dest.writeSerializable(order)
        }

        override fun toString() = "Order(order=$order)"

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<OrderParcel> = OrderCreator()
        }

        class OrderCreator : Parcelable.Creator<OrderParcel> {

            /**
             * The cast fails if the stream holds anything other than an Order, including null.
             */
            override fun createFromParcel(parcel: Parcel) =
                    OrderParcel(parcel.readSerializable() as Order)

            override fun newArray(size: Int) = arrayOfNulls<OrderParcel?>(size)
        }
    }
}
