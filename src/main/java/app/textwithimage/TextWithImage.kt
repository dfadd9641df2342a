package app.textwithimage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import daltetia.text.Text
import ui.image.Image

/**
 * The text with an optional image on each of its four sides; spacing is the gap between the text
 * and each image that is present.
 */
@Composable
fun TextWithImage(
    state: TextWithImageViewState,
    modifier: Modifier = Modifier,
    spacing: Dp = 0.dp,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        state.topImageState?.let {
            Image(state = it)
            Spacer(Modifier.height(spacing))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            state.startImageState?.let {
                Image(state = it)
                Spacer(Modifier.width(spacing))
            }
            Text(viewState = state.textState)
            state.endImageState?.let {
                Spacer(Modifier.width(spacing))
                Image(state = it)
            }
        }
        state.bottomImageState?.let {
            Spacer(Modifier.height(spacing))
            Image(state = it)
        }
    }
}
