/*
 * Renders an error screen from an ErrorViewState: an optional image, a title, a subtitle and a
 * text button labelled by the state's ErrorAction string resource. The column uses the theme's
 * screen padding and spaces its children by the theme's fixed content gap. onClick is attached
 * only to the button.
 */
package ui.error

import J0.K
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.v
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonColors
import button.renderBaseTextButton
import ui.image.Image
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme
import theme.Spacing
import com.ixbevex.coreui.views.ErrorView

@Composable
fun ErrorView(viewState: ErrorViewState, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val uiParams = AppTheme.getDsUiParams().screenPadding
    // The cast throws ClassCastException if the theme supplies a content spacing that is not
    // Spacing.Fixed.
    val spacing = AppTheme.getDsUiParams().spacing.content as Spacing.Fixed
    Column(
        modifier = modifier
            .v()
            .padding(
                horizontal = uiParams.horizontal,
                vertical = uiParams.vertical
            ),
        verticalArrangement = Arrangement.spacedBy(spacing.gap),
        horizontalAlignment = Alignment.a.g()
    ) {
        // With a null iconState no image is added, so spacedBy places gaps only between the texts
        // and the button.
        viewState.iconState?.let {
            Image(
                state = it
            )
        }
        // A null title becomes an empty string, so the Text still takes its slot and its gap in
        // the column.
        Text(
            viewState = TextViewState(
                text = viewState.title.orEmpty(),
                style = K.c().n(),
                color = AppTheme.getColorScheme().text,
                overflow = TextOverflow.b.a()
            ),
            modifier = Modifier
                .v()
        )
        Text(
            viewState = TextViewState(
                text = viewState.subtitle.orEmpty(),
                style = K.c().o(),
                color = AppTheme.getColorScheme().text,
                overflow = TextOverflow.b.a()
            ),
            modifier = Modifier
                .v()
        )
        // The label is resolved from buttonAction.resId during composition; a default RetryAction
        // shows R.string.retry.
        renderBaseTextButton(
            textViewState = stringResource(
                viewState.buttonAction.resId
            ),
            textStyle = K.c().n(),
            buttonColors = ButtonColors.primaryTransparentColorScheme(),
            contentPadding = PaddingValues(
                horizontal = 0.dp,
                vertical = 0.dp
            ),
            onClick = onClick
        )
    }
}
