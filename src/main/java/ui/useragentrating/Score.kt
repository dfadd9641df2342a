/*
 * Draws a row of five star images spaced 12dp apart. Stars up to the given score are filled and
 * the rest are empty. Tapping a star reports its 1-based position through onScoreSelected, and
 * passing null disables every star so the row is read-only.
 */
package ui.useragentrating

import com.ixbevex.coreui.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
fun Score(
    score: Int,
    onScoreSelected: ((Int) -> Unit)?,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val maxStars = 5
        (1..maxStars).forEachIndexed { _, index ->
            val resId =
                if (index <= score) R.drawable.star_filled else R.drawable.star_empty
            // Each star gets its own interaction source because remember runs at a distinct
            // position on each loop pass.
            val interactionSource = remember {
                MutableInteractionSource()
            }
            // Unbounded, so the press ripple may spread past the star's padded bounds.
            val indication = ripple(bounded = false)
            Image(
                state = ImageViewState.Asset(value = ImageAsset(resId)),
                modifier = Modifier
                    .padding(3.dp)
                    .clickable(
                        indication = indication,
                        interactionSource = interactionSource,
                        onClick = {
                            onScoreSelected?.invoke(index)
                        },
                        enabled = onScoreSelected != null
                    ),
            )
        }
    }
}
