/*
 * Names the subscription applied to an order cost and carries it through a Parcel as two strings,
 * ID then name, in that order.
 */
package com.ixbevex.toyou.android.model.client.order.cost

import android.os.Parcel
import android.os.Parcelable

data class AppliedSubscriptionInfo(
    val subscriptionId: String,
    val subscriptionName: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionId)
        parcel.writeString(subscriptionName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object itself is named CREATOR, which provides the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<AppliedSubscriptionInfo> {
        override fun createFromParcel(parcel: Parcel): AppliedSubscriptionInfo {
            return AppliedSubscriptionInfo(parcel)
        }

        override fun newArray(size: Int): Array<AppliedSubscriptionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
