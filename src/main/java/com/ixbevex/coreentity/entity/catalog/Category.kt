/*
 * Holds one catalog category that its generated Moshi adapter decodes from JSON and that moves
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: the enum is stored by name, the Boolean as an int, and
 * singleMerchant sits behind an int presence flag.
 */
package com.ixbevex.coreentity.entity.catalog

import android.os.Parcel
import android.os.Parcelable
import app.catalog.model.HomeSection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "image") val image: String?,
    @Json(name = "contains") val contains: HomeSection,
    @Json(name = "labelColor") val labelColor: String?,
    @Json(name = "locationRequired") val locationRequired: Boolean,
    @Json(name = "singleMerchant") val singleMerchant: SingleMerchant?,
) : Parcelable {
    /**
     * Computed from contains at construction. Because it is declared in the body, it is not
     * parcelled and takes no part in the data class equals, hashCode or toString.
     */
    val containsProducts = contains == HomeSection.PRODUCTS

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(contains.name)
        dest.writeString(labelColor)
        dest.writeInt(if (locationRequired) 1 else 0)
        // A 0 or 1 flag precedes the merchant, and createFromParcel reads it to decide whether
        // merchant data follows.
        if (singleMerchant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            singleMerchant.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel) = Category(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                HomeSection.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else SingleMerchant(parcel.readString()!!),
            )

            override fun newArray(size: Int) = arrayOfNulls<Category?>(size)
        }
    }
}
