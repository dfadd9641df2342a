/*
 * Renders a clickable item with an image above a title, colored according to whether the item is
 * selected. ImageTitleAdjacentlyItem resolves DisplayStateColors from the view state and the
 * isSelected callback, then builds a clipped, padded container with that background. It chooses a
 * layout from itemHeight. For absolute and aspect-ratio heights the image fills the height left
 * over after the title. For any other height the image copies the title's measured height. Each
 * click is sent to onAction as an ImageTitleAction.ClickAction.
 */
package vh

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onPlaced
import app.charts.model.ContainerHeight
import app.theme2.applyItemHeight
import app.theme2.clickableIfPresent
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.utils.applyPaddings
import daltetia.utils.intPxToDp
import daltetia.utils.selectedState
import ui.image.Image

// region === Absolute height variant (Column + weight(1f)) ===

@Composable
private fun AbsoluteImageTitleAdjacently(
    modifier: Modifier = Modifier,
    state: ImageTitleAdjacentlyItemViewState,
    colors: DisplayStateColors,
) {
    // Within the bounded item height, weight(1f) gives the image whatever space remains after the
    // gap and the title.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = AppTheme.dsUiParams.card.wrapBox.gap
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            state = state.image,
            modifier = Modifier.fillMaxWidth().weight(1f),
        )

        // The resolved content color replaces whatever color the title's view state carries.
        Text(state.title.copy(color = colors.contentColor))
    }
}

// endregion

// region === Automatic height variant ===

@Composable
private fun AutomaticImageTitleAdjacently(
    modifier: Modifier = Modifier,
    state: ImageTitleAdjacentlyItemViewState,
    colors: DisplayStateColors,
) {
    // Starts at 0, so the image has zero height until the title is placed. The write in onPlaced
    // then recomposes the column. For example, a title placed at 60 px gives the image 60 px,
    // converted to dp.
    var measuredHeight by remember { mutableIntStateOf(0) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = AppTheme.dsUiParams.card.wrapBox.gap
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // The explicit height from the title's measurement takes precedence over the space that
        // weight would give.
        Image(
            state = state.image,
            modifier = Modifier.height(measuredHeight.intPxToDp()).weight(1f)
        )

        // The title reports its placed height, which then sizes the image above it.
        Text(
            viewState = state.title.copy(color = colors.contentColor),
            modifier = Modifier.wrapContentHeight()
                .onPlaced { measuredHeight = it.size.height }
        )
    }
}

// endregion

// region === Entry point ===

@Composable
internal fun ImageTitleAdjacentlyItem(
    state: ImageTitleAdjacentlyItemViewState,
    itemHeight: ContainerHeight,
    isSelected: (id: String) -> Boolean,
    modifier: Modifier = Modifier,
    onAction: (ImageTitleAction) -> Unit,
) {
    // Called on every recomposition with this item's id.
    val selected = isSelected(state.id)
    // Each selection field falls back separately to its unselected value. A selection that has
    // only textColor keeps the normal background and border, and a null selection matches the else
    // branch.
    val colors = if (selected) {
        with(state) {
            DisplayStateColors(
                contentColor = selection?.textColor ?: title.resolveColor(),
                backgroundColor = selection?.backgroundColor ?: background.color,
                border = selection?.border ?: background.border
            )
        }
    } else {
        with(state) {
            DisplayStateColors(
                contentColor = title.resolveColor(),
                backgroundColor = background.color,
                border = background.border
            )
        }
    }

    // Keyed on onAction and state, so the emitted id and action always come from the current
    // state.
    val onClick = remember(onAction, state) {
        { onAction(ImageTitleAction.ClickAction(state.id, state.action)) }
    }

    // Clipping comes before the background so the fill stays inside the shape. Padding comes last,
    // so it insets only the content.
    Box(
        modifier = modifier
            .applyItemHeight(itemHeight)
            .clip(state.background.resolveShape())
            .background(colors.backgroundColor)
            .clickableIfPresent(state.action, onClick)
            .applyPaddings(AppTheme.dsUiParams.item.wrapBox),
        contentAlignment = Alignment.Center
    ) {
        // AbsoluteHeight and AspectRatioHeight take the weighted-image layout. Every other
        // ContainerHeight takes the layout that sizes the image from the title.
        when (itemHeight) {
            is ContainerHeight.AbsoluteHeight, is ContainerHeight.AspectRatioHeight -> AbsoluteImageTitleAdjacently(
                modifier = Modifier.selectedState(selected),
                state = state,
                colors = colors,
            )

            else -> AutomaticImageTitleAdjacently(
                modifier = Modifier.selectedState(selected),
                state = state,
                colors = colors,
            )
        }
    }
}

// endregion
