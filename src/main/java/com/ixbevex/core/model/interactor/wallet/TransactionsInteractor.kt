/*
 * Declares a paged query of wallet transactions with optional filters.
 */
package com.ixbevex.core.model.interactor.wallet

import com.ixbevex.coreentity.entity.wallet.TransactionType
import com.ixbevex.coreentity.entity.wallet.WalletTransactionsData
import io.reactivex.Single
import java.time.LocalDate

interface TransactionsInteractor {
    /**
     * Each of types, dateFrom and dateTo is nullable, so any filter can be omitted. Results arrive
     * one page at a time.
     */
    fun getTransactions(
        page: Int,
        types: List<TransactionType>?,
        dateFrom: LocalDate?,
        dateTo: LocalDate?
    ): Single<WalletTransactionsData>
}
