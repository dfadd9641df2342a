/*
 * Turns the wallet info JSON object into one of the PaymentSourceWalletInfo subtypes. fromJson
 * first gathers the balance, the cost coverage and the availability string in whatever order they
 * appear. It then lets the availability string choose which subtype to build and which of the
 * gathered values that subtype needs.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.payment.PaymentSourceWalletInfo
import com.ixbevex.coreentity.entity.payment.PaymentSourcesWalletCostCoverage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class PaymentSourcesWalletInfoAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentSourceWalletInfo>() {

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java)
    private val walletCostCoverageAdapter: JsonAdapter<PaymentSourcesWalletCostCoverage> = moshi.adapter(PaymentSourcesWalletCostCoverage::class.java)

    override fun fromJson(reader: JsonReader): PaymentSourceWalletInfo {

        var walletBalance: BigDecimal? = null
        var walletAvailability: String? = null
        var walletCostCoverage: PaymentSourcesWalletCostCoverage? = null

        reader.obj {
            // Names not listed in the companion are skipped, and a repeated name keeps its last
            // value.
            when (reader.nextName()) {
                WALLET_BALANCE -> walletBalance = bigDecimalAdapter.fromJson(this)
                WALLET_COST_COVERAGE -> walletCostCoverage = walletCostCoverageAdapter.fromJson(this)
                WALLET_AVAILABILITY -> walletAvailability = nextString()
                else -> skipValue()
            }
        }

        // Only AVAILABLE needs walletCostCoverage; the other three states keep just the balance
        // and drop any coverage that was read. Every state needs walletBalance, so a missing one
        // throws a NullPointerException. A missing or unrecognized availability string ends in an
        // IllegalStateException that names the value read. For example, walletAvailability
        // "NOT_APPLICABLE" with walletBalance 12.50 gives NotApplicable(12.50).
        return when (walletAvailability) {
            AVAILABLE -> PaymentSourceWalletInfo.Available(
                walletBalance = walletBalance!!,
                walletCostCoverage = walletCostCoverage!!
            )

            NOT_APPLICABLE -> PaymentSourceWalletInfo.NotApplicable(
                walletBalance = walletBalance!!
            )

            UNAVAILABLE_INSUFFICIENT_FUNDS -> PaymentSourceWalletInfo.UnavailableInsufficientFunds(
                walletBalance = walletBalance!!
            )

            UNAVAILABLE_DUE_ORDER_TYPE -> PaymentSourceWalletInfo.UnavailableDueOrderType(
                walletBalance = walletBalance!!
            )

            else -> error("Incorrect state walletAvailability = $walletAvailability")
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentSourceWalletInfo?) {
        // Always throws; this adapter only reads.
        throw IllegalStateException("PaymentSourcesWalletInfoAdapter is only used to deserialize objects")
    }

    private companion object {
        const val WALLET_BALANCE = "walletBalance"
        const val WALLET_COST_COVERAGE = "walletCostCoverage"
        const val WALLET_AVAILABILITY = "walletAvailability"

        const val AVAILABLE = "AVAILABLE"
        const val NOT_APPLICABLE = "NOT_APPLICABLE"
        const val UNAVAILABLE_INSUFFICIENT_FUNDS = "UNAVAILABLE_INSUFFICIENT_FUNDS"
        const val UNAVAILABLE_DUE_ORDER_TYPE = "UNAVAILABLE_DUE_ORDER_TYPE"
    }
}
