/*
 * Chooses what the referral promo shows from a ReferralPromoState. A link state shows an image
 * loaded from its URL, cropped and centered. An earned state shows a title above a card with the
 * amount and the friend count. YouEarnedBlock builds one horizontal gradient and uses it twice:
 * for the card's 2dp border, and painted over the amount text only through an offscreen layer with
 * SrcAtop blending.
 */
package referral.ui.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.onDrawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.referral.ReferralPromoState
import app.resources.ResourceIds
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image
import ui.image.ImagePosition
import ui.image.ImageViewState

@Composable
fun PromoReferral(
    modifier: Modifier = Modifier,
    state: ReferralPromoState,
) {
    // The caller's modifier is applied to whichever branch renders, so sizing from outside affects
    // either the image or the card.
    when (state) {
        is ReferralPromoState.Link -> {
            Image(
                state = ImageViewState.Url(
                    value = Uri.parse(state.url),
                    position = ImagePosition(
                        scale = ContentScale.Crop,
                        alignment = Alignment.Center
                    )
                ),
                modifier = modifier
            )
        }

        is ReferralPromoState.Earned -> {
            YouEarnedBlock(
                modifier = modifier,
                sar = state.sar,
                friends = state.friends
            )
        }
    }


}


@Composable
internal fun YouEarnedBlock(
    modifier: Modifier,
    sar: String,
    friends: String,
) {
    // One brush is shared by the border and the text overlay, so both use the same gradient
    // colors.
    val brush = Brush.horizontalGradient(
        listOf(
            AppTheme.colorScheme.gradientStart,
            AppTheme.colorScheme.gradientEnd,
        )
    )
    // The title is emitted outside the Column and without the caller's modifier. It sits above the
    // card only when the parent lays its children out vertically.
    Text(
        viewState = TextViewState(
            text = stringResource(ResourceIds.youEarnedTitle),
            color = AppTheme.colors.primaryText,
            maxLines = 1,
        ),
        modifier = Modifier
            .padding(
                bottom = 6.dp
            )
    )
    // The border and background use the same 9dp shape. Padding comes last, so content is inset
    // 16dp inside the border.
    Column(
        modifier = modifier
            .border(
                width = 2.dp,
                brush = brush,
                shape = RoundedCornerShape(9.dp)
            )
            .background(
                color = AppTheme.colorScheme.surface,
                shape = RoundedCornerShape(9.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Offscreen layer so the gradient is blended only over the drawn text
        val modifierWithBorder = Modifier
            .graphicsLayer(alpha = 0.99f)
            .drawWithCache {
                onDrawWithContent {
                    // The text must be drawn first: SrcAtop only keeps source pixels where the
                    // destination already has pixels.
                    drawContent()
                    // The rect covers the whole text bounds, but SrcAtop keeps the alpha of the
                    // drawn glyphs. The gradient therefore shows only inside the letters and
                    // replaces their color.
                    drawRect(brush = brush, blendMode = BlendMode.SrcAtop)
                }
            }
        // With the overlay, accentText mainly contributes glyph coverage and alpha, since SrcAtop
        // keeps the destination alpha while the brush supplies the hue.
        Text(
            viewState = TextViewState(
                text = sar,
                color = AppTheme.colors.accentText,
                maxLines = 1,
            ),
            modifier = modifierWithBorder
        )
        Spacer(Modifier.height(6.dp))
        // The friends line has no overlay, so it keeps the plain secondary text color.
        Text(
            viewState = TextViewState(
                text = friends,
                color = AppTheme.colors.secondaryText,
                maxLines = 1,
            )
        )
    }
}
