/*
 * Renders the availability note for a product as an icon followed by a short caption, both tinted
 * with the theme's availability colour. The public composable resolves both captions from string
 * resources and picks one from the status. It then hands that caption to the private row. Active
 * products render nothing.
 */
package app.favorite

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.resources.ResourceIds
import androidx.compose.material3.MaterialTheme as BaseTheme
import app.theme5.AppTheme
import app.theme5.bodyXSmall
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
private fun Content(text: String) {
    Row(
        modifier = Modifier.wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The icon and text share availabilityText as their colour so the note reads as one unit.
        Image(
            state = ImageViewState.Asset(
                value = ImageAsset(
                    drawableRes = DrawableIds.ic_product_unavailable,
                    tint = AppTheme.colorScheme.availabilityText
                )
            ),
            modifier = Modifier.wrapContentSize()
        )

        // A 3 dp gap separates the icon from the caption.
        Spacer(modifier = Modifier.width(3.dp))

        Text(
            viewState = TextViewState(
                style = BaseTheme.typography.bodyXSmall,
                text = text,
                color = AppTheme.colorScheme.availabilityText,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun ProductAvailability(state: AvailabilityStatus, availabilityDate: String) {

    // Both captions are resolved on each composition whatever the state. The date is only used as
    // the format argument of unavailable_till.
    val inTheNearFuture: String = stringResource(ResourceIds.available_by_schedule)
    val farFuture: String = stringResource(ResourceIds.unavailable_till, availabilityDate)

    when (state) {
        // Active products show no availability note
        AvailabilityStatus.ACTIVE -> {}
        AvailabilityStatus.AVAILABLE_BY_SCHEDULE -> Content(inTheNearFuture)
        AvailabilityStatus.UNAVAILABLE_TILL -> Content(farFuture)
    }

}
