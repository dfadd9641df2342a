/*
 * Shows an error state taken from ExchangeUiModel.ErrorModel as a centred column. It stacks a
 * small pill-shaped bar, an empty elevated circle, the title and, when present, a description.
 * Size and placement come entirely from the caller's modifier, because the column adds none of its
 * own. Colours are read from AppTheme.colorScheme and text styles from MaterialTheme.typography.
 * Both text lines go through the project's Text and TextViewState types.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.ExchangeUiModel
import app.theme5.AppTheme
import daltetia.text.TextViewState
import daltetia.text.Text
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun RedeemErrorLoadingBlock(
    modifier: Modifier,
    state: ExchangeUiModel.ErrorModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // CircleShape on a 32 by 4 dp box gives fully rounded ends, tinted with the primary colour
        // at 30% alpha.
        Box(
            modifier = Modifier
                .size(
                    width = 32.dp,
                    height = 4.dp
                )
                .background(
                    color = AppTheme.colorScheme.primary.copy(alpha = 0.3f),
                    shape = CircleShape
                )
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(18.dp))
        // The empty content lambda means only a 60 dp surface-coloured circle with an 8 dp shadow
        // is drawn.
        Surface(
            modifier = Modifier.size(60.dp),
            shape = CircleShape,
            color = AppTheme.colorScheme.surface,
            shadowElevation = 8.dp,
            content = {}
        )

        Spacer(modifier = Modifier.height(18.dp))

        // The title is capped at two lines.
        Text(
            TextViewState(
                style = MaterialTheme.typography.titleMedium,
                text = state.title,
                color = AppTheme.colorScheme.onSurface,
                overflow = TextOverflow.b.a(),
                maxLines = 2
            )
        )
        // When description is null, both the 6 dp spacer and the text are skipped, so no stray gap
        // is left under the title.
        state.description?.let {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                TextViewState(
                    style = MaterialTheme.typography.bodyMedium,
                    text = it,
                    color = AppTheme.colorScheme.onSurface,
                    overflow = TextOverflow.b.a(),
                    maxLines = 2
                )
            )
        }
    }
}
