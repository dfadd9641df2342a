/*
 * Three timer extension states, each read from JSON by its exact name. OrderTimer parcels them by
 * position, so declaration order matters.
 */
package com.ixbevex.toyou.android.model.client.order

import com.google.gson.annotations.SerializedName

enum class OrderTimerExtensibility {
	@SerializedName("AVAILABLE")
	AVAILABLE,

	@SerializedName("MAX_EXTENDED")
	MAX_EXTENDED,

	@SerializedName("NOT_AVAILABLE")
	NOT_AVAILABLE
}
