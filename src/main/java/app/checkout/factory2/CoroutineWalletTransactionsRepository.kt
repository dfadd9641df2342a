/*
 * Fetches one page of wallet transactions, optionally filtered by transaction type and by a range
 * of local dates, and returns the outcome as a Result. The dates become epoch seconds in the
 * device time zone. The API is called with a fixed page size of 10. A successful response is then
 * mapped into a page of transactions plus the list of available transaction types.
 */
package app.checkout.factory2

import app.api.IxbevexApi2
import app.api2.RangeFetcher
import com.ixbevex.coreentity.entity.wallet.WalletTransactionType
import app.wallet.WalletTransactionsData
import app.wallet.WalletTransactionsPage
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CancellationException

class CoroutineWalletTransactionsRepository(
    private val coroutineIxbeVexApi: IxbevexApi2
) : RangeFetcher {

    override suspend fun fetchInRange(
        page: Int,
        types: List<WalletTransactionType>?,
        dateFrom: LocalDate?,
        dateTo: LocalDate?
    ): Result<WalletTransactionsData> {
        // cancellation is propagated, any other failure becomes a failed result
        val result = try {
            // The lower bound is midnight at the start of dateFrom in the system zone; a null
            // dateFrom leaves the range open below.
            val from = dateFrom
                ?.atStartOfDay(ZoneId.systemDefault())
                ?.toInstant()
                ?.epochSecond

            // The upper bound is the last second of dateTo: its start of day plus one day minus
            // one second gives 23:59:59 on that day, so the whole day is included.
            val to = dateTo
                ?.atStartOfDay(ZoneId.systemDefault())
                ?.plusDays(1)
                ?.minusSeconds(1)
                ?.toInstant()
                ?.epochSecond

            Result.success(
                coroutineIxbeVexApi.getWalletTransactions(
                    page = page,
                    limit = 10,
                    dateFrom = from,
                    dateTo = to,
                    transactionTypes = types
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        // Only a success is mapped; a failure passes through unchanged.
        return result.map { response ->
            val transactions = response.transactions.transactions

            // If the last page holds exactly 10 items, hasNext is still true, and the next fetch
            // returns an empty page.
            WalletTransactionsData(
                page = WalletTransactionsPage(
                    transactions = transactions,
                    // a full page means more may follow
                    hasNext = transactions.size == 10
                ),
                types = response.transactionTypes
            )
        }
    }
}
