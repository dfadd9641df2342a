/*
 * Lays out a one-line label whose text, colour, style and optional leading icon all come from the
 * caller, spaced by a theme gap. The icon is tinted with the same colour as the text so the two
 * match. Unlike the closed badge, this row adds no background, fixed height or padding of its own.
 */
package app.merchant.availability

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme
import ui.image.AssetImage
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
internal fun MerchantTextLabel(
    text: CharSequence,
    color: Color,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int? = null,
) {
    with(AppTheme) {
        with(this.dsUiParams.dsLabelStyle.wrapBox) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(gap),
            ) {
                // Without a drawable only the text is emitted. spacedBy puts space only between
                // children, so no stray gap appears.
                if (drawableRes != null) {
                    AssetImage(
                        imageViewState = ImageViewState.Asset(
                            imageAsset = ImageAsset(
                                drawableId = drawableRes,
                                tint = color,
                            ),
                        ),
                    )
                }
                // The text is centred against the row, which can be taller than the text when the
                // icon is larger.
                Text(
                    viewState = TextViewState(
                        text = text,
                        style = textStyle,
                        color = color,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                    ),
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
            }
        }
    }
}
