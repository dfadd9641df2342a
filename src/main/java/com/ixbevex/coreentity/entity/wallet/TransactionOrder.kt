package com.ixbevex.coreentity.entity.wallet

import moshi.Json
import moshi.JsonClass

import app.wallet.MerchantLogo

import java.io.Serializable

/**
 * Serializable, so both id and the MerchantLogo type must stay serializable; both fields are
 * required.
 */
@JsonClass(generateAdapter = true)
data class TransactionOrder(
    @Json(name = "id")
    val id: String,

    @Json(name = "type")
    val type: MerchantLogo
) : Serializable
