package app.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.loading.LoadingIndicator

/**
 * Empty Block with Loading indicator
 */
@Composable
fun showReplaceBlockLoading(
    modifier: Modifier = Modifier,
    block: @Composable (Modifier) -> Unit,
) {
    // The indicator is centred over the hidden block, so the loading state takes the block's size.
    Box(modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
        // Invisible, but still laid out so the box keeps the block's size
        block(Modifier.alpha(0f))
        showLoadingBlock()
    }
}
