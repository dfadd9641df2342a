/*
 * Shows a single regular price, with the promo icon before it only when the mark is PROMO. The
 * text has the fixed height of the theme's component box and the text padding from that box. With
 * no mark the padding is on both sides, and with any mark it is at the end only. wrapContentHeight
 * then centres the single line vertically inside that fixed height.
 */
package ui.price

import com.ixbevex.coreui.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.promo3.PromoType
import androidx.compose.ui.platform.testTag
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
fun RegularPriceLabel(
    state: RegularPriceLabelViewState,
    modifier: Modifier = Modifier,
) {
    // The cast exposes height and hPaddingText, which the text modifier below reads.
    val componentStyle = AppTheme.dsUiParams.boxStyle.componentBox as DsBoxStyle.ComponentBox
    val wrapStyle = AppTheme.dsUiParams.boxStyle.wrapBox
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(wrapStyle.gap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (state.mark == PromoType.PROMO) {
            Image(
                state = ImageViewState.Asset(ImageAsset(drawableRes = R.drawable.ic_promo)),
                modifier = Modifier.testTag("PromoIcon")
            )
        }
        Text(
            modifier = Modifier
                .height(componentStyle.height)
                .then(
                    if (state.mark == null) {
                        Modifier.padding(horizontal = componentStyle.hPaddingText)
                    } else {
                        Modifier.padding(end = componentStyle.hPaddingText)
                    }
                )
                .wrapContentHeight(),
            viewState = TextViewState(
                text = state.price,
                style = MaterialTheme.typography.bodyMedium,
                color = AppTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        )
    }
}
