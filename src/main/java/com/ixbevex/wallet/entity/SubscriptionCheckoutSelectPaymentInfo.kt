/*
 * Carries the subscription checkout amount, the wallet choice and the earlier payment method
 * through a Parcel, so writeToParcel and CREATOR must stay in step.
 */
package com.ixbevex.wallet.entity

import android.os.Parcel
import android.os.Parcelable

import com.ixbevex.coreentity.entity.payment.PaymentMethod

import java.io.Serializable
import java.math.BigDecimal

data class SubscriptionCheckoutSelectPaymentInfo(
	val amountToPay: BigDecimal,
	val isWalletSelected: Boolean,
	val earlierSelectedPayment: PaymentMethod?,
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeSerializable(amountToPay as Serializable)
		out.writeInt(if (isWalletSelected) 1 else 0)
		// The cast needs the runtime payment method to implement Serializable. A null passes
		// through and is read back as null.
		out.writeSerializable(earlierSelectedPayment as Serializable?)
	}

	companion object CREATOR : Parcelable.Creator<SubscriptionCheckoutSelectPaymentInfo> {
		override fun createFromParcel(parcel: Parcel): SubscriptionCheckoutSelectPaymentInfo {
			// Fields are read in the order they were written: the amount, then the flag stored as
			// 1 or 0 (true writes 1, and 1 != 0 gives true), then the payment method.
			return SubscriptionCheckoutSelectPaymentInfo(
				amountToPay = parcel.readSerializable() as BigDecimal,
				isWalletSelected = parcel.readInt() != 0,
				earlierSelectedPayment = parcel.readSerializable() as PaymentMethod?,
			)
		}

		override fun newArray(size: Int): Array<SubscriptionCheckoutSelectPaymentInfo?> {
			return arrayOfNulls(size)
		}
	}
}
