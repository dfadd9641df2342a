/*
 * Load states of a referral short link; only Success carries the link text.
 */
package app.referral

sealed interface LinkViewModelState {
    object LinkEmpty : LinkViewModelState
    object LinkLoading : LinkViewModelState
    object LinkFailure : LinkViewModelState
    data class Success(val shortLink: String) : LinkViewModelState
}
