/*
 * Draws a fixed-size order button: an icon with an optional one-line caption, a circular progress
 * ring over it, and a badge that fades in at the top-right corner. A click goes through postClick
 * and reaches the callback only when the state's id is an Order with a non-null order type. The
 * ring reads local remembered progress, which a LaunchedEffect steps up toward the view state's
 * target each time that target changes.
 */
package order

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.badge.Badge
import app.badge.BadgeViewState
import app.daltetia.theme.OrderType
import app.theme5.AppTheme
import button.Button
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState
import kotlinx.coroutines.delay
import order.OrderButtonViewState.OrderViewState
import utils.postClick

private val buttonSize = 56.dp

@Composable
fun OrderButton(
    state: OrderButtonViewState,
    modifier: Modifier = Modifier,
    onClick: (OrderType) -> Unit
) {

    val orderViewState = state.orderState
    val targetProgress = orderViewState.progressValue

    // Starts at 0 and only ever grows, so a later target lower than the current value leaves the
    // ring where it is.
    var progress by remember { mutableStateOf(0F) }

    val badgeValue = state.badgeValue

    Box(modifier = modifier.size(buttonSize)) {
        // Subscription ids, and Order ids whose orderType is null, produce no callback.
        Button(
            onClick = {

                postClick {
                    (orderViewState.id as? OrderViewState.ViewStateId.Order)?.orderType?.let { onClick(it) }
                }
            }
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    ImageViewState.Asset(
                        ImageAsset(
                            drawableRes = orderViewState.iconResId,
                            tint = AppTheme.colorScheme.content
                        )
                    )
                )

                orderViewState.caption?.let {
                    Text(
                        viewState = TextViewState(
                            style = MaterialTheme.typography.button,
                            text = it,
                            color = AppTheme.colorScheme.content,
                            maxLines = 1
                        )
                    )
                }
            }

            // Uses the same buttonSize as the outer Box, so the ring runs along the button's edge.
            CircularProgressIndicator(
                progress = progress,
                modifier = Modifier.size(buttonSize),
                color = AppTheme.colorScheme.progress,
                strokeWidth = 2.dp,
            )
        }

        AnimatedVisibility(
            visible = badgeValue != null,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier.align(Alignment.TopEnd).offset(x = (-4).dp)
        ) {
            Badge(BadgeViewState(badgeValue ?: ""))
        }
    }

    // A new targetProgress cancels the running loop and starts another from the current progress,
    // not from 0.
    LaunchedEffect(targetProgress) {
        // Only a target within (0, 1] is animated, in steps of 1%.
        if (!(targetProgress > 0f && targetProgress <= 1f)) return@LaunchedEffect
        // Moving from 0 to a target of 0.5 takes about 50 steps. Because the check runs before
        // each step, progress can end up to 0.01 past the target.
        while (progress < targetProgress) {
            progress += 0.01f
            delay(1)
        }
    }
}
