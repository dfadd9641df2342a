/*
 * Shows state.textState as Text and makes the whole text clickable, passing state.action unchanged
 * to onLinkClick on each tap.
 */
package ui.linktext

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import daltetia.text.Text

@Composable
fun LinkText(
    state: LinkTextViewState,
    modifier: Modifier = Modifier,
    onLinkClick: (Any?) -> Unit
) {
    Text(
        viewState = state.textState,
        modifier = modifier.clickable { onLinkClick(state.action) }
    )
}
