/*
 * Availability states of catalog items on the client side; Gson reads and writes each constant
 * under its own name.
 */
package com.ixbevex.toyou.android.model.client.catalog

import com.google.gson.annotations.SerializedName

enum class AvailabilityStatus {
    @SerializedName("AVAILABLE")
    AVAILABLE,
    @SerializedName("REMOVED")
    REMOVED,
    @SerializedName("TEMPORARY_UNAVAILABLE")
    TEMPORARY_UNAVAILABLE,
    @SerializedName("SCHEDULED_AVAILABILITY")
    SCHEDULED_AVAILABILITY
}
