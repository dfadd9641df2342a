package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

/**
 * Each variant carries an amount that may be null; Card and BrasaFen additionally require a non-null
 * nested object, so JSON without it fails to parse.
 */
sealed interface PaymentPart : Serializable {
    val amount: BigDecimal?

    @JsonClass(generateAdapter = true)
    data class Cash(
        @Json(name = "amount") override val amount: BigDecimal?
    ) : PaymentPart

    /**
     * The "card" key is mandatory on read: absent or null both throw, while a missing amount
     * simply stays null.
     */
    @JsonClass(generateAdapter = true)
    data class Card(
        @Json(name = "amount") override val amount: BigDecimal?,
        @Json(name = "card") val card: CreditCard,
    ) : PaymentPart

    /**
     * The JSON key is "brasaFen" but the property is brasaFenInfo; renaming either side must keep the
     * Json annotation in step.
     */
    @JsonClass(generateAdapter = true)
    data class BrasaFen(
        @Json(name = "amount") override val amount: BigDecimal?,
        @Json(name = "brasaFen") val brasaFenInfo: BrasaFenInfo,
    ) : PaymentPart

    @JsonClass(generateAdapter = true)
    data class Wallet(
        @Json(name = "amount") override val amount: BigDecimal?
    ) : PaymentPart

    @JsonClass(generateAdapter = true)
    data class Tabby(
        @Json(name = "amount") override val amount: BigDecimal?
    ) : PaymentPart

    @JsonClass(generateAdapter = true)
    data class Tamara(
        @Json(name = "amount") override val amount: BigDecimal?
    ) : PaymentPart

    @JsonClass(generateAdapter = true)
    data class ApplePay(
        @Json(name = "amount") override val amount: BigDecimal?
    ) : PaymentPart
}
