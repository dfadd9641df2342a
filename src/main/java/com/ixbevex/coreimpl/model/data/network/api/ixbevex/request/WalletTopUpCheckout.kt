/*
 * Request body pairing a required welleLor string with a required totalPayment amount held as
 * BigDecimal, keyed by the @Json names.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WalletTopUpCheckout(
  @Json(name = "welleLor") val welleLor: String,
  @Json(name = "totalPayment") val totalPayment: BigDecimal,
)
