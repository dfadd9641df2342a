/*
 * Parcelable client model of a catalog entry, built from core categories or groups in CategoryKt
 * and passed through a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package com.ixbevex.toyou.android.model.client.catalog

import android.os.Parcel
import android.os.Parcelable
import com.ixbevex.coreentity.entity.catalog.Group

data class Category @JvmOverloads constructor(
        val id: String,
        val name: String?,
        val image: String?,
        val contains: CategoryItemKind,
        val labelColor: Int?,
        val isGroup: Boolean = false
) : Parcelable {
    // Categories that contain products are treated as special
    val isSpecial: Boolean = contains == CategoryItemKind.PRODUCTS

    /**
     * Reads back in writeToParcel order; the !! on id holds because writeToParcel always writes a
     * non-null id.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString(),
            source.readString(),
            CategoryItemKind.values()[source.readInt()],
            source.readValue(Int::class.java.classLoader) as? Int,
            source.readInt() == 1
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(image)
        // The ordinal ties the parcel to CategoryItemKind declaration order; for example, ordinal
        // 2 reads back as PRODUCTS.
        dest.writeInt(contains.ordinal)
        // writeValue paired with readValue keeps a null labelColor null instead of turning it into
        // a number.
        dest.writeValue(labelColor)
        dest.writeInt(if (isGroup) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel): Category = Category(source)
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
