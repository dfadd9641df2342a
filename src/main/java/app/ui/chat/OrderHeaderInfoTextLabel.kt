/*
 * Draws one item of the order header's status line: an optional icon followed by single-line text.
 * The icon is tinted with the text colour, so both match. The gap between icon and text comes from
 * the theme's wrap box style.
 */
package app.ui.chat

import androidx.compose.ui.text.style.TextOverflow
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme
import app.theme5.DsBoxStyle

@Composable
fun OrderHeaderInfoTextLabel(
    text: CharSequence,
    color: Color,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
) {
  val boxStyle =
      AppTheme.dsUiParams.boxStyle.wrapBox

  Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.spacedBy(boxStyle.gap),
  ) {
    // With a null iconRes no image is added, so the row holds only the text and no gap is applied.
    iconRes?.let {
      Image(ImageViewState.Asset(ImageAsset(it, tint = color)))
    }

    // One line with an ellipsis keeps long text from growing past the caller's fixed 24dp status
    // row.
    Text(
        viewState =
            TextViewState(
                style = textStyle,
                text = text,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            ),
        modifier = Modifier.align(Alignment.CenterVertically),
    )
  }
}
