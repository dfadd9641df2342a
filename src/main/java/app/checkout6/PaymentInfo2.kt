/*
 * Carries the amount to pay, the wallet choice and an earlier chosen payment method between
 * Android components as a Parcelable. writeToParcel stores the three fields in a fixed order, and
 * the nested creator reads them back in that same order, so the two must change together. equals
 * and hashCode both use all three fields, which keeps them consistent.
 */
package app.checkout6

import android.os.Parcel
import android.os.Parcelable
import app.checkout.model2.PaymentMethod2
import java.math.BigDecimal

internal class PaymentInfo2(
    val amountToPay: BigDecimal,
    val isWalletSelected: Boolean,
    val earlierSelectedPayment: PaymentMethod2?
) : Parcelable {

    //<editor-fold desc="Write to parcel">
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(amountToPay)
        // The Boolean is written as the int 1 or 0, and createFromParcel turns any non-zero int
        // back into true.
        writeInt(if (isWalletSelected) 1 else 0)
        // This uses Java serialization, so a null payment method is written as null and the
        // nullable cast in createFromParcel reads it back.
        writeSerializable(earlierSelectedPayment)
    }
    //</editor-fold>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentInfo2) return false

        if (amountToPay != other.amountToPay) return false
        if (isWalletSelected != other.isWalletSelected) return false
        if (earlierSelectedPayment != other.earlierSelectedPayment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amountToPay.hashCode()
        result = 31 * result + isWalletSelected.hashCode()
        result = 31 * result + (earlierSelectedPayment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SubscriptionCheckoutSelectPaymentInfo(amountToPay=$amountToPay, isWalletSelected=$isWalletSelected, earlierSelectedPayment=$earlierSelectedPayment)"
    }

    class SelectPaymentInfoCreator : Parcelable.Creator<PaymentInfo2> {

        override fun createFromParcel(parcel: Parcel) = PaymentInfo2(
            parcel.readSerializable() as BigDecimal,
            parcel.readInt() != 0,
            parcel.readSerializable() as PaymentMethod2?
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentInfo2>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfo2> = SelectPaymentInfoCreator()
    }
}
