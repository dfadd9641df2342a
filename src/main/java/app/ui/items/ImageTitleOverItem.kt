/*
 * Draws a tappable card with an optional full-size image behind a title chip at the bottom start.
 * The card's shape, fill and border come from the state's background. They switch to the selection
 * colors when the item is selected. A click reports a ClickAction with the item id and action
 * through onAction.
 */
package app.ui.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import app.charts.model.ContainerHeight
import app.customizable.DalneVoImage
import app.customizable.ItemState
import app.modifiers.border
import daltetia.utils.padding
import app.theme2.applyStateDecoration
import app.theme2.clickableIfPresent
import app.theme5.AppTheme
import daltetia.text.Text

@Composable
fun ImageTitleOverItem(
    state: ImageTitleOverViewState,
    itemHeight: ContainerHeight,
    modifier: Modifier = Modifier,
    onAction: (Action) -> Unit,
) {
    val baseModifier = modifier.applyStateDecoration(itemHeight)
    // With no background, the card gets no clipping or fill, and only the height decoration is
    // kept.
    val backgroundModifier = state.background?.let { bg ->
        baseModifier
            .clip(bg.createShape())
            .then(
                if (state.state == ItemState.SELECTED && state.selection?.backgroundColor != null) {
                    Modifier
                        .background(
                            color = state.selection.backgroundColor
                        )
                        .border(
                            border = state.selection.border
                        )
                } else {
                    Modifier
                        .background(
                            color = bg.color
                        )
                        .border(
                            border = bg.border
                        )
                }
            )
    } ?: baseModifier
    val cardStyle = AppTheme.dsUiParams.boxStyle
    Box(
        modifier = backgroundModifier.clickableIfPresent(state.action) {
            onAction(Action.ClickAction(state.id, state.action))
        },
        contentAlignment = Alignment.TopStart
    ) {
        // This is drawn first so that it sits behind the title column.
        state.imageWithBackground?.let { background ->
            DalneVoImage(
                background,
                modifier = Modifier.fillMaxSize()
            )
        }
        // The column's alignment follows the title's text alignment. For example, TextAlign.Center
        // centers the title chip horizontally.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(cardStyle.contentPadding),
            horizontalAlignment = alignmentFor(state.title.textAlign),
        ) {
            // Unlike the background, the title color switches whenever a selection exists, even
            // one with no background color.
            val titleResolved = if (state.state == ItemState.SELECTED && state.selection != null) {
                state.title.copy(color = state.selection.textColor)
            } else {
                state.title
            }
            Text(
                viewState = titleResolved,
                modifier = Modifier
                    .background(state.titleBackgroundColor, MaterialTheme.shapes.extraSmall)
                    .padding(cardStyle.titlePadding),
            )
        }
    }
}

/**
 * Maps text alignment to column alignment. Left, Right, Justify and any other value fall back to
 * Start.
 */
private fun alignmentFor(textAlign: TextAlign): Alignment.Horizontal {
    return when (textAlign) {
        TextAlign.Start -> Alignment.Start
        TextAlign.Center -> Alignment.CenterHorizontally
        TextAlign.End -> Alignment.End
        else -> Alignment.Start
    }
}
