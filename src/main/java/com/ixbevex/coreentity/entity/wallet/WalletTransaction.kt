package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.wallet.TransactionStatus
import com.ixbevex.coreentity.entity.payment.BrasaFenInfo
import java.io.Serializable
import java.math.BigDecimal

/**
 * Non-null properties must be present and non-null in the JSON or parsing throws; the five
 * nullable ones may be absent or null. The JSON key for brasaFenInfo is "brasaFen", so renaming the
 * property does not change the wire name.
 */
@JsonClass(generateAdapter = true)
data class WalletTransaction (

    @Json(name = "id")
    val id: String,
    @Json(name = "date")
    val date: Long,
    @Json(name = "transactionDescription")
    val transactionDescription: String,
    @Json(name = "transactionTitle")
    val transactionTitle: String,
    @Json(name = "amount")
    val amount: BigDecimal,
    @Json(name = "currency")
    val currency: Currency,
    @Json(name = "transactionType")
    val transactionType: String,
    @Json(name = "transactionTypeName")
    val transactionTypeName: String,
    @Json(name = "order")
    val order: TransactionOrder?,
    @Json(name = "status")
    val status: TransactionStatus,
    @Json(name = "merchantImageUrl")
    val merchantImageUrl: String?,
    @Json(name = "paymentMethod")
    val paymentMethod : PaymentMethod?,
    @Json(name = "creditCardBrand")
    val creditCardBrand: WalletCreditCardBrand?,
    @Json(name ="brasaFen")
    val brasaFenInfo: BrasaFenInfo?,
) : Serializable
