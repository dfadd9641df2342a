/*
 * Wraps the availableTopUps JSON list as availableWalletTopUps; Moshi parses it with the
 * WalletTopUpsResponseJsonAdapter class in this package.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.ixbevex.coreentity.entity.wallet.WalletTopUp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletTopUpsResponse(
    @Json(name = "availableTopUps")
    val availableWalletTopUps: List<WalletTopUp>
)
