/*
 * Models the catalog screen's content as one state out of four: not loaded yet, loaded data, an
 * empty search that keeps filters, or an error.
 */
package app.catalog6

import app.actions2.DalneVoViewState
import filterrow.SearchParams
import ui.error.ErrorAction
import ui.error.ErrorViewState

interface CatalogViewState {

    object Initial : CatalogViewState

    data class Data(
        val dalneVoState: DalneVoViewState,
        val filterState: SearchParams?,
        val notificationsState: List<NotificationsViewState?>,
        val searchHint: String?
    ) : CatalogViewState

    data class EmptySearch(
        val notificationsState: List<NotificationsViewState?>,
        val filterState: SearchParams?
    ) : CatalogViewState

    data class Error(
        val errorState: ErrorViewState
    ) : CatalogViewState {

        /**
         * Computed once when the error is built: true only when its button action is a retry
         * action.
         */
        val networkError: Boolean = errorState.buttonAction is ErrorAction.RetryAction
    }
}
