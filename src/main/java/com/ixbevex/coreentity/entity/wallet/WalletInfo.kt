/*
 * Pairs a wallet Balance with the hasAvailableSubscriptions flag; WalletInfoJsonAdapter requires
 * both keys in the JSON.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletInfo(
    @Json(name = "balance")
    val balance: Balance,
    @Json(name = "hasAvailableSubscriptions")
    val hasAvailableSubscriptions: Boolean
)
