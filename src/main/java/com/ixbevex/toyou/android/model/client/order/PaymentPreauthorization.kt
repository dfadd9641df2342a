/*
 * Holds the payment preauthorization state of an order and carries it between Android components
 * as a Parcel. writeToParcel and the Parcel constructor must handle the five fields in the same
 * order, with booleans as 1 or 0 and the gateway as its enum ordinal.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PaymentPreauthorization(

    val isRequired: Boolean,
    val amount: BigDecimal?,
    val isRequired3DS: Boolean,
    val complete: Boolean,
    val paymentGateway: PaymentGateway?

) : Parcelable {

    /**
     * True only when both flags are set, so isRequired = false with isRequired3DS = true gives
     * false.
     */
    fun is3DSRequired(): Boolean = isRequired && isRequired3DS

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isRequired) 1 else 0)
        dest.writeSerializable(amount)
        dest.writeInt(if (isRequired3DS) 1 else 0)
        dest.writeInt(if (complete) 1 else 0)
        // -1 marks a null gateway. Because the ordinal is stored, reordering PaymentGateway
        // constants changes what existing parcels decode to.
        dest.writeInt(paymentGateway?.ordinal ?: -1)
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt() == 1,
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt().let { if (it < 0) null else PaymentGateway.values()[it] }
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentPreauthorization> {
            // The companion CREATOR field is what the Parcelable mechanism uses to rebuild
            // instances from a Parcel.
            override fun createFromParcel(source: Parcel) = PaymentPreauthorization(source)
            override fun newArray(size: Int) = arrayOfNulls<PaymentPreauthorization?>(size)
        }

    }

}
