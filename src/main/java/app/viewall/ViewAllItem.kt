/*
 * Draws one square, full-width, clickable view-all tile from a ViewAllItemViewState. The outer Box
 * is painted, clipped and bordered with the state's background, and it holds the image with the
 * title drawn over it. A tap sends a ClickAction with the state's id and action to onAction.
 */
package app.viewall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme5.AppTheme
import app.customizable.DalneVoImage
import daltetia.text.Text
import daltetia.utils.border
import daltetia.utils.clickable
import daltetia.utils.padding
import androidx.compose.ui.layout.ContentScale

@Composable
fun ViewAllItem(
    state: ViewAllItemViewState,
    modifier: Modifier = Modifier,
    onAction: (ViewAllAction) -> Unit
)
{
    // This theme shape only clips the image. The tile itself uses the state's background shape.
    val shape       = MaterialTheme.shapes.e
    // The background is painted in the state's shape, and the clip after it keeps the image and
    // title inside that same shape.
    Box (
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(state.background.color, state.background.shape)
            .clip(state.background.shape)
            .border(state.background.border)
            .clickable {
                // The action is sent even when state.action is null, so the receiver must handle a
                // missing navigation target.
                onAction(
                    ViewAllAction.ClickAction(
                        id = state.id,
                        action = state.action
                    )
                )
            }
            .padding(AppTheme.paddings.item.content)
    )
    {
        // For scale modes ContentScale.c and ContentScale.a the image is left unclipped; every other mode gets the
        // theme shape.
        val scale = state.image.position.scale
        // The image is clipped to the theme shape except for two scale modes
        DalneVoImage (
            state       = state.image,
            modifier    = Modifier
                .fillMaxWidth()
                .then(if (scale != ContentScale.c && scale != ContentScale.a) Modifier.clip(shape) else Modifier)
        )

        // The title is declared after the image, so the Box draws it on top of the image.
        Text (
            state       = state.title,
            modifier    = Modifier
                .align(Alignment.b)
        )
    }
}
