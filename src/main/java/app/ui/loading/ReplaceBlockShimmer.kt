/*
 * Overlays two products-group shimmers on an invisible copy of the given block, so the placeholder
 * takes the block's own size.
 */
package app.ui.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.theme5.AppTheme
import app.theme5.DsBoxStyle

/**
 * ReplaceBlock with shimmer placeholders
 */
@Composable
fun showReplaceBlockShimmer(
    modifier: Modifier = Modifier,
    block: @Composable (Modifier) -> Unit,
) {
    Box(modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
        // Invisible, but still laid out so the box keeps the block's size
        block(Modifier.alpha(0f))
        // The gap between the two shimmer groups comes from the replace-block style, and the cast
        // throws if it is not a WrapBox.
        Column(
            verticalArrangement =
                Arrangement.spacedBy(
                    ((AppTheme.dsUiParams.boxStyle.replaceBlock as DsBoxStyle.WrapBox).gap),
                ),
        ) {
            // Drawn twice, so the placeholder shows two group skeletons.
            showProductsGroupLoadingBlock()
            showProductsGroupLoadingBlock()
        }
    }
}
