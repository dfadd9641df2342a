/*
 * Shows a fixed one-line label, the promo icon beside the customizable-price string, with no price
 * of its own. PriceBlock uses it when there is no regular price and the mark is PROMO.
 */
package ui.price

import com.ixbevex.coreui.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.platform.testTag
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
fun CustomizablePriceLabel(
    modifier: Modifier = Modifier,
) {
    // The wrap box gap spaces the icon from the text, the same gap the other price labels use.
    val wrapStyle = AppTheme.dsUiParams.boxStyle.wrapBox
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(wrapStyle.gap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val markAsset = ImageAsset(drawableRes = R.drawable.ic_promo)
        // The PromoIcon test tag matches the tag the other labels give this drawable, so tests
        // find it the same way in every label.
        Image(
            state = ImageViewState.Asset(markAsset),
            modifier = Modifier.testTag("PromoIcon")
        )
        // Clip cuts the fixed string at the edge without an ellipsis and keeps it on one line in
        // the accent colour.
        Text(
            viewState = TextViewState(
                text = stringResource(R.string.customizable_price_label),
                style = MaterialTheme.typography.bodyMedium,
                color = AppTheme.colorScheme.accent,
                overflow = TextOverflow.Clip,
                maxLines = 1
            )
        )
    }
}
