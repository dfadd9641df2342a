/*
 * States of next-page loading: whether a page may be requested, and whether automatically; init
 * forbids automatic loading without manual loading.
 */
package com.ixbevex.transactions.ui.transactionslist

internal enum class ListLoadState(val canLoadMore: Boolean, val canAutoLoadMore: Boolean = false) {
    READY(canLoadMore = true, canAutoLoadMore = true),
    PROGRESS(canLoadMore = false),
    ERROR(canLoadMore = true),
    DONE(canLoadMore = false);

    init {
        check(!canAutoLoadMore || canLoadMore) {
            "You can't allow autoLoadMore without allowing loadMore"
        }
    }
}
