/*
 * Catalog section that Android can pass through a Parcel. writeToParcel writes the name,
 * categories, title color and column count, then the two enum ordinals. The Parcel constructor
 * reads them back in exactly that order, so both must change together.
 */
package com.ixbevex.toyou.android.model.client.catalog

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.ixbevex.toyou.android.model.server.catalog.DisplayStyle
import com.ixbevex.toyou.android.model.server.catalog.SectionDirection

data class Section(val name: String?,
                   val categories: List<Category>,
                   val titleColor: Int = Color.BLACK,
                   val columnsCount: Int,
                   val displayStyle: DisplayStyle,
                   val direction: SectionDirection):Parcelable{
    /**
     * The non-null assertion throws if the categories list was written as null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.createTypedArrayList(Category.CREATOR)!!,
            source.readInt(),
            source.readInt(),
            DisplayStyle.values()[source.readInt()],
            SectionDirection.values()[source.readInt()]) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeTypedList(categories)
        dest.writeInt(titleColor)
        dest.writeInt(columnsCount)
        // Enums are stored by ordinal, so reordering DisplayStyle or SectionDirection constants
        // changes how stored parcels decode.
        dest.writeInt(displayStyle.ordinal)
        dest.writeInt(direction.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Section> = object : Parcelable.Creator<Section> {
            override fun createFromParcel(source: Parcel): Section {
                return Section(source)
            }

            override fun newArray(size: Int): Array<Section?> {
                return arrayOfNulls(size)
            }
        }
    }
}
