/*
 * Parses the payment sources response into a PaymentSources value. fromJson walks the object's
 * fields and hands nested values to the Moshi adapters held in the fields. It keeps the results in
 * local variables that are only checked for presence when the result is built at the end. Writing
 * is not supported.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.core.model.utils.array
import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.payment.CashAvailability
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentSourceTabbyInfo
import com.ixbevex.coreentity.entity.payment.PaymentSourceWalletInfo
import com.ixbevex.coreentity.entity.payment.PaymentSources
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentSourcesAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentSources>() {

    private val creditCardAdapter: JsonAdapter<CreditCard> = moshi.adapter(CreditCard::class.java)
    private val cashAvailabilityAdapter: JsonAdapter<CashAvailability> = moshi.adapter(CashAvailability::class.java)
    private val paymentSourceWalletInfoAdapter: JsonAdapter<PaymentSourceWalletInfo> = moshi.adapter(PaymentSourceWalletInfo::class.java)
    private val paymentSourceTabbyInfoAdapter: JsonAdapter<PaymentSourceTabbyInfo> = moshi.adapter(PaymentSourceTabbyInfo::class.java)

    override fun fromJson(reader: JsonReader): PaymentSources {

        // Every element of the cards array is wrapped as a user card; an absent or empty array
        // yields an empty list.
        val cards = mutableListOf<PaymentMethod.Card.User>()
        var walletInfo: PaymentSourceWalletInfo? = null
        var maximumCards: Int? = null
        var cashAvailabilityWithWalletBalance: CashAvailability? = null
        var cashAvailabilityWithoutWalletBalance: CashAvailability? = null
        var tabbyInfo: PaymentSourceTabbyInfo? = null

        reader.obj {
            // Unknown names are skipped; if a name repeats, the last value wins for single fields
            // while card entries keep being appended to the same list.
            when (nextName()) {
                WALLET_INFO -> walletInfo = paymentSourceWalletInfoAdapter.fromJson(this)
                CASH_AVAILABILITY_WITHOUT_WALLET_BALANCE -> cashAvailabilityWithoutWalletBalance = cashAvailabilityAdapter.fromJson(this)
                CARDS -> array {
                    // A null array element makes the card adapter return null, and !! then throws
                    // a NullPointerException.
                    cards.add(PaymentMethod.Card.User(creditCardAdapter.fromJson(this)!!))
                }

                MAXIMUM_CARDS -> maximumCards = nextInt()
                CASH_AVAILABILITY_WITH_WALLET_BALANCE -> cashAvailabilityWithWalletBalance = cashAvailabilityAdapter.fromJson(this)
                TABBY_INFO -> tabbyInfo = paymentSourceTabbyInfoAdapter.fromJson(this)
                else -> skipValue()
            }
        }

        // walletInfo, tabbyInfo and maximumCards are required, so a response missing any of them
        // fails here with a NullPointerException; the two cash availability fields may stay null.
        // For example, {"cards":[{…},{…}],"maximumCards":3,"walletInfo":{…},"tabbyInfo":{…}} gives
        // two payment methods, maximumCards 3 and both cash fields null.
        return PaymentSources(
            paymentMethods = cards,
            walletInfo = walletInfo!!,
            tabbyInfo = tabbyInfo!!,
            cashAvailabilityWithWalletBalance = cashAvailabilityWithWalletBalance,
            cashAvailabilityWithoutWalletBalance = cashAvailabilityWithoutWalletBalance,
            maximumCards = maximumCards!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentSources?) {
        // Always throws, so this adapter is used for reading only.
        throw IllegalStateException("PaymentSourcesAdapter is only used to deserialize objects")
    }

    private companion object {
        const val CARDS = "cards"
        const val WALLET_INFO = "walletInfo"
        const val TABBY_INFO = "tabbyInfo"
        const val MAXIMUM_CARDS = "maximumCards"
        const val CASH_AVAILABILITY_WITH_WALLET_BALANCE = "cashAvailabilityWithWalletBalance"
        const val CASH_AVAILABILITY_WITHOUT_WALLET_BALANCE = "cashAvailabilityWithoutWalletBalance"
    }
}
