/*
 * Renders how-to-earn entries as a two-column card grid, with the same layout as the how-it-works
 * section. HowtoEarnSection feeds each list element, by index, to HowtoEarnItem, which draws a
 * rounded surface card holding an optional centred icon and an optional title. These cards differ
 * from the how-it-works ones only in styling: the icon is centred, and the title uses the primary
 * color and ends with an ellipsis when it runs too long.
 */
package loyalty.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.loyalty.tiers.HowtoEarnViewState
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image
import ui.image.ImagePosition
import ui.image.ImageViewState

@Composable
fun HowtoEarnSection(
    modifier: Modifier = Modifier,
    howToEarn: List<HowtoEarnViewState>
){
    // heightIn caps the grid at 1000.dp, so content taller than that scrolls inside the grid
    // instead of making the grid grow.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.heightIn(max = 1000.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp),
    ) {
        // With 3 items the grid shows one row of two half-width cards and then one full-width
        // card. An empty list yields no cells, and the span lambda is never called.
        items(
            howToEarn.size,
            span = { index ->
                // With an odd number of items, the last one spans the whole row
                GridItemSpan(
                    if (howToEarn.size % 2 == 1 && howToEarn[index] == howToEarn.last()) maxLineSpan else 1
                )
            }
        ) { index ->
            HowtoEarnItem(howToEarn[index])
        }
    }
}

@Composable
fun HowtoEarnItem(
    howtoEarn: HowtoEarnViewState
){
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(
                AppTheme.colorScheme.surface,
                RoundedCornerShape(12.dp)
            ).padding(16.dp)
    ){
        howtoEarn.imageUri?.let {
            Image(
                ImageViewState.Url(it, true, position = ImagePosition(scale = ContentScale.Crop, alignment = Alignment.Center)),
                Modifier.size(24.dp).align(
                    Alignment.CenterHorizontally
                )
            )

            Spacer(Modifier.height(8.dp))
        }

        howtoEarn.title?.let {
            // Titles longer than ten lines are cut with an ellipsis rather than clipped. A null
            // title leaves the card showing only the icon.
            Text(
                TextViewState(
                    MaterialTheme.typography.bodyMedium,
                    it,
                    color = MaterialTheme.colorScheme.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 10
                ),
                Modifier.fillMaxWidth()
            )
        }
    }
}
