/*
 * Holds the amounts and payment parts of an order's receipt; money values are BigDecimal, and only
 * paymentParts and orderTotal are non-null.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.payment.PaymentPart
import java.io.Serializable
import java.math.BigDecimal

/**
 * Serializable, so Java serialization of a receipt also serializes its PaymentPart values and
 * their list.
 */
@JsonClass(generateAdapter = true)
data class TeldaNorReceipt(
    @param:Json(name = "primaryPaymentMethod")
    val primaryPaymentMethod: PaymentPart?,
    @param:Json(name = "paymentParts")
    val paymentParts: List<PaymentPart>,
    @param:Json(name = "productPrice")
    val productPrice: BigDecimal?,
    @param:Json(name = "cancellationFee")
    val cancellationFee: BigDecimal?,
    @param:Json(name = "vat")
    val vat: BigDecimal?,
    @param:Json(name = "debt")
    val debt: BigDecimal?,
    @param:Json(name = "totalIncludingDebt")
    val totalIncludingDebt: BigDecimal?,
    @param:Json(name = "orderTotal")
    val orderTotal: BigDecimal
) : Serializable
