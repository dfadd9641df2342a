/*
 * Renders AlsalorBlock from the view model's state flow, collected as Compose state so that each
 * new value recomposes the block.
 */
package app.alsalor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.merchant.alsalor.AlsalorBlock
import app.merchant.alsalor.AlsalorState

@Composable
internal fun AlsalorScreen(viewModel: AlsalorViewModel, onDismissClick: () -> Unit) {
    val state by viewModel.state.collectAsState()
    AlsalorScreenInternal(state, onDismissClick)
}

/**
 * Both close and product clicks call the dismiss callback, so choosing a product only closes the
 * sheet here.
 */
@Composable
private fun AlsalorScreenInternal(state: AlsalorState, onDismissClick: () -> Unit): Unit = AlsalorBlock(
    state = state,
    onCloseClick = onDismissClick,
    onProductClick = onDismissClick,
)
