/*
 * Renders a plan card: a header strip tinted with the plan's header color, then a bordered body
 * that lists the benefits and, when footer state is present, a divider and a footer row. PlanCard
 * reads PlanCardState and hands each part to a private composable. The name and color go to the
 * header, the list goes to the benefits, and FooterState goes to the footer together with the
 * click callback. The body's border has no top edge and is drawn by a drawBehind modifier.
 * PlanCard converts its width and radius from dp once and passes them in, so the side lines start
 * at the body's top edge, right below the header.
 */
package app.plan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.plan.PlanCardState.FooterState
import app.plan.DateState
import daltetia.utils.HorizontalSpacer
import daltetia.utils.VerticalSpacer
import dimens.dpToPx
import resources.R
import testing.withTestTag
import text.TextComposable
import daltetia.text.TextViewState
import app.theme5.AppTheme
import app.theme.ColorTokens

/**
 * onIconClick reaches only the footer icon, so it can fire only when footerState is non-null and
 * its showIcon is true. The outer background rounds all four corners at 16dp, while the drawn
 * border rounds only the bottom two, at 15dp with a 2dp stroke.
 */
@Composable
fun PlanCard(
    state: PlanCardState,
    onIconClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(16.dp))
    ) {
        PlanCardHeader(
            planName = state.planName,
            headerColor = state.headerColor
        )

        // This color is shared by the drawn border and the footer divider, so the two always
        // match.
        val borderColor = colorResource(R.color.plan_card_border)
        // cornerBorderModifier uses these Floats directly as draw-scope coordinates, and those are
        // in pixels.
        val borderWidth = dpToPx(2.dp)
        val cornerRadius = dpToPx(15.dp)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .cornerBorderModifier(
                    color = borderColor,
                    borderWidth = borderWidth,
                    cornerRadius = cornerRadius
                )
        ) {
            VerticalSpacer(12.dp)

            PlanCardBenefits(state.benefits)

            VerticalSpacer(12.dp)

            // With no footer state, the divider and the footer are both skipped, and the body ends
            // after the 12dp spacer below the benefits.
            state.footerState?.also { footerState ->
                Box(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(borderColor, RoundedCornerShape(CornerSize(2.dp)))
                )
                VerticalSpacer(6.dp)
                PlanCardFooter(
                    footerState = footerState,
                    onIconClick = onIconClick
                )
                VerticalSpacer(6.dp)
            }
        }
    }
}

/**
 * The header's top corners use the same 16dp radius as the card background, and its bottom is
 * square so that the bordered body joins it.
 */
@Composable
private fun PlanCardHeader(planName: String, headerColor: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = headerColor,
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
            .padding(start = 15.dp, top = 18.dp, end = 15.dp, bottom = 12.dp)
    ) {
        // The icon is tinted with headerColor, the same color as the strip, and sits on the
        // theme's icon background as a 6dp-rounded badge.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .background(AppTheme.colors.iconBackground, RoundedCornerShape(CornerSize(6.dp)))
                .padding(horizontal = 6.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_plan_card_header),
                contentDescription = null,
                colorFilter = ColorFilter.tint(headerColor)
            )
        }
        HorizontalSpacer(8.dp)
        // The plan name is held to one line.
        TextComposable(
            textViewState = TextViewState(
                style = MaterialTheme.typography.displaySmall,
                text = planName,
                color = AppTheme.colors.headerTitle,
                maxLines = 1
            ),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .withTestTag("planCardTitle")
        )
    }
}

/**
 * The title is always shown. For an empty list, lastIndex is -1 and the loop never runs, so only
 * the title and its 8dp spacer appear.
 */
@Composable
private fun PlanCardBenefits(benefits: List<String>) {
    TextComposable(
        textViewState = TextViewState(
            style = MaterialTheme.typography.labelLarge,
            text = stringResource(R.string.plan_card_benefits_title),
            color = ColorTokens.Text.secondary.value,
            maxLines = 1
        ),
        modifier = Modifier
            .padding(horizontal = 18.dp)
            .withTestTag("planCardBenefitsTitle")
    )
    VerticalSpacer(8.dp)
    benefits.forEachIndexed { index, benefit ->
        PlanCardBenefit(benefit = benefit)
        // The 6dp gap goes only between items, never after the last one, so the parent's 12dp
        // spacer sets the space under the list.
        if (index != benefits.lastIndex) {
            VerticalSpacer(6.dp)
        }
    }
}

/**
 * Each row has an icon tinted with the benefit-icon color, then 4dp, then the text, all centred
 * vertically. The text has no line limit.
 */
@Composable
private fun PlanCardBenefit(benefit: String) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_plan_card_benefit),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(colorResource(R.color.plan_card_benefit_icon))
        )
        HorizontalSpacer(4.dp)
        TextComposable(
            textViewState = TextViewState(
                style = MaterialTheme.typography.bodySmall,
                text = benefit
            ),
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

/**
 * Label takes weight 1f, so it gets whatever width is left after the 12dp spacer and the date
 * block.
 */
@Composable
private fun PlanCardFooter(
    footerState: FooterState,
    onIconClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Label(
            footerState = footerState,
            onIconClick = onIconClick,
            modifier = Modifier
                .padding(vertical = 6.dp)
                .weight(1f)
        )
        // This spacer is added even when dateState is null, so the label then stops 12dp short of
        // the right padding.
        HorizontalSpacer(12.dp)
        footerState.dateState?.also { dateState -> DateBlock(dateState) }
    }
}

@Composable
private fun Label(
    footerState: FooterState,
    onIconClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The color is read once and used for both the label text and the icon tint.
        val labelColor = footerState.labelColor.value
        PlanCardFooterLabel(
            footerState = footerState,
            labelColor = labelColor
        )
        // The icon is added only when showIcon is set; otherwise the row holds just the label.
        if (footerState.showIcon) {
            HorizontalSpacer(3.dp)
            Image(
                painter = painterResource(R.drawable.ic_plan_card_footer),
                contentDescription = null,
                modifier = Modifier
                    .withTestTag("planCardFooterIcon")
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onIconClick
                    ),
                colorFilter = ColorFilter.tint(labelColor)
            )
        }
    }
}

@Composable
private fun PlanCardFooterLabel(
    footerState: FooterState,
    labelColor: Color
) {
    TextComposable(
        textViewState = TextViewState(
            style = MaterialTheme.typography.bodyLarge,
            text = footerState.label,
            color = labelColor,
            maxLines = 1
        )
    )
}

/**
 * The block is right-aligned in the footer. The title is held to one line, but the date has no
 * line limit.
 */
@Composable
private fun DateBlock(dateState: DateState) {
    Column(horizontalAlignment = Alignment.End) {
        val color = dateState.color.value
        TextComposable(
            textViewState = TextViewState(
                style = MaterialTheme.typography.labelMedium,
                text = dateState.title,
                color = color,
                maxLines = 1
            ),
            modifier = Modifier.withTestTag("planCardFooterTitle")
        )
        // Inside a Column this vertical spacer adds a gap between the title and the
        // date.
        VerticalSpacer(3.dp)
        TextComposable(
            textViewState = TextViewState(
                style = MaterialTheme.typography.labelMedium,
                text = dateState.date,
                color = color
            ),
            modifier = Modifier.withTestTag("planCardFooterDate")
        )
    }
}

/** Draws the left, bottom and right borders, with rounded bottom corners. */
private fun Modifier.cornerBorderModifier(
    color: Color,
    borderWidth: Float,
    cornerRadius: Float
): Modifier = this.drawBehind {
    // Strokes are centred on their path, so each line and arc is inset by half the stroke width to
    // keep its outer edge flush with the bounds. For example, with borderWidth 4 and cornerRadius
    // 30, half is 2, arcDiameter is 60, arcSize is 56×56 and the adjustment is 58.
    val halfBorderWidth = borderWidth / 2
    val arcDiameter = 2 * cornerRadius
    val arcSize = Size(arcDiameter - borderWidth, arcDiameter - borderWidth)
    val arcOffsetAdjustment = arcDiameter - halfBorderWidth


    // The left edge runs from the top to height − cornerRadius. In the example that is h−30, which
    // is the arc's centre height, where the arc meets x = 2.
    drawLine(
        color = color,
        start = Offset(x = halfBorderWidth, y = 0f),
        end = Offset(
            x = halfBorderWidth,
            y = size.height - cornerRadius
        ),
        strokeWidth = borderWidth
    )
    // Compose measures angles clockwise from 3 o'clock, so 90°→180° is the bottom-left quarter. In
    // the example, topLeft is (2, h−58) and the centre is (30, h−30) with radius 28.
    drawArc(
        color = color,
        startAngle = 90f,
        sweepAngle = 90f,
        useCenter = false,
        topLeft = Offset(halfBorderWidth, size.height - arcOffsetAdjustment),
        size = arcSize,
        style = Stroke(width = borderWidth)
    )

    // The bottom edge spans cornerRadius to width − cornerRadius at h − half. Those are the points
    // where each arc reaches its lowest point, so the line and the arcs join without a gap.
    drawLine(
        color = color,
        start = Offset(x = cornerRadius, y = size.height - halfBorderWidth),
        end = Offset(
            x = size.width - cornerRadius,
            y = size.height - halfBorderWidth
        ),
        strokeWidth = borderWidth
    )

    // 0°→90° is the bottom-right quarter. Its box starts at width − 58 in the example, mirroring
    // the left arc.
    drawArc(
        color = color,
        startAngle = 0f,
        sweepAngle = 90f,
        useCenter = false,
        topLeft = Offset(size.width - arcOffsetAdjustment, size.height - arcOffsetAdjustment),
        size = arcSize,
        style = Stroke(width = borderWidth)
    )

    // The right edge mirrors the left one. No top line is drawn, so the header closes the shape.
    drawLine(
        color = color,
        start = Offset(x = size.width - halfBorderWidth, y = 0f),
        end = Offset(
            x = size.width - halfBorderWidth,
            y = size.height - cornerRadius
        ),
        strokeWidth = borderWidth
    )
}
