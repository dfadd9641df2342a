/*
 * A Parcelable that holds no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a trip through CREATOR always yields a new, empty instance.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems

import android.os.Parcel
import android.os.Parcelable

class OutboundServiceContent() : Parcelable {

    /**
     * This constructor reads nothing from source. That leaves the parcel position unchanged for
     * whatever an enclosing parcel, such as ServiceOrderItem's, reads next.
     */
    constructor(source: Parcel) : this() {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutboundServiceContent> = object : Parcelable.Creator<OutboundServiceContent> {
            override fun createFromParcel(source: Parcel): OutboundServiceContent {
                return OutboundServiceContent(source)
            }

            override fun newArray(size: Int): Array<OutboundServiceContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
