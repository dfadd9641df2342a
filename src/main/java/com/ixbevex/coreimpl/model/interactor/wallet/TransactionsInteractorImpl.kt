/*
 * Loads one page of wallet transactions, optionally filtered by transaction type and by a date
 * range, and reports whether another page may follow. Dates are turned into epoch-second bounds in
 * the device's default time zone, and type filters are sent as enum names.
 */
package com.ixbevex.coreimpl.model.interactor.wallet

import com.ixbevex.core.model.interactor.wallet.TransactionsInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.wallet.TransactionType
import com.ixbevex.coreentity.entity.wallet.WalletTransactionsData
import com.ixbevex.coreentity.entity.wallet.WalletTransactionsPage
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi

import io.reactivex.Single

import java.time.LocalDate
import java.time.ZoneId

import javax.inject.Inject

@ApplicationScope
internal class TransactionsInteractorImpl @Inject constructor(
        private val ixbeVexApi: IxbeVexApi,
        private val schedulerProvider: SchedulerProvider
) : TransactionsInteractor {

    override fun getTransactions(
        page: Int,
        transactionTypes: List<TransactionType>?,
        fromDate: LocalDate?,
        toDate: LocalDate?,
    ): Single<WalletTransactionsData> {

        // The lower bound is the first second of fromDate in the device's time zone; a null date
        // leaves that side of the range open.
        val from: Long? = fromDate?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.epochSecond
        // Start of the day after toDate minus one second gives the last second of toDate, so the
        // whole end day is included.
        val to: Long? = toDate?.atStartOfDay(ZoneId.systemDefault())?.plusDays(1)?.minusSeconds(1)?.toInstant()?.epochSecond
        val transactionTypeFilter: List<String>? = transactionTypes?.map { it.name }

        // A page counts as possibly having more data when it is exactly full: with 23 matching
        // items the pages hold 10, 10 and 3, and only the last reports false. An exact multiple of
        // 10 causes one extra request that returns an empty page.
        return ixbeVexApi.getWalletTransactions(page, PAGE_SIZE, from, to, transactionTypeFilter)
            .map { response ->
                WalletTransactionsData(
                    page = WalletTransactionsPage(
                        response.transactions.content,
                        response.transactions.content.size == PAGE_SIZE
                    ),
                    types = response.transactionTypes
                )
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
