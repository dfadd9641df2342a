/*
 * Carries one required string; generateAdapter = true makes Moshi use
 * ExchangePointsRequestJsonAdapter.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangePointsRequest(@Json(name = "redeemPackageId") val redeemPackageId: String)
