/*
 * Holds one screen's view state in a MutableStateFlow and exposes it read-only as uiState. Each
 * method runs one atomic update that copies the current VersatileViewState with a single part
 * replaced: cart, orders, content, or paging inside loaded data. The toolbar starts with the
 * argument screen name, or an empty string if there is none. Showing an error or resetting
 * replaces only the content, so the toolbar, cart and orders survive.
 */
package catalog

import app.charts.model.PagingState
import app.component2.ScreenFactory
import app.toolbar.ToolbarState
import cartbutton.CartButtonState
import currentorders.CurrentOrdersButtonViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ui.error.ErrorViewState

internal class VersatileViewModel(
    private val args: ScreenFactory.NamedScreen,
) {

    private val state: MutableStateFlow<VersatileViewState>
    val uiState: StateFlow<VersatileViewState>

    init {
        val toolbarState = ToolbarState(
            title = args.screenName.orEmpty()
        )
        state = MutableStateFlow(
            VersatileViewState(
                contentState = ContentState.IdleContent,
                toolbarState = toolbarState
            )
        )

        uiState = state.asStateFlow()
    }

    fun updateCart(cartState: CartButtonState) =
        state.update {
            it.copy(cartState = cartState)
        }

    fun updateContent(contentState: ContentState) =
        state.update {
            var toolbarState: ToolbarState = it.toolbarState
            // A loaded name replaces the toolbar's first property only when the arguments gave no
            // screen name and the Data name is non-empty. Example: args null and Data "Sales"
            // gives "Sales". If args held "Home", the toolbar is kept.
            if (contentState is ContentState.Data
                && args.screenName.isNullOrEmpty()
                && !contentState.screenName.isNullOrEmpty()
            ) {
                toolbarState = it.toolbarState.copy(contentState.screenName)
            }
            it.copy(contentState = contentState, toolbarState = toolbarState)
        }

    fun updateOrders(currentOrdersState: CurrentOrdersButtonViewState?) =
        state.update {
            it.copy(currentOrdersState = currentOrdersState)
        }

    fun showError(errorState: ErrorViewState) {
        state.update {
            it.copy(contentState = ContentState.Error(errorState))
        }
    }

    fun reset() {
        state.update {
            it.copy(contentState = ContentState.IdleContent)
        }
    }

    fun updatePaging(pagingState: PagingState) {
        // When content is not Data, such as Idle or Error, the state is returned unchanged, so
        // paging that arrives before data loads or after an error is dropped.
        state.update {
            (it.contentState as? ContentState.Data)?.let { data ->
                it.copy(
                    contentState = data.copy(
                        dalneVoState = data
                            .dalneVoState
                            .copy(pagingState = pagingState)
                    )
                )
            } ?: it
        }
    }

}
