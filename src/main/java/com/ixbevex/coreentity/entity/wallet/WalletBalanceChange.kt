/*
 * Describes a wallet balance moving from oldBalance to newBalance in one currency.
 * balanceDifference is carried as sent and is never computed or checked against the two balances
 * here.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.locale.Currency
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WalletBalanceChange(
    @Json(name = "oldBalance")
    val oldBalance: BigDecimal,
    @Json(name = "newBalance")
    val newBalance: BigDecimal,
    @Json(name = "balanceDifference")
    val balanceDifference: BigDecimal,
    @Json(name = "currency")
    val currency: Currency
)
