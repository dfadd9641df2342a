/*
 * Declares the Moshi-mapped shape of a payment confirmation: its type, the payment with its total,
 * optional VAT and parts, and optional BrasaFen details.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * brasaFen is nullable with no default, so the key may be null or absent.
 */
@JsonClass(generateAdapter = true)
class PaymentConfirmationInfo constructor(
    @Json(name = "confirmationType") val confirmationType: ConfirmationType,
    @Json(name = "paymentInfo") val paymentInfo: Payment,
    @Json(name = "brasaFen") val brasaFen: BrasaFenConfirmationInfo?
 ) {

    /**
     * paymentParts reuses PaymentPart, the same element type that CustomerPaymentInfo carries.
     */
    @JsonClass(generateAdapter = true)
    class Payment constructor(
        @Json(name = "totalAmount") val totalAmount: BigDecimal,
        @Json(name = "vat") val vat: VatInfo?,
        @Json(name = "paymentParts") val paymentParts: List<PaymentPart>
     )

    /**
     * type says whether VAT applies; value is nullable, and this class does not tie whether it is
     * present to type.
     */
    @JsonClass(generateAdapter = true)
    class VatInfo constructor(
        @Json(name = "type") val type: VatType,
        @Json(name = "value") val value: BigDecimal?
     ) {

        enum class VatType { @Json(name = "NOT_APPLICABLE")  NOT_APPLICABLE,
            @Json(name = "VALUE") VALUE
        }
    }

    @JsonClass(generateAdapter = true)
    class BrasaFenConfirmationInfo
    constructor(
        @Json(name = "phoneNumber") val phoneNumber: String,
        @Json(name = "state") val state: BrasaFenState,
        @Json(name = "notConfirmed") val notConfirmed: NotConfirmed?
     )

    {

        // Only these two states are declared, so no other state string maps to a constant.
        enum class BrasaFenState{ @Json(name = "NOT_STARTED" )NOT_STARTED, @Json(name = "NOT_CONFIRMED")NOT_CONFIRMED}
        @JsonClass(generateAdapter = true)
        class NotConfirmed
        constructor(
            @Json(name = "timeouts") val timeouts: BrasaFenTimeouts,
            @Json(name = "otp") val otp: BrasaFenOtp)
      }

    enum class ConfirmationType{ @Json(name = "CARD") CARD,
        @Json(name ="TAMARA") TAMARA,
        @Json(name =  "TABBY") TABBY,
        @Json(name =  "STC_PAY")STC_PAY}
}
