/*
 * Maps wallet card brand strings from JSON to WalletCreditCardBrand and back. It uses upper-case
 * spellings that differ from those CreditCardBrandAdapter expects. OTHER is both a real value and
 * the fallback for anything unrecognised.
 */
package app.payment.json

import logging.Logger
import com.ixbevex.coreentity.entity.wallet.WalletCreditCardBrand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class WalletCreditCardBrandAdapter : JsonAdapter<WalletCreditCardBrand>() {

    private companion object {

        const val VISA = "VISA"
        const val MASTERCARD = "MASTERCARD"
        const val MADA = "MADA"
        const val AMERICAN_EXPRESS = "AMERICANEXPRESS"
        private const val OTHER = "OTHER"
    }

    /**
     * A literal "OTHER" maps without logging. An unexpected string such as "Visa" is logged and
     * also becomes OTHER, so after a round trip it is written as "OTHER".
     */
    override fun fromJson(reader: JsonReader): WalletCreditCardBrand {
        return when (val brand = reader.nextString()) {
            AMERICAN_EXPRESS -> WalletCreditCardBrand.AMERICANEXPRESS
            MASTERCARD -> WalletCreditCardBrand.MASTERCARD
            MADA -> WalletCreditCardBrand.MADA
            VISA -> WalletCreditCardBrand.VISA
            OTHER -> WalletCreditCardBrand.OTHER
            else -> {
                Logger.log("Received unknown WalletCreditCardBrand: $brand")
                WalletCreditCardBrand.OTHER
            }
        }
    }

    override fun toJson(writer: JsonWriter, brand: WalletCreditCardBrand?) {
        writer.value(
            when (brand) {
                WalletCreditCardBrand.VISA -> VISA
                WalletCreditCardBrand.MASTERCARD -> MASTERCARD
                WalletCreditCardBrand.MADA -> MADA
                WalletCreditCardBrand.AMERICANEXPRESS -> AMERICAN_EXPRESS
                WalletCreditCardBrand.OTHER -> OTHER
                // With no else branch, the compiler requires this when to cover every brand, so
                // adding a brand forces a matching output string here. Null is written as JSON
                // null.
                null -> null
            },
        )
    }
}
