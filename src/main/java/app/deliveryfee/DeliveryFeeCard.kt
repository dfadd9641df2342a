/*
 * Draws one delivery-fee card as a row with a vertical connector and a centred status icon on the
 * left, followed by a title and a basket-cost line. DeliveryFeeCard lays out the row and the text,
 * then hands the whole view state to ProgressLabel. ProgressLabel builds each half of the
 * connector from the previous, current and next card styles. A half is drawn as a line when that
 * style exists and as an empty spacer when it does not.
 */
package app.deliveryfee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme5.AppTheme
import app.theme5.Spacing
import dottedline.DottedLine
import dottedline.DottedLineViewState
import daltetia.shape.CornerRadiusSize
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.ImageViewState
import ui.image.Background
import ui.image.Image
import ui.image.ImageAsset

@Composable
fun DeliveryFeeCard(
    state: DeliveryFeeCardViewState,
    modifier: Modifier = Modifier,
) {
    // The cast requires the theme's card spacing to be a Spacing.Card; any other type throws
    // ClassCastException during composition.
    val spacing = AppTheme.dimens.spacing.card as Spacing.Card
    // IntrinsicSize.Min limits the row to its content's minimum intrinsic height, which gives the
    // weighted connector halves a finite height to share.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.surface)
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's modifier is applied only to the outer row.
        ProgressLabel(
            state = state,
            modifier = Modifier,
            dashStep = 3.dp
        )
        // Vertical padding is on this inner row rather than the outer one, so the connector spans
        // the full card height while the text is inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colorScheme.surface)
                .height(IntrinsicSize.Min)
                .padding(
                    top = spacing.vertical,
                    bottom = spacing.vertical,
                    end = spacing.horizontal,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This start padding is the only gap between the connector and the text, since the
            // inner row has no start padding.
            Column(
                modifier = Modifier.padding(start = spacing.horizontal)
            ) {
                // Only the title follows the current style's text colour, and overflowing text is
                // clipped rather than ellipsised.
                Text(
                    viewState = TextViewState(
                        text = state.title,
                        style = MaterialTheme.typography.titleMedium,
                        color = state.currentCardStyle.textColor,
                        overflow = TextOverflow.Clip
                    )
                )
                Text(
                    viewState = TextViewState(
                        text = state.basketCostString,
                        style = MaterialTheme.typography.bodyMedium,
                        color = AppTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Clip
                    )
                )
            }
        }
    }
}

/**
 * The modifier argument is not applied to the Box; it only serves as the base for the weight
 * modifiers of the two connector halves.
 */
@Composable
private fun ProgressLabel(
    state: DeliveryFeeCardViewState,
    modifier: Modifier = Modifier,
    dashStep: Dp
) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        // Each branch below emits one child weighted 1/2, so the halves split the height evenly
        // and the icon stays at the midpoint; for example, an 80dp row gives each half 40dp.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The upper segment takes the current style once a previous step exists.
            state.previousCardStyle?.let {
                // The gaps use the same surface colour as the card background, so only the dashes
                // stand out.
                DottedLine(
                    viewState = DottedLineViewState(
                        colorLine = state.currentCardStyle.lineColor,
                        colorGap = AppTheme.colorScheme.surface,
                        thickness = 1.dp,
                        step = if (state.currentCardStyle.dashed) dashStep else 0.dp
                    ),
                    modifier = modifier.weight(1f / 2f)
                )
            } ?: Spacer(modifier = modifier.weight(1f / 2f))

            // The lower segment takes the style of the next step.
            state.nextCardStyle?.let {
                // Unlike the upper half, this half takes its colour and dashing from the next
                // style instead of the current one.
                DottedLine(
                    viewState = DottedLineViewState(
                        colorLine = it.lineColor,
                        colorGap = AppTheme.colorScheme.surface,
                        thickness = 1.dp,
                        step = if (it.dashed) dashStep else 0.dp
                    ),
                    modifier = modifier.weight(1f / 2f)
                )
            } ?: Spacer(modifier = modifier.weight(1f / 2f))
        }

        // The icon is drawn after the column, so it renders on top of the lines, and its drawable,
        // tint and background all come from the current style.
        Image(
            ImageViewState.Asset(
                value = ImageAsset(
                    drawableRes = state.currentCardStyle.iconRes,
                    tint = state.currentCardStyle.iconTint
                ),
                background = Background(
                    color = state.currentCardStyle.backgroundColor,
                    cornerRadius = CornerRadiusSize.Unavailable
                )
            )
        )
    }
}
