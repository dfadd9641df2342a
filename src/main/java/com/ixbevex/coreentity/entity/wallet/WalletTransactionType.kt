/*
 * Holds a transaction type code and its display name, both required strings, as a serializable
 * value.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WalletTransactionType (

    @Json(name = "type")
    val type: String,
    @Json(name = "name")
    val name: String,
) : Serializable
