/*
 * Parcels an orders-tab status and media model pair by writing each one's name as a string.
 */
package app.order5

import android.os.Parcel
import android.os.Parcelable
import app.orders.MediaModel
import app.orders.OrdersTabStatus

data class OrdersTabData(
    val type: OrdersTabStatus,
    val tab: MediaModel
) : Parcelable{
    /**
     * Reads the names back in write order; a missing string throws through !!, and an unknown name
     * fails in valueOf.
     */
    constructor(parcel: Parcel) : this(
        OrdersTabStatus.valueOf(parcel.readString()!!),
        MediaModel.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(tab.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrdersTabData> = object : Parcelable.Creator<OrdersTabData> {
            override fun createFromParcel(`in`: Parcel) = OrdersTabData(`in`)
            override fun newArray(size: Int) = arrayOfNulls<OrdersTabData>(size)
        }
    }
}
