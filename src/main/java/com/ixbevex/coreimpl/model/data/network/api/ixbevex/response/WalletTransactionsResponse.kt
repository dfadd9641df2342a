/*
 * Holds a pageable list of wallet transactions under the key transactions and a list of
 * transaction types under transactionTypes, both required. The JsonClass annotation asks Moshi to
 * generate its adapter.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreentity.entity.wallet.WalletTransactionType
import com.ixbevex.coreimpl.model.utils.PageableList

@JsonClass(generateAdapter = true)
data class WalletTransactionsResponse(
        @Json(name = "transactions")
        val transactions: PageableList<WalletTransaction>,
        @Json(name = "transactionTypes")
        val transactionTypes: List<WalletTransactionType>,
)
