/*
 * Picks one of three error views from the state's errorBlockViewState and hands the same modifier
 * and onClick to whichever one it draws.
 */
package app.actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.daltetia.errors.UndefinedLocation
import app.ui.error.ServerErrorContent
import errors.NetworkError
import ui.error.ErrorViewState

@Composable
fun ErrorBlock(
    state: ErrorViewState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    when (state.errorBlockViewState) {
        // Loading maps to the network error view here, not to a progress view.
        ContentState.Loading -> {
            NetworkError(modifier = modifier, onClick = onClick)
        }

        ContentState.Done -> ServerErrorContent(modifier = modifier, onClick = onClick)

        ContentState.Idle -> {
            UndefinedLocation(modifier = modifier, onClick = onClick)
        }

    }
}
