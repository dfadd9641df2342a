/*
 * Turns a list of wallet transactions into list rows, putting a date header before each run of
 * consecutive transactions on the same local day. groupTransactions converts each epoch-seconds
 * timestamp to a date in the system zone and compares it with the date of the current group.
 * createHeader labels a date as today, yesterday or a formatted day relative to the date captured
 * when the grouper was built.
 */
package wallet.transactions.grouping

import android.content.Context
import app.resources.ResourceIds
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.transactions.ui.transactionslist.TransactionsListItem
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

class WalletTransactionGrouper(private val uiLocalizator: UiLocalizator) {

    /**
     * Captured once at construction, so an instance kept past midnight still labels headers
     * against the earlier day.
     */
    private val today = LocalDate.now()

    private fun isSameDay(a: LocalDate, b: LocalDate): Boolean = a.compareTo(b) == 0

    private fun createHeader(context: Context, date: LocalDate): TransactionsListItem.DateItem {
        return when {
            isSameDay(date, today) -> TransactionsListItem.DateItem(
                context.getString(ResourceIds.wallet_transactions_group_today),
            )

            isSameDay(date, today.minusDays(1)) -> TransactionsListItem.DateItem(
                context.getString(ResourceIds.wallet_transactions_group_yesterday),
            )

            else -> {
                // The formatter receives midnight of that date in the system zone.
                val instant = date.atStartOfDay(ZoneId.systemDefault()).toInstant()
                val formatted =
                    if (date.year == today.year) {
                        uiLocalizator.formatInstantOptional(instant, isStripped = true)
                    } else {
                        uiLocalizator.formatDay(instant, isStripped = true)
                    }
                TransactionsListItem.DateItem(formatted)
            }
        }
    }

    private fun createItem(transaction: WalletTransaction): TransactionsListItem.TransactionItem {
        return TransactionsListItem.TransactionItem(transaction)
    }

    /**
     * Reads the value as seconds, not milliseconds, and takes the calendar date in the system
     * zone.
     */
    private fun epochToLocalDate(epochSeconds: Long): LocalDate =
        LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), ZoneId.systemDefault())
            .toLocalDate()

    /**
     * Groups a list of WalletTransaction by date, inserting DateItem headers when day changes.
     */
    fun groupTransactions(context: Context, transactions: List<WalletTransaction>): List<TransactionsListItem> {
        if (transactions.isEmpty()) {
            return emptyList()
        }

        val result = mutableListOf<TransactionsListItem>()
        var currentGroupDate: LocalDate? = null

        transactions.forEachIndexed { index, tx ->
            val txDate = epochToLocalDate(tx.date)

            // Create header at start of group
            if (index == 0 || !isSameDay(currentGroupDate!!, txDate)) {
                currentGroupDate = txDate
                result += createHeader(context, txDate)
            }
            result += createItem(tx)
        }

        return result
    }
}
