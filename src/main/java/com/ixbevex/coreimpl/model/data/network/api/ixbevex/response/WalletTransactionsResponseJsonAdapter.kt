/*
 * Converts between WalletTransactionsResponse and a JSON object with two required keys,
 * transactions and transactionTypes. The constructor asks the Moshi instance for one nested
 * adapter per key, and fromJson and toJson hand each value to the matching adapter. Keys may
 * arrive in any order and unknown keys are skipped, but toJson always writes the two keys in one
 * fixed order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreentity.entity.wallet.WalletTransactionType
import com.ixbevex.coreimpl.model.utils.PageableList

class WalletTransactionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletTransactionsResponse>() {
    /**
     * The position of each name sets the index selectName returns: transactions is 0 and
     * transactionTypes is 1, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("transactions", "transactionTypes")

    /**
     * The third argument is the property name Moshi uses in its error messages for this adapter.
     */
    private val transactionsAdapter: JsonAdapter<PageableList<WalletTransaction>> =
        moshi.adapter(
            Types.newParameterizedType(
                PageableList::class.java,
                WalletTransaction::class.java
            ), emptySet(),
            "transactions"
        )

    private val transactionTypesAdapter: JsonAdapter<List<WalletTransactionType>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WalletTransactionType::class.java
            ), emptySet(),
            "transactionTypes"
        )

    /**
     * The capacity 48 is the exact length of the label: 21 characters for "GeneratedJsonAdapter(",
     * 26 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("WalletTransactionsResponse").append(')')
        }

    /**
     * If a key appears twice, its later value overwrites the earlier one. An explicit null throws
     * unexpectedNull at once, while an absent key throws missingProperty only after the object is
     * closed.
     */
    override fun fromJson(reader: JsonReader): WalletTransactionsResponse {
        var transactions: PageableList<WalletTransaction>? = null
        var transactionTypes: List<WalletTransactionType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    transactions = transactionsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("transactions", "transactions", reader)
                1 ->
                    transactionTypes = transactionTypesAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("transactionTypes", "transactionTypes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next loop pass would try to read
                    // it as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an empty object this throws for transactions, because that property is checked
        // before transactionTypes.
        return WalletTransactionsResponse(
            transactions = transactions ?: throw
            Util.missingProperty("transactions", "transactions", reader),
            transactionTypes = transactionTypes ?: throw
            Util.missingProperty("transactionTypes", "transactionTypes", reader)
        )
    }

    /**
     * Passing null throws at once; a nullSafe() wrapper around this adapter writes JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: WalletTransactionsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactions")
        transactionsAdapter.toJson(writer, value.transactions)
        writer.name("transactionTypes")
        transactionTypesAdapter.toJson(writer, value.transactionTypes)
        writer.endObject()
    }
}
