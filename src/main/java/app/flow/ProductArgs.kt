/*
 * Carries product screen arguments across a Parcel with hand-written serialization. Each creator
 * must read fields in exactly the order writeToParcel writes them, because one mismatch shifts
 * every later read. Digital writes two strings, and Delivery adds a boolean and an optional set of
 * serializable options.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

sealed interface ProductArgs : Parcelable {


    data class Digital(
        val productId: String,
        val orderId: String?
    ) : ProductArgs {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The creator reads productId back with !!, so a null at this position throws on read.
            dest.writeString(productId)
            dest.writeString(orderId)
        }

        class DigitalCreator : Parcelable.Creator<Digital> {
            override fun createFromParcel(parcel: Parcel): Digital {
                return Digital(
                    productId = parcel.readString()!!,
                    orderId = parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Digital>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Digital> = DigitalCreator()
        }
    }

    data class Delivery(
        val productId: String,
        val orderId: String?,
        val isRecommended: Boolean = false,
        val options: Set<Serializable>? = null
    ) : ProductArgs {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(productId)
            dest.writeString(orderId)
            // The boolean goes out as 1 or 0 and is read back as true for any non-zero int.
            dest.writeInt(if (isRecommended) 1 else 0)
            val opts = options
            // A presence flag comes before the set so that null and empty stay distinct. Null
            // writes just 0, an empty set writes 1 then size 0, and a two-item set writes 1, then
            // 2, then both items.
            if (opts != null) {
                dest.writeInt(1)
                dest.writeInt(opts.size)
                for (o in opts) {
                    dest.writeSerializable(o)
                }
            } else {
                dest.writeInt(0)
            }
        }

        class DeliveryCreator : Parcelable.Creator<Delivery> {
            override fun createFromParcel(parcel: Parcel): Delivery {
                val productId = parcel.readString()!!
                val orderId = parcel.readString()
                val recommended = parcel.readInt() != 0
                val hasOptions = parcel.readInt() != 0
                val optionsSet = if (hasOptions) {
                    val size = parcel.readInt()
                    // LinkedHashSet keeps the written order. readSerializable may return null, so
                    // the set is typed nullable and cast afterwards without a check.
                    val set = LinkedHashSet<Serializable?>(size)
                    repeat(size) {
                        set.add(parcel.readSerializable())
                    }
                    @Suppress("UNCHECKED_CAST")
                    set as Set<Serializable>
                } else {
                    null
                }

                return Delivery(
                    productId = productId,
                    orderId = orderId,
                    isRecommended = recommended,
                    options = optionsSet
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Delivery>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Delivery> = DeliveryCreator()
        }
    }
}
