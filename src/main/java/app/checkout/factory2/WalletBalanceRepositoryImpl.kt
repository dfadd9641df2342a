/*
 * Serves wallet data through two API clients. A suspend call returns the first page of
 * transactions, and an Rx Single delivers the wallet info.
 */
package app.checkout.factory2

import io.reactivex.Single
import app.api.IxbevexApi
import app.api.IxbevexApi2
import app.api2.Loader
import app.callbacks4.ProviderSet
import app.checkout.model2.WalletInfo2
import com.ixbevex.coreentity.entity.wallet.WalletTransaction

class WalletBalanceRepositoryImpl(
    private val ixbeVexApi: IxbevexApi,
    private val coroutineIxbeVexApi: IxbevexApi2,
    private val schedulerProvider: ProviderSet
) : Loader {

    override suspend fun loadSuspend(): List<WalletTransaction> {
        // This always requests the first page of at most 10 items with no date or type filter, and
        // any failure propagates as an exception.
        return coroutineIxbeVexApi.getWalletTransactions(page = 0,
            limit = 10,
            dateFrom = null,
            dateTo = null,
            transactionTypes = null).transactions.transactions
    }

    override fun observeState(): Single<WalletInfo2> {
        // The request subscribes on getCacheStore, and the result is delivered on getRemoteStore.
        return ixbeVexApi.getWalletInfo().subscribeOn(schedulerProvider.getCacheStore())
            .observeOn(schedulerProvider.getRemoteStore())
    }
}
