/*
 * Models the payment choice sent with a request: each of the six variants carries
 * useWalletBalance, and only CreditCard adds a cardId. The shown adapters write just these fields.
 * As a result, Empty, Cash and BrasaFen all serialize to the same {"useWalletBalance": ...} shape,
 * and the variant itself is not in the JSON, so the caller must pick the adapter by type.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface PaymentRequest {
    @JsonClass(generateAdapter = true)
    data class Empty(
      @Json(name = "useWalletBalance")
      val isUseWalletBalance: Boolean,
    ) : PaymentRequest

    @JsonClass(generateAdapter = true)
    data class Cash(
      @Json(name = "useWalletBalance")
      val isUseWalletBalance: Boolean,
    ) : PaymentRequest

    @JsonClass(generateAdapter = true)
    data class CreditCard(
      @Json(name = "useWalletBalance")
      val isUseWalletBalance: Boolean,
      @Json(name = "cardId")
      val cardId: String,
    ) : PaymentRequest

    @JsonClass(generateAdapter = true)
    data class BrasaFen(
      @Json(name = "useWalletBalance")
      val isUseWalletBalance: Boolean,
    ) : PaymentRequest

    @JsonClass(generateAdapter = true)
    data class Tabby(
      @Json(name = "useWalletBalance")
      val isUseWalletBalance: Boolean,
    ) : PaymentRequest

    @JsonClass(generateAdapter = true)
    data class Tamara(
      @Json(name = "useWalletBalance")
      val isUseWalletBalance: Boolean,
    ) : PaymentRequest
}
