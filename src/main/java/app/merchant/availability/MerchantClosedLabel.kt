/*
 * Draws a small badge showing that a merchant is closed. The badge is a rounded, surface-coloured
 * row with a tinted icon and one line of localized text. Its height, paddings and gap come from
 * theme receivers opened by nested with blocks. The caller's style only chooses the text style.
 */
package app.merchant.availability

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import daltetia.text.Text
import daltetia.text.TextViewState
import app.resources.R
import app.theme5.AppTheme
import ui.image.AssetImage
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
internal fun MerchantClosedLabel(
    modifier: Modifier = Modifier,
    style: MerchantClosedLabelStyle = MerchantClosedLabelStyle.ClosedLabelSmallStyle,
) = with(AppTheme) {
    // Inside these nested receivers, height, hPadding, hPaddingText, vPadding and gap can be used
    // unqualified, and each resolves to the innermost receiver that declares it.
    with(dsUiParams.dsBoxStyle) {
        with(componentBox) {
            Row(
                modifier = modifier
                    .background(
                        shape = MaterialTheme.shapes.extraSmall,
                        color = colorScheme.surface,
                    )
                    .height(height)
                    .padding(
                        start = hPadding,
                        end = hPaddingText,
                        top = vPadding,
                        bottom = vPadding,
                    ),
                horizontalArrangement = Arrangement.spacedBy(gap),
            ) {
                AssetImage(
                    imageViewState = ImageViewState.Asset(
                        imageAsset = ImageAsset(
                            drawableId = R.drawable.ic_merchant_closed,
                            tint = colorScheme.onSurface,
                        ),
                    ),
                )
                // Only the text is centred vertically. The icon keeps the Row's default top
                // alignment.
                Text(
                    viewState = TextViewState(
                        text = stringResource(R.string.merchant_closed),
                        textAlign = TextAlign.Center,
                        color = colorScheme.onSurface,
                        style = style.textStyle(),
                        maxLines = 1,
                    ),
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
            }
        }
    }
}
