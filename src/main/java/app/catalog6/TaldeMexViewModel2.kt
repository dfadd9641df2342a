/*
 * Keeps the catalog screen's whole UI state in one StateFlow that starts from the initial content
 * state. Each setter copies a single field through update, so setters running at the same time
 * keep each other's changes. The paging and story-key setters act only while content holds loaded
 * data and otherwise leave the state as it is.
 */
package app.catalog6

import androidx.compose.ui.graphics.Color
import app.charts.model.PagingState
import cartbutton.CartButtonState
import currentorders.CurrentOrdersButtonViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ui.error.ErrorViewState

internal class TaldeMexViewModel2 {

    /**
     * This is the only writable holder, and every change below goes through it.
     */
    private val mutableState = MutableStateFlow(
        TaldeMexViewState(CatalogViewState.Initial)
    )

    val state: StateFlow<TaldeMexViewState> = mutableState.asStateFlow()

    /**
     * update runs the lambda again if another setter changed the value in the meantime, so the
     * copy inside it must have no side effects.
     */
    fun setContentState(catalogState: CatalogViewState) = mutableState.update {
        it.copy(contentState = catalogState)
    }

    fun setCurrentOrdersState(currentOrdersState: CurrentOrdersButtonViewState?) =
        mutableState.update {
            it.copy(currentOrdersState = currentOrdersState)
        }

    fun setBackgroundColor(backgroundColor: Color) = mutableState.update {
        it.copy(backgroundColor = backgroundColor)
    }

    fun setCartState(cartState: CartButtonState) = mutableState.update {
        it.copy(cartState = cartState)
    }

    fun setHasSelectedFilters(hasSelectedFilters: Boolean) = mutableState.update {
        it.copy(hasSelectedFilters = hasSelectedFilters)
    }

    fun resetContentState() = mutableState.update { it.copy(contentState = CatalogViewState.Initial) }

    /**
     * This replaces whatever content was shown, loaded data included, so setPagingState does
     * nothing until data is set again.
     */
    fun setErrorState(errorState: ErrorViewState) = mutableState.update {
        it.copy(
            contentState = CatalogViewState.Error(errorState)
        )
    }

    fun setPagingState(pagingState: PagingState) = mutableState.update {
        // Paging lives inside the loaded data. The initial, empty-search and error states have
        // nothing to attach it to, so they return the state unchanged.
        when (val contentState = it.contentState) {
            is CatalogViewState.Data -> {
                it.copy(
                    contentState = contentState.copy(
                        dalneVoState =
                        contentState.dalneVoState.copy(
                            pagingState = pagingState
                        )
                    )
                )
            }
            else -> it
        }
    }

    /**
     * The change goes one way: nothing here sets isLocationDefined back to false.
     */
    fun setLocationDefined() = mutableState.update {
        it.copy(isLocationDefined = true)
    }

    // Bumps the stories load key when stories are present
    fun loadNextPage() = mutableState.update { viewState ->
        when (val contentState = viewState.contentState) {
            is CatalogViewState.Data -> {
                // With stories present, a key of 3 becomes 4. The !! calls below rely on this
                // check of the same snapshot.
                if (contentState.dalneVoState.stories != null) {
                    viewState.copy(
                        contentState =
                        contentState.copy(
                            dalneVoState =
                            contentState.dalneVoState.copy(
                                stories = contentState.dalneVoState.stories!!.copy(
                                    loadStoriesKey = contentState.dalneVoState.stories!!.loadStoriesKey + 1
                                )
                            )
                        )
                    )
                } else viewState
            }
            else -> viewState
        }
    }
}
