/*
 * Renders a horizontally scrolling row of removable filter chips, led by a clear-all icon that
 * stays pinned at the start while the chips scroll. Tapping a chip reports that item's id through
 * onClearItemClick, and tapping the icon calls onClearAllClick. One list state is shared by the
 * row and its snap fling behavior, so flings settle on item boundaries.
 */
package filterrow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.theme5.AppTheme
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState
import ui.selection.Chip

/**
 * Holds no filter data of its own and only forwards clicks, so a chip disappears only when the
 * caller removes it from state.items.
 */
@Composable
fun FilterBlock(
    state: SearchParams,
    onClearAllClick: () -> Unit,
    onClearItemClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same remembered state goes to both the row and rememberSnapFlingBehavior, so snapping
    // measures the layout the row actually scrolls.
    val lazyRowState = rememberLazyListState()
    val boxStyle = AppTheme.dsUiParams.boxStyle
    // Used twice: as start padding outside the row and as end content padding inside it, so the
    // last chip can scroll clear of the right edge.
    val spacing = AppTheme.dsUiParams.spacing.value.dp
    // Ripple is disabled for everything inside the row
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        LazyRow(
            modifier = modifier
                .padding(start = spacing)
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.extraLarge),
            state = lazyRowState,
            contentPadding = PaddingValues(end = spacing),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = rememberSnapFlingBehavior(lazyRowState),
        ) {
            // The icon stays at the leading edge while chips scroll under it; its surface
            // background keeps chips from showing through.
            stickyHeader {
                Box {
                    // Clip comes before clickable and background, so both the click area and the
                    // fill stay inside the rounded shape.
                    Image(
                        state = ImageViewState.Asset(
                            ImageAsset(
                                drawableRes = DrawableIds.clearAll,
                            )
                        ),
                        modifier = Modifier
                            .height(boxStyle.componentBox.height.dp)
                            .align(Alignment.Center)
                            .clip(MaterialTheme.shapes.extraLarge)
                            .clickable(onClick = onClearAllClick)
                            .background(AppTheme.colorScheme.surface)
                    )
                }
            }

            // Items get no key, so they are tracked by position. Each chip's start gap also
            // separates the first chip from the header.
            items(
                items = state.items,
            ) { item ->
                Chip(
                    cardView = item,
                    modifier = Modifier.padding(start = boxStyle.wrapBox.gap.dp),
                    onLongClick = {},
                    onClick = {
                        onClearItemClick(item.id)
                    },
                    onContextMenuClick = {},
                )
            }
        }
    }
}
