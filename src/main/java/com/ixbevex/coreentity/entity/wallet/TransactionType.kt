/*
 * Kinds of wallet transaction, spanning bonuses, penalties, cashback, expirations, orders,
 * top-ups, subscriptions and card authorization charges and refunds; Moshi matches the @Json
 * strings rather than the Kotlin names, so a constant can be renamed only if its annotation keeps
 * the old string.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json

enum class TransactionType {
    @Json(name = "BONUS")
    BONUS,
    @Json(name = "PENALTY")
    PENALTY,
    @Json(name = "REPLENISHMENT")
    REPLENISHMENT,
    @Json(name = "CARD_AUTHORIZATION_CHARGE")
    CARD_AUTHORIZATION_CHARGE,
    @Json(name = "CARD_AUTHORIZATION_REFUND")
    CARD_AUTHORIZATION_REFUND,
    @Json(name = "CASHBACK")
    CASHBACK,
    @Json(name = "UNUSED_CASHBACK_BURN")
    UNUSED_CASHBACK_BURN,
    @Json(name = "CASHBACK_EXPIRATION")
    CASHBACK_EXPIRATION,
    @Json(name = "TOP_UP_EXPIRATION")
    TOP_UP_EXPIRATION,
    @Json(name = "ORDER")
    ORDER,
    @Json(name = "BALANCE_TOP_UP")
    BALANCE_TOP_UP,
    @Json(name = "PAY_FOR_SUBSCRIPTION")
    PAY_FOR_SUBSCRIPTION
}
