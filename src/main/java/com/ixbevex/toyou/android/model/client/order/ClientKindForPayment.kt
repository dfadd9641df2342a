/*
 * Payment kinds, read by Gson by name; Client parcels depend on the constant order.
 */
package com.ixbevex.toyou.android.model.client.order

import com.google.gson.annotations.SerializedName

enum class ClientKindForPayment {
    @SerializedName("CASH")
    CASH,
    @SerializedName("CREDIT_CARD")
    CREDIT_CARD,
    @SerializedName("FURTHER_WORK_REQUIRED")
    FURTHER_WORK_REQUIRED
}
