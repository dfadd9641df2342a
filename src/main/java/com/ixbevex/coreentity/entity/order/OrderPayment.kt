/*
 * Describes how an order was paid, pairing the payment kind and charges with an optional card and
 * brasaFen info; instances are Java-serializable.
 */
package com.ixbevex.coreentity.entity.order

import app.checkout.model2.PaymentOption
import com.ixbevex.coreentity.entity.payment.BrasaFenInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * paymentKind and charges are required; card and brasaFen may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class OrderPayment(

    @Json(name = "card")
    val card: OrderCreditCard?,

    @Json(name = "paymentKind")
    val paymentKind: PaymentOption,

    @Json(name = "brasaFen")
    val brasaFen: BrasaFenInfo?,

    @Json(name = "charges")
    val charges: Charges,

    ) : Serializable {

    /**
     * True when there is no card or the card reports isEmpty; false only for a present, non-empty
     * card.
     */
    val isCardUsable: Boolean
        get() = (card == null || card.isEmpty)

}
