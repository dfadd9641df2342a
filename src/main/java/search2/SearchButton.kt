/*
 * Draws a tappable box that looks like a search field: a bordered surface holding one line of text
 * with a search icon at its end. Colors come from AppColor resources, and typography and shapes
 * come from MaterialTheme. The composable keeps no state and only forwards taps to onClick.
 */
package search2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import daltetia.text.TextViewState
import app.daltetia.theme.AppColor
import app.modifier.onClick
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.textwithimage.TextWithImage
import app.textwithimage.TextWithImageViewState
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
fun SearchButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    onClick: () -> Unit
) {
    // Padding is last in the modifier chain, so the 6dp gap lies inside the border and the
    // background.
    Box(
        modifier = modifier
            .onClick { onClick() }
            .border(BorderStroke(1.dp, AppColor.Res.borderColor.getValue()), MaterialTheme.shapes.small)
            .background(MaterialTheme.colorScheme.surface)
            .padding(6.dp)
    ) {
        // A null text falls back to the searchButtonText string resource. Any text is shown on a
        // single line and ends in an ellipsis if it overflows.
        TextWithImage(
            TextWithImageViewState(
                textState = TextViewState(
                    style = MaterialTheme.typography.bodyMedium,
                    text = text ?: stringResource(ResourceIds.searchButtonText),
                    color = AppColor.Res.textColor.getValue(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                ),
                endImageState = ImageViewState.Asset(
                    ImageAsset(
                        drawableRes = DrawableIds.searchIcon,
                        tint = AppColor.Res.iconColor.getValue()
                    )
                )
            ),
            startMargin = 3.dp,
        )
    }
}
