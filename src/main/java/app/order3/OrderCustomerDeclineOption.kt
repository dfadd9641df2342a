/*
 * Carries a decline option's id, names, comment flag and position through an Android Parcel,
 * written by hand. writeToParcel and createFromParcel must handle the fields in the same order.
 * CREATOR gives the platform its creator.
 */
package app.order3

import android.os.Parcel
import android.os.Parcelable

data class OrderCustomerDeclineOption(
    val id: String?,
    val name: String,
    val analyticName: String,
    val canHaveComment: Boolean,
    val position: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.name)
        dest.writeString(this.analyticName)
        // The Boolean is stored as an int: 1 for true and 0 for false.
        dest.writeInt(if (canHaveComment) 1 else 0)
        // A presence flag precedes the optional position
        this.position?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    class ParcelCreator : Parcelable.Creator<OrderCustomerDeclineOption> {
        override fun createFromParcel(parcel: Parcel): OrderCustomerDeclineOption {
            // Fields are read back in write order: for example, flag 1 then 5 gives position 5,
            // and flag 0 gives null.
            return OrderCustomerDeclineOption(
                id = parcel.readString(),
                name = parcel.readString()!!,
                analyticName = parcel.readString()!!,
                canHaveComment = parcel.readInt() != 0,
                position = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderCustomerDeclineOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCustomerDeclineOption> = ParcelCreator()
    }
}
