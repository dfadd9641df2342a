/*
 * Tells DalneVoBase whether to lay content out statically or as a lazy list with the given
 * LazyListState.
 */
package app.actions2

import androidx.compose.foundation.lazy.LazyListState

internal sealed class UiState {

    internal data object StaticState : UiState()

    internal class ListState(
        val listState: LazyListState,
    ) : UiState()
}
