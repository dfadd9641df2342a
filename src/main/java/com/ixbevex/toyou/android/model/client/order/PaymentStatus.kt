/*
 * Payment progress values that Gson reads and writes under these exact strings.
 */
package com.ixbevex.toyou.android.model.client.order

import com.google.gson.annotations.SerializedName

enum class PaymentStatus {
    /**
     * The annotations fix the JSON names, so renaming a constant keeps the wire value.
     */
    @SerializedName("NOT_STARTED")
    NOT_STARTED,
    @SerializedName("IN_PROGRESS")
    IN_PROGRESS,
    @SerializedName("SUCCESSFUL")
    SUCCESSFUL,
    @SerializedName("FAILED")
    FAILED
}
