/*
 * Draws a 48 dp loyalty tier badge whose look depends on which TierState subtype is passed.
 * Regular tiers get a circle filled with a two-color gradient, plus their own icon and tint. New
 * tiers get an empty 1.5 dp ring in the theme's primary color around a fixed drawable. Final tiers
 * get no background and a smaller centered icon tinted onPrimary. In every branch the caller's
 * modifier comes before the fixed size in the chain.
 */
package composables

import com.ixbevex.coreui.R

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.loyalty.tiers.TierState
import app.theme5.AppTheme
import ui.image.ImageViewState
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImagePosition

@Composable
fun TierIcon(
    modifier: Modifier = Modifier,
    tierIcon: TierState,
) {
    // Each branch builds its own Box and image, so a change to one tier's look does not carry over
    // to the others.
    when (tierIcon) {
        is TierState.RegularTier -> {
            // With no offsets, Brush.linearGradient spans the drawn area diagonally from top-left
            // to bottom-right, going from backgroundColorOne to backgroundColorTwo.
            Box(
                modifier = modifier
                    .size(48.dp)
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(tierIcon.backgroundColorOne, tierIcon.backgroundColorTwo),
                        ),
                        shape = CircleShape,
                    ),
            ) {
                // The image fills the whole box, and ContentScale.Fit keeps the aspect ratio, so
                // the icon's longer side reaches the circle's bounding edges.
                Image(
                    state = ImageViewState.Asset(
                        value = ImageAsset(tierIcon.icon, tint = tierIcon.iconTint),
                        position = ImagePosition(
                            scale = ContentScale.Fit,
                            alignment = Alignment.Center,
                        ),
                    ),
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        is TierState.NewTier -> {
            // There is only a border and no fill, so whatever lies behind the badge shows through
            // inside the ring.
            Box(
                modifier = modifier
                    .size(48.dp)
                    .border(
                        width = 1.5.dp,
                        color = AppTheme.colorScheme.primary,
                        shape = CircleShape,
                    ),
            ) {
                // The icon tint and the border both use the primary color, so the glyph and the
                // ring always match.
                Image(
                    state = ImageViewState.Asset(
                        value = ImageAsset(R.drawable.new_tier_icon, tint = AppTheme.colorScheme.primary),
                        position = ImagePosition(
                            scale = ContentScale.Fit,
                            alignment = Alignment.Center,
                        ),
                    ),
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        is TierState.FinalTier -> {
            // There is no background or border here, so the icon alone marks this tier.
            Box(
                modifier = modifier
                    .size(48.dp),
            ) {
                // Unlike the other branches, the icon is 32 dp and centered with align, which
                // leaves an 8 dp margin on each side ((48 − 32) / 2).
                Image(
                    state = ImageViewState.Asset(
                        value = ImageAsset(R.drawable.final_tier_icon, tint = AppTheme.colorScheme.onPrimary),
                        position = ImagePosition(
                            scale = ContentScale.Fit,
                            alignment = Alignment.Center,
                        ),
                    ),
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.Center),
                )
            }
        }
    }
}
