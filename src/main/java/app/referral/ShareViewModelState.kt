/*
 * Share states are blocked with a minimum-orders message, loading, failed, or ready, and only
 * Blocked and Success carry data.
 */
package app.referral

import referral.ui.components.LinkBlockedViewState

sealed interface ShareViewModelState {
    data class Blocked(val minOrdersMessageState: LinkBlockedViewState) : ShareViewModelState
    object ShareLoading : ShareViewModelState
    object ShareFailure : ShareViewModelState
    data class Success(
        val sharedText: String,
        val url: String
    ) : ShareViewModelState
}
