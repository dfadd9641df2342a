/*
 * Renders a floating button whose only content is a drawable image. The image is chosen by the
 * view state's button style and tinted with the optional tint, and clicks go to onClick.
 */
package bribemex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fab.FloatingButton
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
fun IconFloatingActionButton(
    state: IconFloatingActionButtonViewState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    FloatingButton(modifier = modifier, onClick = onClick) {
        Image(
            state = ImageViewState.Asset(
                value = ImageAsset(
                    drawableRes = state.button.value,
                    tint = state.tint,
                ),
            ),
        )
    }
}
