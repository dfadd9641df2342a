/*
 * JSON-mapped summary of an order: id, kind, state, completedPart and support are required, while
 * eta and isPaymentFailed may be absent or null.
 */
package com.ixbevex.coreentity.entity.orderoverview

import com.ixbevex.coreentity.entity.order.SupportStatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

import overview.OrderOverviewKind
import app.checkout.model.OrderState
/**
 * completedPart is a non-null Float, so the JSON must always supply a number for it.
 */
@JsonClass(generateAdapter = true)
data class OrderOverview(
    @Json(name = "id") val id: String,
    @Json(name = "kind") val kind: OrderOverviewKind,
    @Json(name = "state") val state: OrderState,
    @Json(name = "completedPart") val completedPart: Float,
    @Json(name = "support") val support: SupportStatus,
    @Json(name = "eta") val eta: Long?,
    @Json(name = "isPaymentFailed") val isPaymentFailed: Boolean?
) : Serializable
