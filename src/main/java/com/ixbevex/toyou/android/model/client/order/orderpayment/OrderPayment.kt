/*
 * Holds an order's payment choice, which is its kind, optional card, charges and optional mobile
 * payment kind, and makes it Parcelable. Enums travel as ordinals, the card through Java
 * serialization and the charges as a nested Parcelable. They are read back in the order
 * writeToParcel writes them.
 */
package com.ixbevex.toyou.android.model.client.order.orderpayment

import android.os.Parcel
import android.os.Parcelable
import com.ixbevex.coreentity.entity.order.OrderCreditCard
import com.ixbevex.toyou.android.model.client.order.cost.Charges
import java.io.Serializable

data class OrderPayment(
    var paymentKind: PaymentKind,
    var creditCard: OrderCreditCard?,
    val charges: Charges,
    val mobilePaymentKind: MobilePaymentKind?
) : Parcelable {
    /**
     * Ordinals depend on the enum declaration order, so reordering constants changes what an
     * existing parcel decodes to.
     */
    constructor(source: Parcel) : this(
        PaymentKind.values()[source.readInt()],
        source.readSerializable() as OrderCreditCard?,
        source.readParcelable(Charges::class.java.classLoader)!!,
        source.readInt().let { index -> if (index != -1) MobilePaymentKind.values()[index] else null }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(paymentKind.ordinal)
        writeSerializable(creditCard as Serializable?)
        writeParcelable(charges, 0)
        // -1 stands for a null mobilePaymentKind, and the constructor maps -1 back to null.
        writeInt(mobilePaymentKind?.ordinal ?: -1)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPayment> = object : Parcelable.Creator<OrderPayment> {
            override fun createFromParcel(source: Parcel): OrderPayment = OrderPayment(source)
            override fun newArray(size: Int): Array<OrderPayment?> = arrayOfNulls(size)
        }
    }
}
