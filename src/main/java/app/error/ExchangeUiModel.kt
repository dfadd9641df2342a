/*
 * Display-ready form of the exchange state: its fields are already formatted text, an index, a
 * flag or rows, so the screen needs no further mapping.
 */
package app.error

sealed interface ExchangeUiModel {
    data class Success(
        val pointBalance: String,
        val defaultSelectedIndex: Int,
        val statusInfo: String,
        val data: List<RedeemItem>,
        val isEnabled: Boolean,
    ) : ExchangeUiModel

    data object Loading : ExchangeUiModel

    data class Error(val title: String, val description: String? = null) : ExchangeUiModel

    data class ExchangeInProgress(
        val title: String,
        val description: String,
    ) : ExchangeUiModel
}
