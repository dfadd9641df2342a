/*
 * Pairs an optional merchant with a required client and parcels both as nested Parcelables,
 * merchant first, then client.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable

data class DriverOrderPayments(

    val merchant: Merchant?,

    val client: Client
) : Parcelable {
    /**
     * The client is read with !!, so a parcel holding null in that slot throws
     * NullPointerException, while a null merchant is accepted.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<Merchant>(com.ixbevex.toyou.android.model.client.order.Merchant::class.java.classLoader),
        source.readParcelable<Client>(com.ixbevex.toyou.android.model.client.order.Client::class.java.classLoader)!!
    )

    /**
     * Writes in the constructor's read order; writing client first would hand each reader the
     * other's data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(merchant, 0)
        dest.writeParcelable(client, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverOrderPayments> = object : Parcelable.Creator<DriverOrderPayments> {
            override fun createFromParcel(source: Parcel): DriverOrderPayments =
                DriverOrderPayments(source)

            override fun newArray(size: Int): Array<DriverOrderPayments?> = arrayOfNulls(size)
        }
    }
}
