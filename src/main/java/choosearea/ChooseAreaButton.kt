/*
 * Renders a pill-shaped large button with a shadow and a minimum width of 100 dp, using the
 * theme's primary surface and content colors. The label comes from the action model's text, and
 * taps go straight to onClick.
 */
package choosearea

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.button.ButtonColorsScheme
import app.button.LargeButton
import app.button.TextButtonViewState
import app.theme5.AppTheme
import daltetia.utils.withDisabledContentAlpha

@Composable
internal fun ChooseAreaButton(
    state: ActionModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val colorScheme = AppTheme.colorScheme
    // The container color is the same whether the button is enabled or disabled, so a disabled
    // button differs only by its secondary, faded text. The caller's modifier is applied first,
    // and the shadow and minimum width follow it.
    LargeButton(
        modifier = modifier
            .shadow(4.dp, CircleShape)
            .widthIn(min = 100.dp),
        state = TextButtonViewState(
            text = state.text,
        ),
        onClick = onClick,
        colors = ButtonColorsScheme(
            containerColor = colorScheme.surfacePrimary,
            contentColor = colorScheme.contentPrimary,
            disabledContainerColor = colorScheme.surfacePrimary,
            disabledContentColor = colorScheme.contentSecondary.withDisabledContentAlpha(),
        ),
    )
}
