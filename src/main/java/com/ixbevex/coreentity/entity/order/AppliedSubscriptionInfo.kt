/*
 * Pairs a required subscription id with its name; @JsonClass lets Moshi find a dedicated JSON
 * adapter.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AppliedSubscriptionInfo(
    @Json(name = "subscriptionId") val subscriptionId: String,
    @Json(name = "subscriptionName") val subscriptionName: String,
) : Serializable
