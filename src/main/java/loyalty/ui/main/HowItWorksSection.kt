/*
 * Renders a list of how-it-works entries as a two-column card grid. HowItWorksSection lays the
 * list out in a lazy grid and hands each element to HowItWorksItem, which draws one rounded
 * surface card with an optional icon above optional text. Data flows one way, from the list into
 * the cards, and nothing here holds state.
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
import androidx.compose.ui.unit.dp
import app.loyalty.tiers.HowItWorksViewState
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image
import ui.image.ImagePosition
import ui.image.ImageViewState
import com.ixbevex.coreentity.entity.loyalty.HowItWorksItem

@Composable
fun HowItWorksSection(
    modifier: Modifier = Modifier,
    howItWorks: List<HowItWorksViewState>
){
    // The finite max height gives the lazy grid a bounded constraint, so it can still be measured
    // inside a vertically scrolling parent, which would otherwise pass an infinite height.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.heightIn(max = 1000.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp),
    ) {
        // The span is picked per index. With 5 items the size is odd, so the fifth cell takes
        // maxLineSpan (both columns) and the rows come out 2, 2, 1. With 4 items every cell spans
        // 1.
        items(
            howItWorks.size,
            span = { index ->
                // With an odd number of items, the last one spans the whole row
                GridItemSpan(
                    if (howItWorks.size % 2 == 1 && howItWorks[index] == howItWorks.last()) maxLineSpan else 1
                )
            }
        ) { index ->
            HowItWorksItem(howItWorks[index])
        }
    }
}

@Composable
fun HowItWorksItem(
    howItWorks: HowItWorksViewState
){
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(
                AppTheme.colorScheme.surface,
                RoundedCornerShape(12.dp)
            ).padding(16.dp)
    ){
        // A null imageUri skips both the icon and its spacer, so a text-only card has no leading
        // gap.
        howItWorks.imageUri?.let {
            ui.image.Image(
                ImageViewState.Url(it, true, position = ImagePosition(scale = ContentScale.Crop, alignment = Alignment.Center)),
                Modifier.size(24.dp)
            )

            Spacer(Modifier.height(8.dp))
        }

        howItWorks.title?.let {
            daltetia.text.Text(
                TextViewState(MaterialTheme.typography.bodyMedium, it, maxLines = 10),
                Modifier.fillMaxWidth()
            )
        }
    }
}
