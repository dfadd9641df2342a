/*
 * Renders a white card with 16 dp rounded corners whose body can be shown or hidden with a
 * vertical expand and fade animation, optionally under a tappable header row. The card keeps no
 * expanded state of its own. The caller passes isExpand and receives the requested new value
 * through onExpand, so the card only changes after the caller feeds that value back in. Without a
 * header there is nothing to tap, and visibility follows isExpand alone.
 */
package composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * With the defaults, content is visible and tapping does nothing until the caller supplies both
 * isExpand and onExpand.
 */
@Composable
fun CollapsedItem(
    modifier: Modifier = Modifier,
    isExpand: Boolean = true,
    onExpand: (Boolean) -> Unit = {},
    header: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier is appended after the background and padding, so its effects land
    // inside the white card; for example, an extra 8 dp of padding widens the inner gap to 24 dp.
    Column(
        modifier = Modifier
            .background(color = Color.White, shape = RoundedCornerShape(16.dp))
            .padding(16.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (header != null) {
            // Setting indication to null removes the ripple on tap, and remember keeps one
            // interaction source across recompositions.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    ) {
                        // Sends the opposite of the current flag, so a tap on an expanded card
                        // calls onExpand(false).
                        onExpand(!isExpand)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                header()
            }
            // This gap is not animated, so it appears and vanishes at once while the body is still
            // expanding or shrinking.
            if (isExpand) Spacer(Modifier.height(16.dp))
        }
        // AnimatedVisibility keeps content composed until the exit animation finishes.
        AnimatedVisibility(
            isExpand,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) { content() }
    }
}
