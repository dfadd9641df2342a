/*
 * Declares the animation contract and its Parcelable payload. Data carries an id, the product's
 * start point, an image URL, the logo size and corner radius in pixels, and the cart button's
 * point. writeToParcel writes these field by field, and CREATOR reads them back in the same order.
 */
package app.pelsara

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

interface PelsaRaAnimation {
    fun show(data: Data)
    data class Data(
        val id: UUID,
        val productPosition: PointF,
        val imageUrl: String,
        val productLogoSizePx: Float,
        val productLogoCornerSizePx: Float,
        val cartButtonPosition: PointF
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        // Parcel reads are positional, so this write order must match createFromParcel exactly.
        // Reordering either side would misread every later field.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(id)
            dest.writeParcelable(productPosition, flags)
            dest.writeString(imageUrl)
            dest.writeFloat(productLogoSizePx)
            dest.writeFloat(productLogoCornerSizePx)
            dest.writeParcelable(cartButtonPosition, flags)
        }

        companion object CREATOR : Parcelable.Creator<Data> {

            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    id = parcel.readSerializable() as UUID,
                    productPosition = parcel.readParcelable(Data::class.java.classLoader)!!,
                    imageUrl = parcel.readString()!!,
                    productLogoSizePx = parcel.readFloat(),
                    productLogoCornerSizePx = parcel.readFloat(),
                    cartButtonPosition = parcel.readParcelable(Data::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
