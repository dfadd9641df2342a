/*
 * Draws an error placeholder in place of a content block while keeping the block's layout size.
 * The block is composed inside a centered box at zero alpha, so it still measures, and an error
 * item sits over it with padding, full width, a 3:1 aspect ratio and clipped medium corners. A
 * click reports the state's block data back through onAction.
 */
package app.errorblock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import app.actions.ErrorItem
import app.theme.AppTheme

@Composable
fun ReplaceBlockError(
    state: ReplaceBlockErrorViewState,
    modifier: Modifier = Modifier,
    onAction: (ReplaceBlockErrorAction) -> Unit,
    block: @Composable (Modifier) -> Unit,
) {
    // The box sizes to its largest child, so the area matches whichever is bigger, the hidden
    // block or the error item.
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The block keeps its size but stays invisible under the error item.
        block(Modifier.alpha(0f))
        ErrorItem(
            modifier = Modifier
                .padding(AppTheme.dimensions.spacing.medium.size)
                .fillMaxWidth()
                .aspectRatio(3f)
                .clip(MaterialTheme.shapes.medium),
            onClick = { onAction(ReplaceBlockErrorAction.Click(state.data)) },
        )
    }
}
