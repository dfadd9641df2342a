/*
 * Renders a vertical list of price points, one row for each entry in state.points, in list order.
 * Each row holds the same tinted icon followed by the entry as text in the theme's body style.
 * Rows are 9 dp apart and fill the available width, and within a row the icon and text are 6 dp
 * apart and centered vertically.
 */
package ys

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResColorResolver
import app.theme5.AppTheme
import app.theme5.body
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

/**
 * An empty points list produces an empty column.
 */
@Composable
internal fun SubscriptionCheckoutPricePoints(
    state: PricePointsState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(9.dp),
    ) {
        state.points.forEach {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and tint are fixed resources, so no entry changes how its icon looks.
                Image(
                    state = ImageViewState.Asset(
                        value = ImageAsset(
                            drawableRes = DrawableIds.pricePointIcon,
                            tint = ResColorResolver(ColorIds.pricePointIconTint)
                        )
                    )
                )
                // The entry itself becomes the row's text.
                Text(
                    viewState = TextViewState(
                        text = it,
                        style = AppTheme.typography.body
                    )
                )
            }
        }
    }
}
