/*
 * Reads a payment token response, taking the token as is and mapping the scheme name onto a card
 * brand. Unknown keys are skipped, and writing is unsupported.
 */
package app.payment.json

import app.checkout.model2.CardBrand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.callbacks4.readObject
import com.ixbevex.coreimpl.model.data.network.api.checkout.response.PaymentTokenResponse

internal class PaymentTokenResponseAdapter : JsonAdapter<PaymentTokenResponse>() {
    override fun fromJson(reader: JsonReader): PaymentTokenResponse {
        var token: String? = null
        // Starts as UNKNOWN, so a response without "scheme" still builds.
        var cardScheme: CardBrand = CardBrand.UNKNOWN

            reader.readObject {
                when (nextName()) {
                    "token" -> {
                        token = nextString()
                    }
                    "scheme" -> {
                        cardScheme = toCardScheme(nextString())
                    }
                    else -> skipValue()
                }
            }

        // A missing token fails here, after the whole object has been consumed.
        return PaymentTokenResponse(token = token!!, cardScheme = cardScheme)
    }

    /**
     * Comparisons ignore case, so "VISA" or "amex" map too; any other name falls back to UNKNOWN
     * rather than failing, and "Mastercard" maps to MASTER.
     */
    private fun toCardScheme(scheme: String): CardBrand {
        return when {
            "Visa".equals(scheme, ignoreCase = true) -> CardBrand.VISA
            "Mastercard".equals(scheme, ignoreCase = true) -> CardBrand.MASTER
            "Mada".equals(scheme, ignoreCase = true) -> CardBrand.MADA
            "AmEx".equals(scheme, ignoreCase = true) -> CardBrand.AMEX
            else -> CardBrand.UNKNOWN
        }
    }

    /**
     * Throws on every call, including for null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PaymentTokenResponse?
    ): Unit = throw UnsupportedOperationException(
        "PaymentTokenResponseAdapter is only used to deserialize objects"
    )
}
