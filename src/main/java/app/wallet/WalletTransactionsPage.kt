package app.wallet

/**
 * Transactions of one page; hasMore tells whether another page can be requested.
 */
data class WalletTransactionsPage(
    val transactions: List<WalletTransaction>,
    val hasMore: Boolean
)
