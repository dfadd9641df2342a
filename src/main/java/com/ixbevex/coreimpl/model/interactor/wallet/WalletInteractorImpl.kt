/*
 * Fetches the wallet summary and a fixed first batch of transactions from the API, subscribing on
 * the io scheduler and delivering on the result scheduler.
 */
package com.ixbevex.coreimpl.model.interactor.wallet

import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.wallet.WalletInfo
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi

import io.reactivex.Single

import javax.inject.Inject

@ApplicationScope
internal class WalletInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val schedulerProvider: SchedulerProvider,
) : WalletInteractor {

    override fun getWalletInfo(): Single<WalletInfo> {
        return ixbeVexApi.getWalletInfo()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    /**
     * Always asks for page 0 with 10 items and no date or type filter, and returns only the list.
     * Unlike the paged transactions interactor, it gives no signal about whether more transactions
     * exist.
     */
    override fun getTransactions(): Single<List<WalletTransaction>> =
        ixbeVexApi.getWalletTransactions(
            page = DEFAULT_PAGE,
            size = DEFAULT_COUNT,
            fromDate = null,
            toDate = null,
            transactionTypes = null
        )
            .map { response ->
                response.transactions.content
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    private companion object {
        const val DEFAULT_PAGE = 0

        const val DEFAULT_COUNT = 10
    }
}
