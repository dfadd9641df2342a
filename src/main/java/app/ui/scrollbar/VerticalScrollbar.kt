/*
 * Draws a 4 dp vertical scrollbar for a ScrollState: a track with a thumb sized and placed from
 * the state's value and maxValue. The caller passes the visible height, and the track's own height
 * comes from the modifier.
 */
package app.ui.scrollbar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme5.AppTheme

@Composable
internal fun VerticalScrollbar(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    height: Float,
) {
    val scrollMax = scrollState.maxValue
    val position = scrollState.value.toFloat()
    val max = scrollMax.toFloat()

    // Thumb size is the visible share of the content: height 400 with max 600 gives 400/1000*400 =
    // 160. When max is 0 the thumb fills the whole height.
    val thumbHeight = height / (height + max) * height
    // Maps scroll progress onto the free part of the track: position 300 of 600 gives
    // 0.5*(400-160) = 120. The max > 0 check avoids dividing by zero.
    val thumbMedHeight = if (max > 0f) position / max * (height - thumbHeight) else 0f

    val heightDp = thumbHeight.dp
    val offsetDp = thumbMedHeight.dp

    val barWidth = 4.dp
    // Track
    Box(
        modifier = modifier
            .width(barWidth)
            .background(
                color = AppTheme.colorScheme.surfaceVariant,
            ),
    ) {
        // Thumb
        Box(
            modifier = Modifier
                .height(heightDp)
                .width(barWidth)
                .align(Alignment.TopStart)
                .offset(y = offsetDp)
                .background(
                    color = AppTheme.colorScheme.outline,
                    shape = RoundedCornerShape(40.dp),
                ),
        )
    }
}
