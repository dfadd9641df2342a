/*
 * An option group with an id, a name and a list of OptionValue that can be copied across Android
 * parcels. writeToParcel and the Parcel constructor must keep the same field order: id, then name,
 * then the typed list rebuilt through OptionValue.CREATOR.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems

import android.os.Parcel
import android.os.Parcelable

data class ProductOptions(
    var optionId: String,
    var optionName: String,
    var values: List<OptionValue>
) : Parcelable {
    /**
     * Fields are read in the exact order writeToParcel wrote them. A null string or list read here
     * fails with a NullPointerException from !!.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.createTypedArrayList(OptionValue.CREATOR)!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(optionId)
        dest.writeString(optionName)
        dest.writeTypedList(values)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductOptions> = object : Parcelable.Creator<ProductOptions> {
            override fun createFromParcel(source: Parcel): ProductOptions {
                return ProductOptions(source)
            }

            override fun newArray(size: Int): Array<ProductOptions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
