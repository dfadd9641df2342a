/*
 * Shows a discounted price as a mark icon followed by a column with the regular price struck
 * through above the discounted price. The mark picks the icon, its test tag and the colour of the
 * discounted price. A DISCOUNT mark gives ic_discount, the tag DiscountIcon and the discount
 * colour. A PROMO mark gives ic_promo, the tag PromoIcon and the accent colour.
 */
package ui.price

import com.ixbevex.coreui.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.promo3.PromoType
import androidx.compose.ui.platform.testTag
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
fun DiscountedPriceLabel(
    state: DiscountedPriceLabelViewState,
    modifier: Modifier = Modifier,
) {
    val wrapStyle = AppTheme.dsUiParams.boxStyle.wrapBox
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(wrapStyle.gap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This when has no else branch, and neither do the two matching whens below, so a new
        // PromoType case stops this file from compiling until all three handle it.
        val markTag = when (state.mark) {
            PromoType.DISCOUNT -> "DiscountIcon"
            PromoType.PROMO -> "PromoIcon"
        }
        val markRes = when (state.mark) {
            PromoType.DISCOUNT -> R.drawable.ic_discount
            PromoType.PROMO -> R.drawable.ic_promo
        }
        val markAsset = ImageAsset(drawableRes = markRes)
        Image(
            state = ImageViewState.Asset(markAsset),
            modifier = Modifier.testTag(markTag)
        )
        // The same wrap box gap spaces the two prices vertically and the icon from the column.
        Column(
            verticalArrangement = Arrangement.spacedBy(wrapStyle.gap),
            horizontalAlignment = Alignment.Start
        ) {
            // Both prices are cut to one line with an ellipsis. The regular price is drawn in the
            // secondary colour and struck through as the old price.
            Text(
                viewState = TextViewState(
                    text = state.regularPrice,
                    style = MaterialTheme.typography.bodyMedium,
                    color = AppTheme.colorScheme.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    decoration = TextDecoration.LineThrough
                )
            )
            Text(
                viewState = TextViewState(
                    text = state.discountedPrice,
                    style = MaterialTheme.typography.bodyMedium,
                    color = when (state.mark) {
                        PromoType.DISCOUNT -> AppTheme.colorScheme.discount
                        PromoType.PROMO -> AppTheme.colorScheme.accent
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            )
        }
    }
}
