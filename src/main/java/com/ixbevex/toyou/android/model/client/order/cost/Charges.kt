package com.ixbevex.toyou.android.model.client.order.cost

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Contains data needed to display charges information.
 *
 * [chargeFromBalance] amount to be charged from wallet balance.
 * [walletBalance] available wallet balance.
 * [debt] customer debt amount.
 * [toCharge] amount to be charged directly.
 * [toChargeIncludingDebt] the final amount to be charged directly.
 * [isUseWalletBalance] stores the choice of using the wallet balance.
 */
data class Charges(
    val chargeFromBalance: CostValue?,
    val walletBalance: BigDecimal?,
    val debt: BigDecimal?,
    val toCharge: CostValue?,
    val isUseWalletBalance: Boolean,
    val toChargeIncludingDebt: CostValue?
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them; changing either order alone
     * corrupts every later field.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<CostValue>(CostValue::class.java.classLoader),
            source.readSerializable() as BigDecimal?,
            source.readSerializable() as BigDecimal?,
            source.readParcelable<CostValue>(CostValue::class.java.classLoader),
            1 == source.readInt(),
            source.readParcelable<CostValue>(CostValue::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(chargeFromBalance, 0)
        // BigDecimal is written as Serializable, so a null walletBalance or debt comes back as
        // null.
        writeSerializable(walletBalance)
        writeSerializable(debt)
        writeParcelable(toCharge, 0)
        // Boolean travels as an int, 1 for true and 0 for false; the reader treats anything but 1
        // as false.
        writeInt((if (isUseWalletBalance) 1 else 0))
        writeParcelable(toChargeIncludingDebt, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Charges> = object : Parcelable.Creator<Charges> {
            override fun createFromParcel(source: Parcel): Charges = Charges(source)
            override fun newArray(size: Int): Array<Charges?> = arrayOfNulls(size)
        }
    }
}
