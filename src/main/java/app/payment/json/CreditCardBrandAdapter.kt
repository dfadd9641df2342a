/*
 * Maps card brand strings from JSON to CardBrand and back. Matching is exact and case-sensitive,
 * and anything unrecognised is logged and read as CardBrand.UNKNOWN.
 */
package app.payment.json

import app.checkout.model2.CardBrand
import logging.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class CreditCardBrandAdapter : JsonAdapter<CardBrand>() {

    private companion object {
        const val VISA = "Visa"
        const val MASTERCARD = "MasterCard"
        const val MADA = "mada"
        const val AMERICAN_EXPRESS = "AmericanExpress"
    }

    override fun fromJson(reader: JsonReader): CardBrand {
        return when (val brand = reader.nextString()) {
            AMERICAN_EXPRESS -> CardBrand.AMEX
            MASTERCARD -> CardBrand.MASTER
            MADA -> CardBrand.MADA
            VISA -> CardBrand.VISA
            else -> {
                Logger.log("Received unknown CreditCardBrand: $brand")
                CardBrand.UNKNOWN
            }
        }
    }

    /**
     * UNKNOWN and null both fall to the else branch and are written as JSON null. So reading
     * "visa" gives UNKNOWN, and writing that back gives null rather than the original text.
     */
    override fun toJson(writer: JsonWriter, brand: CardBrand?) {
        writer.value(
            when (brand) {
                CardBrand.VISA -> VISA
                CardBrand.MASTER -> MASTERCARD
                CardBrand.MADA -> MADA
                CardBrand.AMEX -> AMERICAN_EXPRESS
                else -> null
            },
        )
    }
}
