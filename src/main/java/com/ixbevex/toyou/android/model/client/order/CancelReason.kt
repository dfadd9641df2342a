/*
 * Order cancellation reasons read by Gson; NOT_CANCELLED has no annotation, so Gson uses its
 * constant name.
 */
package com.ixbevex.toyou.android.model.client.order

import com.google.gson.annotations.SerializedName

enum class CancelReason {
    NOT_CANCELLED,
    @SerializedName("OWNER")
    OWNER,
    @SerializedName("PEER")
    PEER,
    @SerializedName("SUPPORT")
    SUPPORT,
    @SerializedName("SYSTEM")
    SYSTEM,
    @SerializedName("DRIVER")
    DRIVER,
    @SerializedName("MERCHANT")
    MERCHANT,
    @SerializedName("CASHIER")
    CASHIER
}
