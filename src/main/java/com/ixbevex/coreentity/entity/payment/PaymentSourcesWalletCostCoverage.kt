/*
 * Full or partial coverage, with Moshi JSON names matching the constants.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json

enum class PaymentSourcesWalletCostCoverage {
    @Json(name = "FULL")
    FULL,

    @Json(name = "PARTIAL")
    PARTIAL,
}
