package app.transactions.viewmodel

import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.transactions.ui.transactionslist.ListLoadState
import java.time.LocalDate

/**
 * Internal MVI state.
 */
internal data class TransactionsViewModelState(
    val loadingState: ListLoadState = ListLoadState.READY,

    val transactionList: List<WalletTransaction> = emptyList(),

    val types: List<String> = emptyList(),

    val currentPage: Int = 0,

    val selectedFiltersSet: Set<String> = emptySet(),

    val startDate: LocalDate? = null,

    val endDate: LocalDate? = null,

    val isRefreshing: Boolean = false,

    val error: Throwable? = null,
)
