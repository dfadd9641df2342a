/*
 * Models the three shapes the banner screen's body can take: loaded data with toolbar actions, a
 * loading placeholder, or an error.
 */
package merchant.banner

import app.actions2.DalneVoViewState
import ui.error.ErrorViewState

sealed interface TorvaTixContentState {

    data class Data(
        val screenName: String?,
        val dalneVoState: DalneVoViewState,
        val toolbarActionState: ToolbarActionState,
    ) : TorvaTixContentState

    data object Loading : TorvaTixContentState

    data class Error(
        val errorState: ErrorViewState,
    ) : TorvaTixContentState
}
