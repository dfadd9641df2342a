/*
 * Three kinds Gson reads by their own names; Merchant parcels them by ordinal.
 */
package com.ixbevex.toyou.android.model.client.order

import com.google.gson.annotations.SerializedName

enum class MerchantKindForPayment {

	@SerializedName("DEFINED")
	DEFINED,

	@SerializedName("ABSENT")
	ABSENT,

	@SerializedName("OPTIONAL")
	OPTIONAL
}
