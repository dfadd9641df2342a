/*
 * Models what the catalog content area shows: nothing yet, loaded data with screen name, search
 * settings and notification entries, or an error.
 */
package catalog

import app.actions2.DalneVoViewState
import search3.SearchTarget
import ui.error.ErrorAction
import ui.error.ErrorViewState
import com.ixbevex.core.model.utils.SchedulerProvider

sealed interface ContentState {
    object IdleContent : ContentState
    data class Data(
        val screenName: String?,
        val dalneVoState: DalneVoViewState,
        val toolbarActionState: SchedulerProvider,
        val searchType: SearchTarget,
        val searchHint: String?,
        val notificationsState: List<Any>,
    ) : ContentState

    data class Error(
        val errorState: ErrorViewState,
    ) : ContentState {
        /**
         * Computed once at construction: true only when the error's button action is a retry.
         */
        val retryable = errorState.buttonAction is ErrorAction.RetryAction
    }
}
