/*
 * Renders one selectable price card: PriceOption stacks the card body under a check icon that
 * shows only when selected, and PriceOptionContent lays out a period label, a thin vertical
 * divider and the price block as one ConstraintLayout row. A tap is reported upward as the
 * option's bundleId, so the caller owns selection state. Selection changes the border weight and
 * colour and shows the icon. One remembered rounded shape is shared by the border, background and
 * click area so all three match.
 */
package app.plan

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import daltetia.text.Text
import daltetia.text.TextViewState
import modifiers.cardBase
import app.daltetia.theme.AppColor
import resources.R
import testing.withTestTag
import app.theme5.AppTheme

/**
 * Price option card: a box holding the option content and a selected check icon.
 */
@Composable
fun PriceOption(
    state: PriceOptionState,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier.fillMaxWidth(),
) {
    // Placed first so the check icon, declared later in the Box, draws over the card at the Box's
    // default top-start corner.
    PriceOptionContent(
        state = state,
        onClick = { onClick(state.bundleId) },
        modifier = Modifier.fillMaxWidth(),
    )

    // The icon has no content description; tests locate it through its tag instead.
    if (state.isSelected) {
        Image(
            painter = painterResource(R.drawable.ic_price_option_selected),
            contentDescription = null,
            modifier = Modifier
                .withTestTag("priceOptionSelected")
                .padding(3.dp),
            colorFilter = ColorFilter.tint(AppColor.Res.accent.value),
        )
    }
}

@Composable
private fun PriceOptionContent(
    state: PriceOptionState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps a single shape instance across recompositions for the three modifiers below.
    val shape = remember { RoundedCornerShape(12.dp) }

    // Padding comes last, so it insets only the children and not the border, background or touch
    // area. The 82dp minimum height includes the 9dp vertical padding, leaving at least 64dp for
    // content. When isClickable is false, null is passed instead of onClick.
    ConstraintLayout(
        modifier = modifier
            .cardBase()
            .addSelectedBorder(
                shape = shape,
                selected = state.isSelected,
            )
            .background(AppTheme.colorScheme.surface, shape)
            .clickableWithShape(shape, if (state.isClickable) onClick else null)
            .defaultMinSize(minHeight = 82.dp)
            .padding(horizontal = 12.dp, vertical = 9.dp),
    ) {
        val (period, divider, price) = createRefs()

        Box(
            modifier = Modifier
                .withTestTag("priceOptionPeriodMonths")
                .constrainAs(period) {
                    linkTo(top = parent.top, bottom = parent.bottom)
                    // Period, divider and price link to each other end to start, forming one
                    // horizontal chain across the parent.
                    linkTo(start = parent.start, end = divider.start)

                    // A fixed width keeps the divider at the same horizontal position in every
                    // card, whatever the period text length.
                    width = Dimension.value(100.dp)
                },
        ) {
            Text(state.period.toTextState(), Modifier.align(Alignment.Center))
        }

        val dividerThickness = 1.dp
        val dividerPadding = 6.dp
        // Padding is applied before background, so of the 13dp total width only the middle 1dp is
        // painted in the outline colour.
        Spacer(
            modifier = Modifier
                .padding(horizontal = dividerPadding)
                .background(AppTheme.colorScheme.outline)
                .constrainAs(divider) {
                    linkTo(top = parent.top, bottom = parent.bottom)
                    linkTo(start = period.end, end = price.start)

                    height = Dimension.value(24.dp)
                    // the line itself plus its padding on both sides
                    width = Dimension.value(dividerThickness + dividerPadding * 2)
                },
        )

        priceOptionPrice(
            state.tag,
            state.priceDiscountState,
            Modifier.constrainAs(price) {
                linkTo(top = parent.top, bottom = parent.bottom)
                linkTo(start = divider.end, end = parent.end)

                // The price block takes whatever width is left after the 100dp period column and
                // the 13dp divider, plus the full height inside the padding.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
        )
    }
}

@Composable
private fun PeriodState.toTextState() = TextViewState(
    TextStyle.Default,
    buildText(),
    null,
    TextAlign.Center,
    overflow = TextOverflow.Ellipsis,
)

@Composable
private fun PeriodState.buildText(): AnnotatedString = buildAnnotatedString {
    // The count is shown in an accent headline style, with the plural unit label on a second line
    // in a small style.
    withStyle(MaterialTheme.typography.headlineMedium.toSpanStyle().copy(color = AppColor.Res.accent.value)) {
        append(countString)
    }
    append("\n")
    withStyle(MaterialTheme.typography.labelSmall.toSpanStyle().copy(color = AppTheme.colorScheme.onSurface)) {
        // count selects the plural form of the label, while countString is displayed exactly as
        // given.
        append(pluralStringResource(R.plurals.price_option_period, count))
    }
}

/**
 * composed gives this modifier a composition context, so it can read theme colours when it is
 * applied.
 */
private fun Modifier.addSelectedBorder(
    shape: RoundedCornerShape,
    selected: Boolean,
): Modifier = composed {
    // Selected cards get a 2dp accent border; all others get a 1dp outline border.
    val borderStroke = if (selected) BorderStroke(
        width = 2.dp,
        color = AppColor.Res.accent.value,
    ) else BorderStroke(
        width = 1.dp,
        color = AppTheme.colorScheme.outline,
    )

    border(borderStroke, shape = shape)
}
