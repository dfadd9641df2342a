/*
 * Request body for creating a top-up payment, which Moshi turns into a JSON object carrying the
 * top-up id, cost with its Currency, amount, recipient, payment and welleLor; expirationPeriod is
 * the only field that may be null or absent.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.wallet.WalletTopUpExpirationPeriod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CreateTopUpPaymentRequest(

    @Json(name = "topUpId")
    val topUpId: String,

    @Json(name = "cost")
    val cost: BigDecimal,

    @Json(name = "currency")
    val currency: Currency,

    @Json(name = "amount")
    val amount: BigDecimal,

    @Json(name = "recipientId")
    val recipientId: String,

    @Json(name = "expirationPeriod")
    val expirationPeriod: WalletTopUpExpirationPeriod?,

    @Json(name = "payment")
    val payment: PaymentRequest,

    @Json(name = "welleLor")
    val welleLor: String

)
