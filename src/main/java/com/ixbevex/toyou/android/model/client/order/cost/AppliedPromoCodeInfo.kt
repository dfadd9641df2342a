/*
 * Describes a promo code applied to an order cost, with an optional error, referral bonus and
 * cash-back bonus. It is carried through a Parcel whose write and read sides must keep the same
 * field order.
 */
package com.ixbevex.toyou.android.model.client.order.cost

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class AppliedPromoCodeInfo(
    val code: String,
    val error: String?,
    val referralBonus: BigDecimal?,
    val cashBackBonus: CashBackBonusInfo?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.code)
        dest.writeString(this.error)
        dest.writeSerializable(this.referralBonus)
        // The writeSerializable call here requires CashBackBonusInfo to be Serializable.
        dest.writeSerializable(this.cashBackBonus)
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as? BigDecimal,
        parcel.readSerializable() as? CashBackBonusInfo
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppliedPromoCodeInfo> {

            override fun createFromParcel(source: Parcel): AppliedPromoCodeInfo =
                AppliedPromoCodeInfo(source)

            override fun newArray(size: Int): Array<AppliedPromoCodeInfo?> = arrayOfNulls(size)

        }

    }

}
