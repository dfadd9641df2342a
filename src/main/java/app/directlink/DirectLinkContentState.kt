/*
 * Represents the direct-link screen content as exactly one of three states: loading, an error
 * carrying its view state, or loaded data. Each case overrides toString to print a short label.
 */
package app.directlink

import app.actions2.DalneVoViewState
import ui.error.ErrorViewState
import com.ixbevex.core.model.utils.SchedulerProvider

sealed interface DirectLinkContentState {
    object ContentLoading : DirectLinkContentState {
        override fun toString(): String {
            return "Loading"
        }
    }
    data class ContentError(val errorState: ErrorViewState) : DirectLinkContentState {
        override fun toString(): String {
            return "Error(errorState=$errorState)"
        }
    }
    /**
     * When screenName is non-empty, DirectLinkViewModel2.setContentState uses it as the toolbar
     * title.
     */
    data class ContentData(
        val screenName: String?,
        val dalneVoState: DalneVoViewState,
        val toolbarActionState: SchedulerProvider
    ) : DirectLinkContentState {
        override fun toString(): String {
            return "Data(screenName=$screenName, dalneVoState=$dalneVoState, toolbarActionState=$toolbarActionState)"
        }
    }
}
