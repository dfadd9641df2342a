/*
 * Builds the RecyclerView adapter delegate for the transaction history header row, using the
 * adapterdelegates4 view-binding DSL. Click listeners are wired once, when each view holder is
 * created, and only forward to the callbacks passed in. The bind block then runs for every header
 * item. It shows either the title and calendar icon or the chosen dates and a cancel icon, and it
 * shows a badge with the number of active filters.
 */
package com.ixbevex.wallet.ui.transactions.transactionslist.delegate

import android.widget.TextView
import androidx.core.view.isVisible
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.wallet.databinding.ItemTransactionsHistoryHeaderBinding
import com.ixbevex.wallet.ui.wallet.transactionlist.WalletTransactionListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import java.time.LocalDate
import java.time.ZoneId

internal fun walletTransactionsHistoryHeaderAdapterDelegate(
    onCalendarClickListener: () -> Unit,
    onCancelDatesClickListener: () -> Unit,
    onFilterClickListener: () -> Unit,
    uiLocalizator: UiLocalizator
) = adapterDelegateViewBinding<WalletTransactionListItem.TransactionsHistoryHeader, WalletTransactionListItem, ItemTransactionsHistoryHeaderBinding>(
    viewBinding = { inflater, root ->
        ItemTransactionsHistoryHeaderBinding.inflate(inflater, root, false)
    }
) {
    // Listeners are set outside bind, so a rebound row keeps one listener per icon instead of
    // adding another on each bind.
    binding.allTransactionsHistoryCalendarImageView.setThrottledClickListener {
        onCalendarClickListener()
    }
    binding.allTransactionsHistoryCancelDatesImageView.setThrottledClickListener {
        onCancelDatesClickListener()
    }
    binding.allTransactionsHistoryFilterImageView.setThrottledClickListener {
        onFilterClickListener()
    }

    bind {
        // With a count of zero the badge is hidden, but its text is still set.
        binding.allTransactionsHistorySelectedFiltersTextView.isVisible =
            item.selectedFiltersCount > 0
        binding.allTransactionsHistorySelectedFiltersTextView.text =
            uiLocalizator.formatNumber(item.selectedFiltersCount)

        // Only startDate picks the mode; endDate never changes visibility here.
        binding.allTransactionsHistoryTitleTextView.isVisible = item.startDate == null
        binding.allTransactionsHistoryCalendarImageView.isVisible = item.startDate == null

        binding.allTransactionsHistorySelectedDatesTextView.isVisible = item.startDate != null
        binding.allTransactionsHistoryCancelDatesImageView.isVisible = item.startDate != null
        // If startDate is set but endDate is null, the visible dates text becomes empty.
        binding.allTransactionsHistorySelectedDatesTextView.setSelectedPeriod(
            uiLocalizator,
            item.startDate,
            item.endDate
        )
    }
}

// Shows a single day when both dates match, a period otherwise, and nothing when a date is missing.
private fun TextView.setSelectedPeriod(
    localizator: UiLocalizator,
    startDate: LocalDate?,
    endDate: LocalDate?
) {
    text = if (startDate != null && endDate != null) {
        if (startDate == endDate) {
            // The day becomes an Instant at midnight in the device's default zone before
            // formatting.
            localizator.formatDay(
                startDate.atStartOfDay(ZoneId.systemDefault()).toInstant(),
                true
            )
        } else {
            localizator.formatDatePeriod(startDate, endDate)
        }
    } else
        ""
}
