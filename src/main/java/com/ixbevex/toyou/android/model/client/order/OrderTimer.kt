/*
 * Holds an order timer's expiry in seconds, an optional extension step and its extensibility. It
 * flattens them into a Parcel so the timer can be passed between Android components.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable

class OrderTimer(
	val expirationTimeSec: Long,
	val extensionStep: Long?,
	val extensibility: OrderTimerExtensibility
): Parcelable {
	/**
	 * Reads must follow the write order in writeToParcel. Extensibility comes back by ordinal, so
	 * reordering the OrderTimerExtensibility constants changes the meaning of parcelled values.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readLong(),
		parcel.readValue(Long::class.java.classLoader) as? Long,
		parcel.readInt().let { OrderTimerExtensibility.values()[it] }
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(expirationTimeSec)
		parcel.writeValue(extensionStep)
		parcel.writeInt(extensibility.ordinal)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OrderTimer> {
		override fun createFromParcel(parcel: Parcel): OrderTimer {
			return OrderTimer(parcel)
		}

		override fun newArray(size: Int): Array<OrderTimer?> {
			return arrayOfNulls(size)
		}
	}
}
