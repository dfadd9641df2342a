/*
 * Order cancellation possibility, read by Gson from identically named JSON strings.
 */
package com.ixbevex.toyou.android.model.client.order

import com.google.gson.annotations.SerializedName

enum class CancellationStatus {
    @SerializedName("POSSIBLE")
    POSSIBLE,
    @SerializedName("NO_CANCELLATION")
    NO_CANCELLATION
}
