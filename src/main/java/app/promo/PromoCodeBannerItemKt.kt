/*
 * Draws a promo banner row that shrinks and fades as the collapse fraction rises, and reports taps
 * back through a single onAction callback. The fraction sets the row height, which has a 36.dp
 * floor. It also scales the height and opacity of two optional blocks, the thumbnail and message
 * row on the left and the dashed promo-code box on the right, through collapsibleHeight and alpha.
 * The title, the timer and the trailing icon stay at every stage. Both click paths build a
 * PromoCodeBannerAction.Click with the banner's id; only the action they pass differs.
 */
package app.promo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import app.resources.DrawableIds
import app.theme2.clickableIfPresent
import app.theme2.defaultCollapseFraction
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.applyBackground
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImagePosition
import ui.image.ImageViewState

@Composable
fun PromoCodeBannerItem(
    state: PromoCodeBannerViewState,
    modifier: Modifier = Modifier,
    onAction: (PromoCodeBannerAction) -> Unit,
    collapseFraction: FloatState = defaultCollapseFraction(),
) {
    // Reading floatValue during composition makes the banner recompose each time the collapse
    // fraction changes.
    val progress = collapseFraction.floatValue
    // Multiplies sizes that shrink with collapse: progress 0.25 gives 0.75, so the bottom padding
    // of the image row becomes 3.dp.
    val inverseProgress = 1f - progress
    // Collapsing parts fade out twice as fast as they shrink
    val halfInverse = 1f - progress * 2
    // Start and end padding come from the shared theme box style, so the banner lines up with
    // other components.
    val componentBox = AppTheme.dsUiParams.dsBoxStyle.componentBox
    // Height example: progress 0.25 gives 72.dp × 0.75 = 54.dp, while progress 0.6 gives 28.8.dp
    // and max lifts it to 36.dp. From progress 0.5 onward the banner stays at 36.dp, and
    // halfInverse has reached 0 at that same point.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(max(72.dp * inverseProgress, 36.dp))
            .applyBackground(state.background)
            .padding(start = componentBox.startPadding, end = componentBox.endPadding)
            .clickableIfPresent(state.action) {
                // A tap anywhere else on the banner sends the banner-level action, not the promo
                // code's action.
                onPromoClick(onAction, state)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text and promo area all the width left after the trailing icon.
        Row(
            modifier = Modifier
                .weight(1f)
                .wrapContentWidth(Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth(Alignment.Start),
                verticalArrangement = Arrangement.b(),
            ) {
                // Once progress reaches 1, the image row is left out of the composition entirely
                // rather than kept at zero height.
                if (inverseProgress > 0f) {
                    state.image?.let { images ->
                        Row(
                            modifier = Modifier
                                .collapsibleHeight(inverseProgress)
                                .alpha(halfInverse)
                                .padding(bottom = 4.dp * inverseProgress),
                        ) {
                            // Thumbnails are stacked in a Box, so each padding offset places the
                            // next image over part of the previous 16.dp one.
                            Box {
                                // Overlapping thumbnails, each shifted 8.dp to the right
                                images.forEachIndexed { index, image ->
                                    Image(
                                        image, modifier = Modifier
                                            .padding(start = (index * 8).dp)
                                            .size(16.dp)
                                            .clip(CircleShape)
                                    )
                                }
                                // The label bubble sits in the slot after the last thumbnail: with
                                // 3 images its start padding is 24.dp.
                                state.label?.let { label ->
                                    val dotColor = MaterialTheme.colorScheme.Q()
                                    Box(
                                        modifier = Modifier
                                            .padding(start = (images.size * 8).dp)
                                            .size(16.dp)
                                            .drawBehind {
                                                // A radius of 8.dp fills the 16.dp box, so the dot
                                                // matches the thumbnail size.
                                                drawIndicatorDot(
                                                    color = dotColor,
                                                    drawScope = this
                                                )
                                            },
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Text(
                                            TextViewState(
                                                MaterialTheme.typography.labelSmall,
                                                label,
                                                MaterialTheme.colorScheme.A(),
                                                TextAlign.a(),
                                                1,
                                            )
                                        )
                                    }
                                }
                            }
                            // Keeps a fixed 9.dp gap between the last thumbnail or label and the
                            // message.
                            Spacer(modifier = Modifier.width(9.dp))
                            // The message takes the rest of the row's width after the images.
                            state.message?.let { Text(it, Modifier.weight(1f)) }
                        }
                    }
                }
                // The title is outside the collapse guard, so it is the only left-side content
                // that remains when fully collapsed.
                Text(state.title, Modifier.fillMaxWidth())
            }
            // A fixed 101.dp column holds the timer above the promo code.
            Column(
                modifier = Modifier
                    .width(101.dp)
                    .padding(start = 3.dp)
                    .wrapContentWidth(Alignment.End),
                verticalArrangement = Arrangement.b(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The timer is not gated on inverseProgress and stays visible when collapsed.
                state.timer?.let { viewState ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(
                                if (state.promoCode != null) {
                                    // The gap under the timer exists only when a promo code
                                    // follows it, and it shrinks to zero with collapse.
                                    Modifier.padding(bottom = 5.dp * inverseProgress)
                                } else {
                                    Modifier
                                }
                            ),
                        horizontalArrangement = Arrangement.b(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The timer icon uses navIconColor, the same tint as the promo code
                        // outline and icon.
                        Image(
                            ImageViewState.Local(
                                ImageAsset(DrawableIds.timerIcon, tint = state.navIconColor),
                                ImagePosition(ContentScale.FillHeight, Alignment.Center),
                            ),
                            Modifier.size(13.dp),
                        )
                        // The timer's text style is kept while its text is replaced with
                        // timerText.
                        Text(
                            viewState.textState.copyWith(text = viewState.timerText),
                            Modifier.padding(start = 2.dp),
                        )
                    }
                }
                // As with the image row, the promo code box is dropped from the composition at
                // full collapse.
                if (inverseProgress > 0f) {
                    state.promoCode?.let { promoCode ->
                        Row(
                            modifier = Modifier
                                .collapsibleHeight(inverseProgress)
                                .alpha(halfInverse)
                                .fillMaxWidth()
                                .drawBehind {
                                    // Dashed rounded outline around the promo code
                                    drawRoundRect(
                                        color = state.navIconColor,
                                        cornerRadius = CornerRadius(6.dp.toPx(), 6.dp.toPx()),
                                        style = Stroke(
                                            width = 1.dp.toPx(),
                                            pathEffect = PathEffect.dashPathEffect(
                                                floatArrayOf(2.dp.toPx(), 2.dp.toPx()),
                                                0f
                                            ),
                                        ),
                                    )
                                }
                                .clickableIfPresent(promoCode.action) {
                                    // A tap on the code box sends the promo code's own action
                                    // under the banner's id.
                                    onPromoLinkClick(onAction, state, promoCode)
                                },
                            horizontalArrangement = Arrangement.b(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                promoCode.text.copyWith(textAlign = TextAlign.a()),
                                Modifier
                                    .padding(start = 12.dp)
                                    .weight(1f),
                            )
                            Image(
                                ImageViewState.Local(
                                    ImageAsset(DrawableIds.promoCodeIcon, tint = state.navIconColor)
                                ),
                                Modifier.padding(end = 6.dp),
                            )
                        }
                    }
                }
            }
        }
        // The trailing icon sits outside the weighted area, so the text always stays to its left.
        Image(
            ImageViewState.Local(
                ImageAsset(DrawableIds.trailingIcon, tint = Color.f())
            ),
            Modifier
                .padding(start = 3.dp)
                .wrapContentWidth(Alignment.End),
        )
    }
}

private fun onPromoClick(onAction: (PromoCodeBannerAction) -> Unit, state: PromoCodeBannerViewState) =
    onAction(PromoCodeBannerAction.Click(state.id, state.action))

/**
 * drawCircle centres on the draw area by default, so the dot is centred in the box that calls it.
 */
private fun drawIndicatorDot(color: Color, drawScope: DrawScope) {
    with(drawScope) {
        drawCircle(
            color = color,
            radius = 8.dp.toPx(),
        )
    }
}

/**
 * Mirrors onPromoClick, but takes the action from the link instead of the banner.
 */
private fun onPromoLinkClick(
    onAction: (PromoCodeBannerAction) -> Unit,
    state: PromoCodeBannerViewState,
    link: PromoCodeViewState
) = onAction(PromoCodeBannerAction.Click(state.id, link.action))

// Reports only the given fraction of the measured height, keeping the full width
private fun Modifier.collapsibleHeight(fraction: Float): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // Example: a 20px child at fraction 0.75 reports 15px, and toInt truncates any fractional
    // pixel.
    val height = (placeable.height * fraction).toInt()
    layout(placeable.width, height) {
        // The child keeps its full measured size, so anything past the reported height extends
        // outside the layout bounds; this modifier does not clip it.
        placeable.placeRelative(0, 0)
    }
}
