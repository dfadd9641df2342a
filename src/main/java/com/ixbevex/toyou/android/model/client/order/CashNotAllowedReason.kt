/*
 * Reason codes for CashNotAllowedInfo, read by Gson from identically named JSON strings.
 */
package com.ixbevex.toyou.android.model.client.order

import com.google.gson.annotations.SerializedName

enum class CashNotAllowedReason {
    @SerializedName("CART_CAP")
    CART_CAP,
    @SerializedName("USER_HAS_DEBT")
    USER_HAS_DEBT,
    @SerializedName("FRIEND_RECEIVER")
    FRIEND_RECEIVER
}
