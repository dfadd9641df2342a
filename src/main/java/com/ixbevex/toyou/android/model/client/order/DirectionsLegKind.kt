/*
 * Two leg kinds; Gson reads and writes each under its own name.
 */
package com.ixbevex.toyou.android.model.client.order

import com.google.gson.annotations.SerializedName

enum class DirectionsLegKind {

	@SerializedName("TO_PICKUP")

	TO_PICKUP,

	@SerializedName("TO_DROPOFF")

	TO_DROPOFF
}
