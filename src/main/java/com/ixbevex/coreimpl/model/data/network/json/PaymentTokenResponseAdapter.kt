/*
 * Turns a payment-token JSON object into a PaymentTokenResponse by reading only "token" and
 * "scheme" and skipping every other field. Writing is refused. The scheme text is mapped to a card
 * brand.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.payment.CreditCardBrand
import com.ixbevex.coreimpl.model.data.network.api.checkout.response.PaymentTokenResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class PaymentTokenResponseAdapter : JsonAdapter<PaymentTokenResponse>() {
    override fun toJson(writer: JsonWriter, value: PaymentTokenResponse?) {
        throw UnsupportedOperationException("PaymentTokenResponseAdapter is only used to deserialize objects")
    }

    override fun fromJson(reader: JsonReader): PaymentTokenResponse {
        var token: String? = null
        // Stays UNKNOWN when the object has no "scheme" field.
        var scheme = CreditCardBrand.UNKNOWN

        reader.obj {
            when (nextName()) {
                "token" -> token = nextString()
                "scheme" -> scheme = getCreditCardBrandFromScheme(nextString())
                else -> skipValue()
            }
        }

        // token!! throws a NullPointerException when "token" never appeared, so that field is
        // required.
        return PaymentTokenResponse(
            token!!,
            scheme
        )
    }

    private fun getCreditCardBrandFromScheme(scheme: String): CreditCardBrand {
        // Matching ignores case, so "VISA" or "mastercard" still map to a brand, while any other
        // text such as "Amex" falls back to UNKNOWN.
        return when {
            "Visa".equals(scheme, ignoreCase = true) -> CreditCardBrand.VISA
            "Mastercard".equals(scheme, ignoreCase = true) -> CreditCardBrand.MASTER
            "Mada".equals(scheme, ignoreCase = true) -> CreditCardBrand.MADA
            else -> CreditCardBrand.UNKNOWN
        }
    }
}
