/*
 * Lists the paging states of the transaction list and says, for each, whether loading more is
 * allowed by hand and whether automatically.
 */
package com.ixbevex.wallet.ui.wallet.transactionlist

internal enum class TransactionsLoadingState(
    val canLoadMore: Boolean,
    val canAutoLoadMore: Boolean = false,
) {
    READY(
        canLoadMore = true,
        canAutoLoadMore = true,
    ),
    PROGRESS(
        canLoadMore = false,
    ),
    ERROR(
        canLoadMore = true,
    ),
    DONE(
        canLoadMore = false,
    );

    /**
     * Creating the enum fails for any constant that allows auto-loading without loading, so READY
     * is the only state allowing both.
     */
    init {
        if (canAutoLoadMore && !canLoadMore) {
            error("You can't allow autoLoadMore without allowing loadMore")
        }
    }
}
