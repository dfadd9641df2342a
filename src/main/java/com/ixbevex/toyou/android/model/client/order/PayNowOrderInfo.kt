/*
 * Carries an order's id, payment, gateway, merchant name and cash-allowed flag through Android
 * Parcels. The secondary constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR sends unparceling to that constructor.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable
import com.ixbevex.toyou.android.model.client.order.orderpayment.OrderPayment

data class PayNowOrderInfo(
    val id: String,
    val payment: OrderPayment,
    val paymentGateway: PaymentGateway,
    val merchantName: String,
    val isCashAllowed: Boolean
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order. A missing string or payment makes !! throw, and a
     * gateway name that matches no PaymentGateway constant makes valueOf throw
     * IllegalArgumentException.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readParcelable<OrderPayment>(OrderPayment::class.java.classLoader)!!,
        PaymentGateway.valueOf(
            source.readString()!!
        ),
        source.readString()!!,
        source.readInt() == 1
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeParcelable(payment, 0)
        writeString(paymentGateway.name)
        writeString(merchantName)
        // Written as 1 or 0, because the constructor treats only 1 as true.
        writeInt((if (isCashAllowed) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayNowOrderInfo> =
            object : Parcelable.Creator<PayNowOrderInfo> {
                override fun createFromParcel(source: Parcel): PayNowOrderInfo = PayNowOrderInfo(source)
                override fun newArray(size: Int): Array<PayNowOrderInfo?> = arrayOfNulls(size)
            }
    }
}
