/*
 * Models the search content area as one of four states, each carrying the search field state,
 * notifications and filters. Error and Initial default filters to null, while Search and
 * Suggestion require them to be passed, even when null.
 */
package app.cart.flow

import app.search2.SearchTextFieldViewState
import filterrow.SearchParams
import ui.error.ErrorAction
import ui.error.ErrorViewState
import app.checkout.model2.OrderType

sealed interface SearchState {
    val notifications: List<Any>
    val filtersState: SearchParams?
    val searchFieldState: SearchTextFieldViewState
    data class Error(
        val error: ErrorViewState,
        override val searchFieldState: SearchTextFieldViewState,
        override val notifications: List<Any>,
        override val filtersState: SearchParams? = null
    ) : SearchState {
        /**
         * True only when the error's button action is a RetryAction; it is declared in the body,
         * so equals, hashCode and copy ignore it.
         */
        val fatal = error.buttonAction is ErrorAction.RetryAction
    }

    data class Initial(
        override val searchFieldState: SearchTextFieldViewState,
        override val notifications: List<Any>,
        override val filtersState: SearchParams? = null
    ) : SearchState

    data class Search(
        val searchContent: SearchContent,
        override val searchFieldState: SearchTextFieldViewState,
        override val notifications: List<Any>,
        override val filtersState: SearchParams?,
    ) : SearchState

    data class Suggestion(
        val suggestionContent: SearchUiState,
        override val searchFieldState: SearchTextFieldViewState,
        override val notifications: List<Any>,
        override val filtersState: SearchParams?,
    ) : SearchState
}
