/*
 * Parcelable pairing a ClientKindForPayment with an optional BigDecimal amount.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Client(val kind: ClientKindForPayment, val amount: BigDecimal?):Parcelable{
    /**
     * The kind is read back by ordinal; for example, CREDIT_CARD is written and read as 1, so
     * reordering ClientKindForPayment constants changes decoding. A null amount round-trips as
     * null.
     */
    constructor(source: Parcel) : this(
            ClientKindForPayment.values()[source.readInt()],
            source.readSerializable() as BigDecimal?) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(kind.ordinal)
        dest.writeSerializable(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Client> = object : Parcelable.Creator<Client> {
            override fun createFromParcel(source: Parcel): Client {
                return Client(source)
            }

            override fun newArray(size: Int): Array<Client?> {
                return arrayOfNulls(size)
            }
        }
    }
}
