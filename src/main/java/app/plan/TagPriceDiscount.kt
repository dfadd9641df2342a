/*
 * Builds the right-aligned price block for a price option, stacked top to bottom: an optional tag,
 * the monthly price with a suffix, and an optional row showing the original and discounted prices.
 * hasDiscount decides both the vertical spacing and whether the discount row is shown at all. The
 * price and discount parts read their strings straight from PriceDiscountState.
 */
package app.plan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMostWrapContent
import app.daltetia.theme.AppColor
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import resources.R
import app.plan.PriceDiscountState
import typography.TextTheme

@Composable
fun tagPriceDiscount(
    tag: BundleItem.Tag?,
    priceDiscount: PriceDiscountState,
    modifier: Modifier = Modifier
) {
    val hasTag = tag != null
    val hasDiscount = priceDiscount.hasDiscount()

    // Picks the spacing and alignment. With a tag and a discount, the three rows are packed 3dp
    // apart at the top. With only a tag, the gap is 6dp at the top. With no tag, the gap is 6dp
    // and the content is centred, whether or not there is a discount.
    val (tagDiscountPadding, verticalAlignment) = if (hasTag && hasDiscount) {
        Pair(3.dp, Alignment.Top)
    } else {
        if (hasTag) {
            Pair(6.dp, Alignment.Top)
        } else {
            Pair(6.dp, Alignment.CenterVertically)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(tagDiscountPadding, verticalAlignment),
        horizontalAlignment = Alignment.End
    ) {
        // The tag row is left out entirely when tag is null, so no empty space is reserved for it.
        tag?.let { tag -> priceOptionTag(tag) }
        priceOptionPrice(priceDiscount)
        if (hasDiscount) {
            priceOptionDiscount(priceDiscount)
        }
    }
}

@Composable
private fun priceOptionPrice(
    priceDiscount: PriceDiscountState,
    modifier: Modifier = Modifier
) {
    // The price and the suffix share one line, with the suffix placed right after the price.
    ConstraintLayout(modifier = modifier) {
        val (priceRef, suffixRef) = createRefs()
        Text(
            viewState = TextViewState(
                TextTheme.styles.title,
                priceDiscount.pricePerMonth,
                AppColor.Accent.secondary.getValue()
            ),
            modifier = Modifier.constrainAs(priceRef) {
                // The price is bounded by the parent start and the suffix start, so a long price
                // can never push the suffix out of view.
                linkTo(
                    start = parent.start,
                    end = suffixRef.start
                )
                linkTo(
                    top = parent.top,
                    bottom = parent.bottom
                )
                // The price fills the space up to the suffix but never grows wider than its own
                // content, which keeps a short price and its suffix side by side.
                width = Dimension.fillToConstraints.atMostWrapContent
            }
        )

        Text(
            viewState = TextViewState(
                TextTheme.styles.caption,
                stringResource(R.string.price_suffix),
                AppTheme.colors.secondaryText
            ),
            modifier = Modifier.constrainAs(suffixRef) {
                // The suffix starts 3dp after the end of the price and is bounded by the parent
                // end.
                linkTo(
                    start = priceRef.end,
                    end = parent.end,
                    startMargin = 3.dp
                )
                linkTo(
                    top = parent.top,
                    bottom = parent.bottom
                )
            }
        )
    }
}

@Composable
fun priceOptionTag(
    tag: BundleItem.Tag,
    modifier: Modifier = Modifier
) = Box(
    modifier = modifier
) {
    Text(
        viewState = TextViewState(
            TextTheme.styles.label,
            tag.text,
            tag.textColor.getValue(),
            TextAlign.Center,
            1
        ),
        modifier = Modifier
            .background(tag.backgroundColor, RoundedCornerShape(4.dp))
            .padding(
                horizontal = 4.dp,
                vertical = 2.dp
            )
    )
}

@Composable
private fun priceOptionDiscount(
    priceDiscount: PriceDiscountState,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(6.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    // Each price is drawn only when it is non-null, so this row may show one text or both.
    priceDiscount.originalPrice?.let { originalPrice ->
        Text(
            viewState = TextViewState(
                priceDiscount.textStyle.getValue(),
                originalPrice,
                AppTheme.colors.secondaryText,
                decoration = TextDecoration.LineThrough
            ),
            modifier = Modifier.weight(1f, fill = false)
        )
    }

    priceDiscount.discountPrice?.let { discountPrice ->
        Text(
            viewState = TextViewState(
                priceDiscount.textStyle.getValue(),
                discountPrice,
                AppColor.Accent.secondary.getValue()
            ),
            modifier = Modifier.weight(1f, fill = false)
        )
    }
}

/**
 * Returns true when either price is present. For example, a state with only originalPrice set
 * still counts as a discount, so the row appears with only the struck-through price.
 */
fun PriceDiscountState.hasDiscount(): Boolean =
    discountPrice != null || originalPrice != null
