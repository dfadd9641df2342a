/*
 * Draws one full-width category row showing a title and, if present, a number. The row forwards
 * clicks to the caller as a ClickAction carrying the row's id and navigation action. Vertical
 * padding comes from the theme.
 */
package app.category.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.clickableIfPresent
import app.theme5.AppTheme
import daltetia.text.Text

@Composable
fun CategoryItem(
    state: CategoryItemViewState,
    modifier: Modifier = Modifier,
    onAction: (CategoryAction) -> Unit,
) {
    val action = state.action
    val clickableModifier = modifier
        .fillMaxWidth()
        .clickableIfPresent(action) { onAction(CategoryAction.ClickAction(state.id, action)) }
        .padding(vertical = AppTheme.dsUiParams.components.box.vPadding)

    Row(
        modifier = clickableModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the title all leftover width, which pushes the number to the row's end.
        Text(
            text = state.title,
            modifier = Modifier.weight(1f)
        )
        // With no number, only the title is drawn.
        if (state.number != null) {
            Text(
                text = state.number,
                modifier = Modifier.wrapContentWidth()
            )
        }
    }
}
