/*
 * Renders a titled list of suggested queries from a SuggestionsViewState and reports taps back
 * through callbacks. The header shows the heading of the state's type and, when the state's
 * showHistory flag is set, a clear action that calls onClear. Below it a cleared message may
 * appear, followed by one clickable row per query. The composable keeps no state, so a clear only
 * shows once the caller passes a new state.
 */
package suggestions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.componentBox
import ui.image.ImageViewState
import ui.image.Image
import ui.image.ImageAsset

/**
 * Passing the index with the text lets the caller tell apart two rows holding the same query
 * string.
 */
@Composable
private fun SuggestionItem(text: String, index: Int, onItemClick: (String, Int) -> Unit, modifier: Modifier = Modifier) {
    val box = AppTheme.getDsUiParams().componentBoxes.regular
    // Padding comes after clickable in the chain, so the tappable area includes the vertical
    // padding.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable { onItemClick(text, index) }
                .padding(vertical = box.vPadding),
        horizontalArrangement = Arrangement.spacedBy(box.gap),
        verticalAlignment = Alignment.Top,
    ) {
        // Aligning each child vertically centers it, overriding the row's Top alignment.
        Image(
            ImageViewState.Asset(ImageAsset(DrawableIds.suggestionIcon, backgroundColor = AppTheme
                .getColorScheme().contentSecondary)),
            Modifier.align(Alignment.CenterVertically),
        )

        // Long queries wrap to at most two lines.
        Text(
            TextViewState(
                style = MaterialTheme.typography.bodyMedium,
                text = text,
                color = AppTheme
                    .getColorScheme().contentPrimary,
                textAlign = TextAlign.Start,
                maxLines = 2,
            ),
            Modifier.align(Alignment.CenterVertically),
        )
    }
}

@Composable
fun Suggestions(
    state: SuggestionsViewState,
    modifier: Modifier = Modifier,
    onItemClick: (String, Int) -> Unit,
    onClear: () -> Unit = {},
) {
    // The wrap gap spaces the header, the optional cleared message and the list apart.
    val wrap = AppTheme.getDsUiParams().wrapBoxes.regular

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(wrap.gap), horizontalAlignment = Alignment.Start) {
        val box = AppTheme.getDsUiParams().componentBoxes.compact
        // The header row has the compact box's fixed height whether or not the clear action is
        // shown.
        Row(
            modifier =
                Modifier
                    .align(Alignment.Start)
                    .height(box.height)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(box.gap),
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1 gives the heading all width left over, which pushes the clear action to the
            // row's end.
            Text(
                TextViewState(
                    style = MaterialTheme.typography.headlineMedium,
                    text = stringResource(state.type.labelRes),
                    color = AppTheme
                        .getColorScheme().contentPrimary,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                ),
                Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
            )

            // Example: a History state with two queries and isQueriesCleared false shows the
            // action, while any non-History type never does.
            if (state.showHistory) {
                Text(
                    TextViewState(
                        style = MaterialTheme.typography.bodyMedium,
                        text = stringResource(ResourceIds.suggestionsClearAction),
                        color = AppTheme.getColorScheme().contentAccent,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                    ),
                    Modifier
                        .clickable { onClear() }
                        .align(Alignment.CenterVertically),
                )
            }
        }

        // This message is centered horizontally, overriding the column's Start alignment.
        if (state.isQueriesCleared) {
            Text(
                TextViewState(
                    style = MaterialTheme.typography.bodyMedium,
                    text = stringResource(ResourceIds.suggestionsClearedMessage),
                    color = AppTheme.getColorScheme().contentSecondary,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                ),
                Modifier
                    .componentBox(AppTheme.getDsUiParams().componentBoxes.regular)
                    .align(Alignment.CenterHorizontally),
            )
        }
        // Rows in the inner column get no gap, only their own padding; an empty query list renders
        // nothing here.
        Column {
            state.queries.forEachIndexed { index, s ->
                SuggestionItem(
                    text = s,
                    index = index,
                    onItemClick = onItemClick,
                )
            }
        }
    }
}
