/*
 * Renders a text block as a single full-width row. The text takes the leftover space, followed by
 * an optional switcher or link chosen from the state's component. Shape, color and border come
 * from the state, while padding and gap come from the theme. Taps are not handled here but passed
 * to onAction as TextBlockAction values.
 */
package app.textblock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.customizable.NavigationAction
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import app.ui.switcher.MerchantViewSwitcher
import daltetia.modifier.dsBorder
import daltetia.text.Text
import ui.linktext.LinkText
import ui.linktext.LinkTextViewState

@Composable
fun TextBlock(
    state: TextBlockViewState,
    modifier: Modifier = Modifier,
    onAction: (TextBlockAction) -> Unit,
) {
    val horizontalPadding = AppTheme.getDsUiParams().dimensions.horizontalPadding
    // The cast throws if the theme's box style is not a ComponentBox.
    val boxStyle = AppTheme.getDsUiParams().styles.boxStyle as DsBoxStyle.ComponentBox
    // Clip, background and border come before the caller's modifier. Horizontal padding comes
    // last, so the background also covers the padded area.
    Row(
        modifier = Modifier
            .clip(state.background.shape)
            .background(color = state.background.color)
            .dsBorder(state.background.border)
            .then(modifier)
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(boxStyle.gap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            viewState = state.text,
            modifier = Modifier.weight(1f),
        )

        when (val component = state.component) {
            is TextBlockComponent.Switcher -> {
                MerchantViewSwitcher(
                    merchantState = component.switcherState,
                    onSelect = { onAction(TextBlockAction.SwitchAction(it, state.id)) },
                )
            }

            is TextBlockComponent.TextLink -> {
                LinkText(
                    model = LinkTextViewState(
                        text = component.link.textState,
                        navigationAction = component.link.action as? NavigationAction.Action,
                    ),
                    onClick = { onAction(TextBlockAction.LinkAction(it)) },
                )
            }

            // With no component, only the text is shown.
            null -> Unit
        }
    }
}
