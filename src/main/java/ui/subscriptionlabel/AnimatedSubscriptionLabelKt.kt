/*
 * Renders a small label in which two tinted copies of one icon slide in from the left, pause, and
 * slide out to the right in endless, staggered loops, each changing its tint on every pass. The
 * public composable fixes the layout direction, and the internal one builds the clipped frame, one
 * shared keyframe loop and two Animatables. A single effect then starts both loops. Each
 * AnimationIcon reads its Animatable on every frame, places the image at that offset and steps
 * through the colour list each time the icon returns to its starting position.
 */
package ui.subscriptionlabel

import com.ixbevex.coreui.R

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import app.theme5.SpacingTokens
import daltetia.utils.dpToPxRaw
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Keyframe times below fall within one 1100 ms pass; the 600 ms delay comes before every pass, and
 * the second icon also waits 800 ms once, at the very start.
 */
private const val SubscriptionAnimationDurationMs = 1100
private const val SubscriptionTimingFirstIconStartMs = 200
private const val SubscriptionTimingVisibleStartMs = 300
private const val SubscriptionTimingVisibleEndMs = 500
private const val SubscriptionTimingCycleCompleteMs = 1100
private const val SubscriptionAnimationDelayMs = 600
private const val IconAnimationDelayMs = 800
/**
 * Each icon skips one colour, so the icons, starting at indexes 0 and 1, take alternate entries of
 * the list.
 */
private const val IconIndexIncrement = 2

/**
 * The animated subscription label.
 *
 * @param state The state of the view.
 * @param modifier The modifier to apply to this composable.
 */
@Composable
fun AnimatedSubscriptionLabel(state: SubscriptionLabelViewState, modifier: Modifier = Modifier) {
    // Forcing left-to-right keeps positive x offsets moving right in every locale, because the
    // lambda form of Modifier.offset mirrors x in right-to-left layouts.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
    ) {
        AnimatedSubscriptionLabelInternal(state, modifier)
    }
}

@Composable
private fun AnimatedSubscriptionLabelInternal(
    state: SubscriptionLabelViewState,
    modifier: Modifier,
) {
    val shape = MaterialTheme.shapes.extraSmall
    // The cast throws ClassCastException if the theme supplies any other box style.
    val boxStyle = AppTheme.dsUiParams.boxStyle.componentBox as DsBoxStyle.ComponentBox

    val mainBoxSize = 24.dp

    // The clip on this 36 x 24 dp frame hides each icon while it sits 24 dp to either side of
    // centre.
    Box(
        modifier =
            modifier
                .size(
                    36.dp,
                    mainBoxSize,
                )
                .border(
                    6.dp,
                    AppTheme.colorScheme.labelBackground,
                    SpacingTokens.spacings.extraSmall,
                )
                .clip(shape),
    ) {
        Box(
            modifier =
                Modifier
                    .background(
                        AppTheme.colorScheme.labelBackground,
                        shape,
                    )
                    .align(Alignment.Center)
                    .padding(
                        start = boxStyle.hPadding,
                        end = boxStyle.hPadding,
                    ),
        ) {
            // Horizontal positions of the animation, in pixels
            val finalOffset = -(dpToPxRaw(mainBoxSize.value))

            // Ending the slide-in 1 dp past the centre gives a small overshoot before the icon
            // settles at 0.
            val startOffset = dpToPxRaw(1.dp.value)

            val middleOffset = dpToPxRaw(0.dp.value)
            val endOffset = dpToPxRaw(mainBoxSize.value)

            // One animatable per icon, both starting left of the label
            val firstOffsetAnimatable =
                remember { Animatable(Offset(finalOffset, 0f), Offset.VectorConverter) }
            val secondOffsetAnimatable =
                remember { Animatable(Offset(finalOffset, 0f), Offset.VectorConverter) }
            val targetOffset = Offset(0f, 0f)

            val firstAnimationSpec =
                keyframes<Offset> {
                    subscriptionKeyframes(startOffset, middleOffset, endOffset, this)
                }

            val firstIconSpec =
                infiniteRepeatable(firstAnimationSpec)

            // The second icon runs the same loop, started later
            val secondIconSpec =
                infiniteRepeatable(
                    firstAnimationSpec,
                    initialStartOffset = StartOffset(IconAnimationDelayMs, StartOffsetType.Delay),
                )

            // With the Unit key the effect starts once and is not restarted by recomposition; the
            // infinite loops end only when the label leaves composition and the scope is
            // cancelled.
            LaunchedEffect(Unit) {
                launch { firstOffsetAnimatable.animateTo(targetOffset, firstIconSpec) }
                launch { secondOffsetAnimatable.animateTo(targetOffset, secondIconSpec) }
            }

            // Animation FIRST ICON
            AnimationIcon(
                iconsList = state.subscriptionsColor,
                offsetAnimatable = firstOffsetAnimatable,
                iconIndex = 0,
                targetPosition = finalOffset,
            )

            // Animation SECOND ICON
            AnimationIcon(
                iconsList = state.subscriptionsColor,
                offsetAnimatable = secondOffsetAnimatable,
                iconIndex = 1,
                targetPosition = finalOffset,
            )
        }
    }
}

/**
 * Trace of one pass: starting from the Animatable's initial value (-24 dp), the icon reaches +1 dp
 * at 200 ms, settles at 0 by 300 ms, holds until 500 ms and reaches +24 dp at 1100 ms. The
 * infinite repeat then restarts from the initial value, so the icon jumps back to the left, out of
 * view.
 */
private fun subscriptionKeyframes(
    startOffset: Float,
    middleOffset: Float,
    endOffset: Float,
    config: KeyframesSpec.KeyframesSpecConfig<Offset>,
) {
    with(config) {
        durationMillis = SubscriptionAnimationDurationMs
        Offset(startOffset, 0f) at SubscriptionTimingFirstIconStartMs
        Offset(middleOffset, 0f) at SubscriptionTimingVisibleStartMs
        Offset(middleOffset, 0f) at SubscriptionTimingVisibleEndMs
        Offset(endOffset, 0f) at SubscriptionTimingCycleCompleteMs

        // With infiniteRepeatable this delay comes before every pass, so one loop lasts 600 + 1100
        // = 1700 ms, and the second icon runs 800 ms behind the first.
        delayMillis = SubscriptionAnimationDelayMs
    }
}

@Composable
private fun AnimationIcon(
    iconsList: List<Color>,
    offsetAnimatable: Animatable<Offset, AnimationVector2D>,
    iconIndex: Int,
    targetPosition: Float,
) {
    // iconsList needs at least two entries, since the second icon reads index 1; an empty or
    // one-entry list throws here.
    val icon = remember { mutableStateOf(iconsList[iconIndex]) }
    val index = remember { mutableIntStateOf(iconIndex) }
    // Reading the value during composition makes this function recompose on every animation frame,
    // which is what changes the effect key below.
    val iconOffsetX = offsetAnimatable.value.x

    // Switch to the next color once the icon is back at the target position
    LaunchedEffect(iconOffsetX) {
        val currentX = offsetAnimatable.value.x
        // Exact float equality holds only while x sits at the initial value, and it also matches
        // on the first composition, because the Animatable starts there. The effect reruns only
        // when x changes, so a held position advances the index once.
        if (currentX == targetPosition) {
            // With four colours the first icon shows 0, 2, 0… and the second 1, 3, 1…; with three
            // colours the first cycles 0, 2, 1, 0.
            index.intValue = (index.intValue + IconIndexIncrement) % iconsList.size
            icon.value = iconsList[index.intValue]
        }
    }

    Image(
        state =
            ImageViewState.Asset(
                value =
                    ImageAsset(
                        R.drawable.subscription_label_icon,
                        tint = icon.value,
                    ),
            ),
        modifier =
            Modifier.offset {
                // The lambda reads the offset at placement time and rounds it to whole pixels.
                IntOffset(
                    offsetAnimatable.value.x.roundToInt(),
                    offsetAnimatable.value.y.roundToInt(),
                )
            },
    )
}
