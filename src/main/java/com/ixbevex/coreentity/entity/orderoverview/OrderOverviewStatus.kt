package com.ixbevex.coreentity.entity.orderoverview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.checkout.model.OrderState

import com.ixbevex.coreentity.entity.order.OrderKind

/**
 * Unlike OrderOverview, this has no support or payment flag, uses OrderKind for kind, and is not
 * Serializable.
 */
@JsonClass(generateAdapter = true)
data class OrderOverviewStatus(
    @Json(name = "id") val id: String,
    @Json(name = "kind") val kind: OrderKind,
    @Json(name = "state") val state: OrderState,
    @Json(name = "completedPart") val completedPart: Float,
    @Json(name = "eta") val eta: Long?
)
