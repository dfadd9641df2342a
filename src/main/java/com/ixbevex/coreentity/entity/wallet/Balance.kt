package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.locale.Currency
import java.io.Serializable
import java.math.BigDecimal

/**
 * Only balance and currency are required. A missing expiration amount or date stays null.
 */
@JsonClass(generateAdapter = true)
data class Balance(
    /**
     * The balance amount.
     */
    @Json(name = "balance") val balance: BigDecimal,

    /**
     * The currency the amount is in.
     */
    @Json(name = "currency") val currency: Currency,

    /**
     * The amount that expires at [expirationDate].
     */
    @Json(name = "expirationAmount") val expirationAmount: BigDecimal?,

    /**
     * The expiration date.
     */
    @Json(name = "expirationDate") val expirationDate: Long?) : Serializable
