/*
 * Renders a vertical list of loyalty benefits, each as a row with its tier icon on the left and a
 * text block on the right. BenefitsSection walks the given list in order and hands each entry to
 * BenefitItem, putting a fixed 12 dp gap between neighbours. Each item draws only from its
 * BenefitItemViewState, and neither composable keeps state of its own.
 */
package loyalty.ui.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.loyalty.tiers.BenefitItemViewState
import app.resources.DrawableIds
import app.theme5.AppTheme
import composables.TierIcon
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImagePosition
import ui.image.ImageViewState

/**
 * The title is cut to one line and the description to two, so a row's height stays bounded
 * whatever the text length.
 */
@Composable
fun BenefitItem(benefit: BenefitItemViewState) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TierIcon(tierIcon = benefit.tierIcon)
        Spacer(
            modifier = Modifier
                .width(18.dp)
        )
        // The weight gives the text column whatever width is left after the icon and the 18 dp
        // spacer, so long text truncates instead of widening the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            Text(
                viewState = TextViewState(
                    style = MaterialTheme.typography.bodyLarge,
                    text = benefit.title,
                    color = benefit.titleColor,
                    maxLines = 1,
                ),
            )
            Spacer(
                modifier = Modifier
                    .height(6.dp)
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The description icon is always the same drawable tinted onSurface; only the text
                // beside it changes per benefit.
                Image(
                    state = ImageViewState.Asset(
                        value = ImageAsset(
                            drawableRes = DrawableIds.benefitDescriptionIcon,
                            tint = AppTheme.colorScheme.onSurface,
                        ),
                        position = ImagePosition(
                            scale = ContentScale.Fit,
                            alignment = Alignment.Center,
                        )
                    )
                )
                Spacer(
                    modifier = Modifier
                        .width(6.dp)
                )
                Text(
                    viewState = TextViewState(
                        style = MaterialTheme.typography.bodyMedium,
                        text = benefit.description,
                        maxLines = 2,
                    ),
                )
            }
        }
    }
}

@Composable
fun BenefitsSection(
    modifier: Modifier = Modifier,
    benefits: List<BenefitItemViewState>,
) {
    Column(
        modifier = modifier
    ) {
        // Items are compared by equality, so any item equal to the last one also gets no gap after
        // it; three distinct items give two 12 dp gaps, and an empty list draws an empty Column
        // without ever calling last().
        benefits.forEach { benefit ->

            BenefitItem(benefit = benefit)
            // Gap between items, none after the last one
            if (benefit != benefits.last()) {
                Spacer(
                    modifier = Modifier
                        .height(12.dp)
                )
            }
        }
    }
}
