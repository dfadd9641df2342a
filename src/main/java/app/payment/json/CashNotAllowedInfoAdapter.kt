/*
 * Deserializes a cash payment limit. A reason string chooses the CashPaymentCap variant, and only
 * for the cart cap does a decimal maximum supply its amount. Writing is not supported and always
 * fails.
 */
package app.payment.json

import app.order5.CashPaymentCap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.callbacks4.readObject
import java.math.BigDecimal

class CashNotAllowedInfoAdapter(moshi: Moshi) : JsonAdapter<CashPaymentCap>() {

    private companion object {
        private const val KEY_REASON = "reason"
        private const val KEY_MAX_ALLOWED_CASH_PAYMENT = "maxAllowedCashPayment"
    }

    private val bigDecimalAdapter = moshi.adapter(BigDecimal::class.java)

    override fun toJson(writer: JsonWriter, value: CashPaymentCap?) {
        error("CashNotAllowedInfoAdapter is only used to deserialize objects")
    }

    override fun fromJson(reader: JsonReader): CashPaymentCap {
        var reason: String? = null
        var maxAllowedCashPayment: BigDecimal? = null
        reader.readObject {
            when (nextName()) {
                KEY_REASON -> reason = nextString()
                // Decimal parsing goes to whatever BigDecimal adapter the given Moshi provides.
                // Inside the block the receiver is the reader itself.
                KEY_MAX_ALLOWED_CASH_PAYMENT -> maxAllowedCashPayment = bigDecimalAdapter.fromJson(this)
                else -> skipValue()
            }
        }
        // A CART_CAP reason without maxAllowedCashPayment fails on the !! with a
        // NullPointerException. An absent or unknown reason fails with IllegalStateException.
        return when (reason) {
            "FRIEND_RECEIVER" -> CashPaymentCap.NoCashCap
            "USER_HAS_DEBT" -> CashPaymentCap.UnlimitedCashCap
            "CART_CAP" -> CashPaymentCap.CartCap(maxAllowedCashPayment!!)
            else -> error("Unsupported reason")
        }
    }
}
