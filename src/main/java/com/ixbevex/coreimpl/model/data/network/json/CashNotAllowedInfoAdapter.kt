/*
 * Reads a JSON object explaining why cash payment is refused and maps its reason string to one of
 * the CashNotAllowedInfo variants. Writing is not supported, so toJson always throws.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.order.CashNotAllowedInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.math.BigDecimal

class CashNotAllowedInfoAdapter(
    moshi: Moshi
) : JsonAdapter<CashNotAllowedInfo>() {

    /**
     * Uses whatever BigDecimal adapter the given Moshi has registered, so amount parsing follows
     * that adapter.
     */
    private val bigDecimalAdapter = moshi.adapter(BigDecimal::class.java)

    override fun fromJson(reader: JsonReader): CashNotAllowedInfo {
        var reason: String? = null
        var maxAllowedCashPayment: BigDecimal? = null

        reader.obj {
            when (nextName()) {
                JSON_PARAM_REASON -> reason = nextString()
                JSON_PARAM_MAX_ALLOWED_CASH_PAYMENT -> maxAllowedCashPayment = bigDecimalAdapter.fromJson(this)
                else -> skipValue()
            }
        }

        // Matching is exact and case-sensitive, and an absent or unlisted reason throws
        // IllegalStateException. CART_CAP also needs maxAllowedCashPayment, which may come before
        // or after reason since both are collected first; without it the !! throws
        // NullPointerException.
        return when (reason) {
            (REASON_USER_HAS_DEBT) -> CashNotAllowedInfo.UserHasDebt
            (FRIEND_RECEIVER) -> CashNotAllowedInfo.FriendReceiver
            (REASON_CART_CAP) -> CashNotAllowedInfo.CartCap(maxAllowedCashPayment!!)
            else -> error("Unsupported reason")
        }
    }

    /**
     * Always throws IllegalStateException, so this adapter must not be used for serialization.
     */
    override fun toJson(writer: JsonWriter, value: CashNotAllowedInfo?) {
        error("CashNotAllowedInfoAdapter is only used to deserialize objects")
    }

    private companion object {
        private const val JSON_PARAM_REASON = "reason"
        private const val REASON_USER_HAS_DEBT = "USER_HAS_DEBT"
        private const val REASON_CART_CAP = "CART_CAP"
        private const val JSON_PARAM_MAX_ALLOWED_CASH_PAYMENT = "maxAllowedCashPayment"
        private const val FRIEND_RECEIVER = "FRIEND_RECEIVER"
    }
}
