/*
 * Turns an ordered list of wallet transactions into list rows, adding a date header before the
 * first row and before each row whose calendar day differs from the row above. Transaction dates
 * are epoch seconds, converted to days in the system default time zone. Headers read "today" or
 * "yesterday" relative to a date fixed when the mapper is built. Other days are formatted by the
 * localizator, choosing one format for the current year and another for other years.
 */
package com.ixbevex.wallet.ui.wallet.transactionlist.mapper

import android.content.Context
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.ui.wallet.transactionlist.WalletTransactionListItem
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject

internal class WalletTransactionListItemsMapper @Inject constructor(
    private val uiLocalizator: UiLocalizator
) {

    /**
     * Set once at construction, so "today" and "yesterday" are judged against the day the mapper
     * was created, not the day map is called.
     */
    private val localDate = LocalDate.now()

    fun map(context: Context, transactions: List<WalletTransaction>): List<WalletTransactionListItem> {
        if (transactions.isEmpty()) {
            return emptyList()
        }

        val result = mutableListOf<WalletTransactionListItem>()
        // The first transaction's day seeds the first header, so any non-empty input begins with a
        // header row.
        var currentDate = transactions.first().date.toLocalDate()
        result.add(mapTransactionDateItem(context, currentDate))
        for (transaction in transactions) {
            // Only neighbours are compared: days 1, 2, 1 in that order yield three headers,
            // because a day that recurs later is not merged.
            val anotherDate = transaction.date.toLocalDate()
            // A date header is inserted whenever the day changes
            if (!isSameDate(currentDate, anotherDate)) {
                result.add(mapTransactionDateItem(context, anotherDate))
                currentDate = anotherDate
            }
            result.add(mapTransactionItem(transaction))
        }
        return result
    }

    private fun mapTransactionItem(transaction: WalletTransaction): WalletTransactionListItem.WalletTransactionItem {
        return WalletTransactionListItem.WalletTransactionItem(transaction)
    }

    private fun mapTransactionDateItem(context: Context, date: LocalDate): WalletTransactionListItem.WalletTransactionDateItem {
        val dateString = when {
            isSameDate(date, localDate) -> {
                context.getString(R.string.common_date_today)
            }
            isSameDate(date, localDate.minusDays(1)) -> {
                context.getString(R.string.common_date_yesterday)
            }
            else -> {
                val dateTime = date.atStartOfDay(ZoneId.systemDefault()).toInstant()
                // A date in the same calendar year as the mapper's date uses formatDayOfYear; any
                // other year uses formatDay.
                if (date.year == localDate.year) {
                    uiLocalizator.formatDayOfYear(dateTime, true)
                } else {
                    uiLocalizator.formatDay(dateTime, true)
                }
            }
        }

        return WalletTransactionListItem.WalletTransactionDateItem(dateString)
    }

    private fun Long.toLocalDate(): LocalDate {
        // The value is read as seconds, not milliseconds: 86400 gives 1970-01-02 when the default
        // zone is UTC.
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(this), ZoneId.systemDefault()).toLocalDate()
    }

    private fun isSameDate(date1: LocalDate, date2: LocalDate): Boolean {
        return date1.compareTo(date2) == 0
    }

}
