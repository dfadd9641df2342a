/*
 * Holds an order's charge breakdown as a Java-serializable Moshi value in which every JSON field
 * is optional. The key useWalletBalance maps to isUseWalletBalance. isDebtZero is declared in the
 * class body, so it stays out of equals, copy and the JSON, and it is recomputed on each
 * construction.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.utils.extensions.isLessOrEqualTo
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Charges(
    @Json(name ="chargeFromBalance")
    val chargeFromBalance: CostValue?,
    @Json(name ="walletBalance")
    val walletBalance: BigDecimal?,
    @Json(name ="debt")
    val debt: BigDecimal?,
    @Json(name ="toCharge")
    val toCharge: CostValue?,
    @Json(name ="useWalletBalance")
    val isUseWalletBalance: Boolean?,
    @Json(name ="toChargeIncludingDebt")
    val toChargeIncludingDebt: CostValue?,
): Serializable {
  // Computed once at construction; a missing debt counts as false.
  val isDebtZero: Boolean = this.debt?.isLessOrEqualTo(BigDecimal.ZERO) ?: false
}
