/*
 * Describes the merchant side of a payment, a kind plus optional parameters, parcelled as the
 * kind's ordinal followed by the parameters.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable

data class Merchant(

    val kind: MerchantKindForPayment,

    val parameters: MerchantParameters?
) : Parcelable {
    /**
     * The kind is rebuilt by indexing values() with the stored ordinal, DEFINED 0, ABSENT 1,
     * OPTIONAL 2, so reordering the enum changes which kind a number means, and a number outside 0
     * to 2 throws ArrayIndexOutOfBoundsException.
     */
    constructor(source: Parcel) : this(
        MerchantKindForPayment.values()[source.readInt()],
        source.readParcelable<MerchantParameters>(com.ixbevex.toyou.android.model.client.order.MerchantParameters::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(kind.ordinal)
        dest.writeParcelable(parameters, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Merchant> = object : Parcelable.Creator<Merchant> {
            override fun createFromParcel(source: Parcel): Merchant =
                com.ixbevex.toyou.android.model.client.order.Merchant(source)

            override fun newArray(size: Int): Array<Merchant?> = arrayOfNulls(size)
        }
    }
}
