/*
 * Reads a wallet summary from JSON into one of four WalletInfo variants, chosen by the
 * walletAvailability string. Balance, cost coverage and info section are read by adapters obtained
 * once from the supplied Moshi, so their JSON shapes are defined by whatever Moshi resolves for
 * those types. Keys are gathered in any order, and the variant is built after the object closes.
 * Writing is not supported.
 */
package app.payment.json

import app.checkout.model2.RefundType
import com.ixbevex.coreentity.entity.wallet.WalletInfo
import com.ixbevex.coreentity.entity.payment.InfoSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.callbacks4.readObject
import java.math.BigDecimal

internal class PaymentSourcesWalletInfoAdapter(
    moshi: Moshi
) : JsonAdapter<WalletInfo>() {

    private val bigDecimalAdapter = moshi.adapter(BigDecimal::class.java)
    private val costCoverageAdapter = moshi.adapter(RefundType::class.java)
    private val infoSectionAdapter = moshi.adapter(InfoSection::class.java)

    override fun fromJson(reader: JsonReader): WalletInfo {
        var walletBalance: BigDecimal? = null
        var walletCostCoverage: RefundType? = null
        var walletAvailability: String? = null
        var infoSection: InfoSection? = null

        reader.readObject {
            when (reader.nextName()) {
                "walletBalance" -> walletBalance = bigDecimalAdapter.fromJson(this)
                "walletCostCoverage" -> walletCostCoverage = costCoverageAdapter.fromJson(this)
                "walletAvailability" -> walletAvailability = nextString()
                "infoSection" -> infoSection = infoSectionAdapter.fromJson(this)
                else -> skipValue()
            }
        }

        // Every variant requires walletBalance, and only AVAILABLE also requires
        // walletCostCoverage; infoSection may stay null. For example, NOT_APPLICABLE with a
        // balance and no infoSection yields NotApplicable(balance, null), even if a cost coverage
        // was sent.
        return when (walletAvailability) {
            "AVAILABLE" -> {
                WalletInfo.Available(walletBalance!!, infoSection, walletCostCoverage!!)
            }
            "NOT_APPLICABLE" -> {
                WalletInfo.NotApplicable(walletBalance!!, infoSection)
            }
            "UNAVAILABLE_INSUFFICIENT_FUNDS" -> {
                WalletInfo.UnavailableInsufficientFunds(walletBalance!!, infoSection)
            }
            "UNAVAILABLE_DUE_ORDER_TYPE" -> {
                WalletInfo.UnavailableDueOrderType(walletBalance!!, infoSection)
            }
            else -> {
                // An absent or unlisted availability throws IllegalStateException naming the
                // received value instead of falling back to a default variant.
                error("Incorrect state walletAvailability = $walletAvailability")
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: WalletInfo?
    ) {
        // Every call throws, so this adapter must only be registered where WalletInfo is read,
        // never written.
        error("PaymentSourcesWalletInfoAdapter is only used to deserialize objects")
    }

}
