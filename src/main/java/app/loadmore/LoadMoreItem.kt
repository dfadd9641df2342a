/*
 * Renders a clickable load-more row made of a divider, the label text beside a tinted icon, and a
 * second divider. The layout uses the gap from the theme's load-more box style. A debounced click
 * sends a ClickAction, built from the state's id and action, through onAction.
 */
package app.loadmore

import app.actions2.Action
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import daltetia.text.Text
import daltetia.text.TextViewState
import designutils.debouncedClickable
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState
import app.resources.DrawableIds
import app.theme5.AppTheme
import app.theme5.DsBoxStyle

@Composable
fun LoadMoreItem(
    state:LoadMoreItemViewState,
    modifier: Modifier = Modifier,
    onAction:(Action)->Unit,
){
    val uiStyle = AppTheme.getDsUiParams()
    val col = AppTheme.getColorScheme()
    // The cast throws ClassCastException if the theme supplies any other DsBoxStyle variant for
    // this box.
    val boxStyle = uiStyle.itemStyles().loadMoreBox() as DsBoxStyle.WrapBox
    // A single arrangement spaces both the column's children and the text and icon inside the row
    // by the same gap.
    val arrangement = Arrangement.spacedBy(boxStyle.gap)
    // Keyed on onAction and state, so the lambda is rebuilt only when either of them changes.
    val onClick = remember(onAction,state) {{ onAction(LoadMoreActions.ClickAction(state.id, state.action)) } }
    Column(
        modifier = modifier.debouncedClickable(onClick = onClick),
        verticalArrangement = arrangement
    ) {

        Divider(
            color = col.dividerColor(),
        )
        Row(modifier = Modifier.align(Alignment.Start).fillMaxWidth(),
            horizontalArrangement = arrangement
        ) {
            // weight(1f) gives the text the remaining width so the icon stays at the end; the text
            // state is rebuilt from state.text, using resolveStyle() for its style.
            Text(
                text = TextViewState(
                    text = state.text.text,
                    overflow = state.text.overflow,
                    maxLines = state.text.maxLines,
                    color = state.text.color,
                    style = state.text.resolveStyle(),
                ),
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            )

            Image(
                state = ImageViewState.Asset(ImageAsset(
                    drawableRes = DrawableIds.loadMoreIcon,
                    tint = col.iconColor()
                )),
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }
        Divider(
            color = col.dividerColor(),
        )
    }
}
