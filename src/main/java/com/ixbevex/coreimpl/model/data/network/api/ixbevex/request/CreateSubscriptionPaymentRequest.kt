/*
 * Request body that Moshi turns into a JSON object naming a subscription, an optional bundle and a
 * payment, plus two BigDecimal amounts, from card and from wallet; only bundleId may be null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CreateSubscriptionPaymentRequest(

    @Json(name = "welleLor")
    val welleLor: String,

    @Json(name = "subscriptionId")
    val subscriptionId: String,

    @Json(name = "bundleId")
    val bundleId: String?,

    @Json(name = "payment")
    val payment: PaymentRequest,

    @Json(name = "amountFromCard")
    val amountFromCard: BigDecimal,

    @Json(name = "amountFromWallet")
    val amountFromWallet: BigDecimal

)
