package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * Serializable, so both id and the OrderServiceType type must stay serializable; both fields are
 * required.
 */
@JsonClass(generateAdapter = true)
data class TransactionOrder(
    @Json(name = "id")
    val id: String,

    @Json(name = "type")
    val type: OrderServiceType
) : Serializable
