/*
 * Builds the history header delegate for HistoryHeaderItem. Three icon clicks go to
 * caller-supplied callbacks. Each bind switches between a title-with-calendar state and a
 * selected-dates state, depending on whether startDate is set. bindDateRange fills the dates text
 * through DateFormatter.
 */
package app.ui.adapter

import android.widget.TextView
import androidx.core.view.isVisible
import app.card.setDebouncedClickListener
import app.ui.DateFormatter
import com.ixbevex.transactions.ui.transactionslist.TransactionsListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import java.time.LocalDate
import java.time.ZoneId
import ui.binding.ThreeIconItemBinding

fun createFilterDelegate(
    onCalendarClickListener: () -> Unit,
    onCancelDatesClickListener: () -> Unit,
    onFilterClickListener: () -> Unit,
    uiLocalizator: DateFormatter,
) = adapterDelegateViewBinding<TransactionsListItem.HistoryHeaderItem, TransactionsListItem, ThreeIconItemBinding>(
    { inflater, root -> ThreeIconItemBinding.inflate(inflater, root, false) }
) {
    // These listeners are set once when the holder is created, outside bind, so they stay the same
    // whichever item is bound.
    binding.allTransactionsHistoryCalendarImageView.setDebouncedClickListener {
        onCalendarClickListener()
    }
    binding.allTransactionsHistoryCancelDatesImageView.setDebouncedClickListener {
        onCancelDatesClickListener()
    }
    binding.allTransactionsHistoryFilterImageView.setDebouncedClickListener {
        onFilterClickListener()
    }

    bind {
        with(binding) {
            // A count of 0 hides the badge. A count of 3 shows it with formatInt(3).
            allTransactionsHistorySelectedFiltersTextView.isVisible = item.selectedFiltersCount > 0
            allTransactionsHistorySelectedFiltersTextView.text = uiLocalizator.formatInt(item.selectedFiltersCount)
            // Only startDate picks the state. If startDate is set but endDate is null, the dates
            // row shows while bindDateRange writes empty text.
            allTransactionsHistoryTitleTextView.isVisible = item.startDate == null
            allTransactionsHistoryCalendarImageView.isVisible = item.startDate == null
            allTransactionsHistorySelectedDatesTextView.isVisible = item.startDate != null
            allTransactionsHistoryCancelDatesImageView.isVisible = item.startDate != null
            allTransactionsHistorySelectedDatesTextView.bindDateRange(uiLocalizator, item.startDate, item.endDate)
        }
    }
}

/**
 * Fills the text with one day, a range, or nothing.
 */
private fun TextView.bindDateRange(
    uiLocalizator: DateFormatter,
    startDate: LocalDate?,
    endDate: LocalDate?
) {
    // If either date is missing, the text is empty.
    this.text =
        if (startDate == null || endDate == null)
            ""
        else
            if (startDate == endDate) {
                // When both dates are equal, the day becomes an Instant at the start of that day
                // in the system default zone, because formatDay takes that Instant. Unequal dates
                // go to formatDateRange instead.
                startDate
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
                    .let { uiLocalizator.formatDay(it, true) }
            } else uiLocalizator.formatDateRange(startDate, endDate)
}
