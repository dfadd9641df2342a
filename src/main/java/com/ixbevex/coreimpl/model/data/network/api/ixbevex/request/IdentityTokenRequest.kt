/*
 * Wraps one required nonce string; generateAdapter = true lets Moshi use
 * IdentityTokenRequestJsonAdapter.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentityTokenRequest(@Json(name = "nonce") val nonce: String)
