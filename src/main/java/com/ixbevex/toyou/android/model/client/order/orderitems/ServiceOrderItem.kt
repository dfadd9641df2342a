/*
 * An order line for a service, with optional content, an id, a name and a ServiceGroup, declared
 * both Serializable and Parcelable. The Parcel constructor reads values back in writeToParcel's
 * order: content, id, name, then the group as an enum ordinal.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems

import android.os.Parcel
import android.os.Parcelable
import com.ixbevex.toyou.android.model.client.order.ServiceGroup
import java.io.Serializable

data class ServiceOrderItem(val content: OutboundServiceContent? = null,
                            val id: String,
                            val name: String,
                            val serviceGroup: ServiceGroup
) : Serializable, Parcelable {

    constructor(source: Parcel) : this(
        source.readParcelable(OutboundServiceContent::class.java.classLoader),
        source.readString()!!,
        source.readString()!!,
        ServiceGroup.values()[source.readInt()]
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null content is written as a null marker, and readParcelable turns that marker back
        // into null.
        dest.writeParcelable(content, 0)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(serviceGroup.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceOrderItem> = object : Parcelable.Creator<ServiceOrderItem> {
            override fun createFromParcel(source: Parcel): ServiceOrderItem {
                return ServiceOrderItem(source)
            }

            override fun newArray(size: Int): Array<ServiceOrderItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
