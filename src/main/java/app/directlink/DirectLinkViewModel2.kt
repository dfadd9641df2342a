/*
 * Holds the direct-link screen state in one MutableStateFlow and exposes it read-only. Every
 * mutator runs an atomic update that copies the current DirectLinkViewState and replaces only its
 * own part. The screen starts in loading with an empty toolbar title.
 */
package app.directlink

import app.charts.model.PagingState
import app.core.holders.CartButtonState
import app.teldanor.ui.ToolbarState
import currentorders.CurrentOrdersButtonViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ui.error.ErrorViewState

class DirectLinkViewModel2(
    private val args: DirectLinkArgs
) {

    private val state = MutableStateFlow(
        DirectLinkViewState(
            contentState = DirectLinkContentState.ContentLoading,
            toolbarState = ToolbarState("")
        )
    )

    val stateFlow = state.asStateFlow()

    fun updatePagingState(pagingState: PagingState) {

        state.update {
            val content = it.contentState
            // Paging changes apply only to loaded content. In the loading or error states the
            // update returns the state unchanged, so a paging state that arrives before data is
            // not kept.
            if (content is DirectLinkContentState.ContentData) {
                return@update it.copy(
                    contentState = content.copy(
                        dalneVoState = content.dalneVoState.copy(
                            pagingState = pagingState
                        )
                    )
                )
            } else
                return@update it
        }
    }

    fun setContentState(contentState: DirectLinkContentState) {

        state.update {
            return@update it.copy(
                contentState = contentState,
                toolbarState = it.toolbarState.let { toolbarState ->
                    if(contentState is DirectLinkContentState.ContentData) {
                        // A null or empty screen name keeps the previous toolbar title. For
                        // example, "Deals" sets the title to "Deals", while "" leaves it
                        // unchanged. Loading and error states also keep the title.
                        contentState.screenName?.takeIf { name -> name.isNotEmpty() }?.let { screenName ->
                            toolbarState.copy(toolbarTitle = screenName)
                        } ?: it.toolbarState
                    } else it.toolbarState
                }
            )
        }
    }

    /**
     * Passing null clears the cart button, and every other field is left as it was.
     */
    fun setCartState(cartState: CartButtonState?) {

        state.update {
            return@update it.copy(cartState = cartState)
        }
    }

    fun setCurrentOrdersState(currentOrdersState: CurrentOrdersButtonViewState?) {

        state.update {
            return@update it.copy(currentOrdersState = currentOrdersState)
        }
    }

    fun showLoading() {
        state.update { it.copy(contentState = DirectLinkContentState.ContentLoading) }
    }

    fun setError(errorState: ErrorViewState) {
        state.update {
            return@update it.copy(contentState = DirectLinkContentState.ContentError(errorState))
        }
    }
}
