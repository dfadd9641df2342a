/*
 * Renders promotion offers in two optional sections, delivery and then discount, inside one custom
 * Layout driven by SeldeToMeasurePolicy. Each non-empty list emits a header, then a fixed group of
 * children for each item: a content label, a description row or an empty Spacer, and an outlined
 * button that shows the promo code. Spacing values come from the theme, are converted to whole
 * pixels and are handed to the measure policy once. Tapping a code button passes that code's text
 * to the caller's onClick.
 */
package seldeto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.BaseTextButton
import app.button.ButtonColors
import daltetia.R
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme
import utils.dpToPx

@Composable
fun SeldeTo(
    state: PromoState,
    modifier: Modifier = Modifier,
    onClick: (CharSequence) -> Unit,
) {
    val uiParams = AppTheme.dsUiParams.spacing
    // Each gap is converted from dp to pixels and then truncated to an Int, so a value of 12.6 px
    // becomes 12.
    val mediumGap = uiParams.medium.gap.dpToPx().toInt()
    val smallGap = uiParams.small.gap.dpToPx().toInt()
    val xsGap = uiParams.extraSmall.gap.dpToPx().toInt()
    val smallAvailableWidth = uiParams.small.gap.dpToPx().toInt()
    // Unlike the theme-driven values above, this width is a fixed 131 dp on every theme.
    val mediumAvailableWidth = 131.dp.dpToPx().toInt()

    // remember has no keys, so the policy is built on the first composition and keeps these pixel
    // values across later recompositions.
    val measurePolicy = remember {
        // Each promo item emits three children: content label, description (or spacer) and code.
        SeldeToMeasurePolicy(
            3,
            contentLabelGap = smallGap,
            descriptionLabelGap = mediumGap,
            promoButtonGap = xsGap,
            contentLabelWidth = smallAvailableWidth,
            descriptionLabelWidth = mediumAvailableWidth,
        )
    }

    val delivery = state.delivery
    val discount = state.discount

    Layout(
        content = {
            if (delivery.isNotEmpty()) {
                // The header is the only child in its section that carries a layoutId, and that id
                // is built from the section's item count; an empty list emits neither a header nor
                // any items.
                PromoHeader(
                    type = PromoBadgeType.DELIVERY,
                    modifier = Modifier.layoutId(
                        DeliverySlots(delivery.size)
                    ),
                )

                // Children follow a fixed order: the header, then three children per item. For
                // example, 2 delivery items and 1 discount item give 1+6+1+3 = 11 children, with
                // every delivery child placed before any discount child.
                delivery.forEach { delivery ->
                    PromoContentLabel(
                        label = delivery.content
                    )
                    // A null or empty description still emits a Spacer, so every item keeps
                    // exactly three children and later positions do not shift.
                    if (delivery.description.isNullOrEmpty().not()) {
                        PromoDescriptionLabel(
                            label = delivery.description ?: ""
                        )
                    } else {
                        Spacer(Modifier)
                    }

                    PromoCode(
                        promoCode = delivery.promoCode,
                        onClick = onClick,
                    )
                }
            }

            if (discount.isNotEmpty()) {
                PromoHeader(
                    type = PromoBadgeType.DISCOUNT,
                    modifier = Modifier.layoutId(
                        DiscountSlots(discount.size)
                    ),
                )
                // This section mirrors the delivery branch, so the same three-children rule and
                // Spacer fallback apply here.
                discount.forEach { disc ->
                    PromoContentLabel(
                        label = disc.content
                    )
                    if (disc.description.isNullOrEmpty().not()) {
                        PromoDescriptionLabel(
                            label = disc.description ?: ""
                        )
                    } else {
                        Spacer(Modifier)
                    }

                    PromoCode(
                        promoCode = disc.promoCode,
                        onClick = onClick,
                    )
                }
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

@Composable
private fun PromoCode(
    promoCode: CharSequence,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit,
) {
    val hMargin = AppTheme.dsUiParams.controls.hPadding

    // The button width wraps the code text, and its height is fixed by the theme's hPaddingText.
    // The CharSequence is turned into a String only when the button is tapped.
    BaseTextButton(
        text = promoCode,
        textStyle = MaterialTheme.typography.bodyMedium,
        onClick = { onClick(promoCode.toString()) },
        colors = ButtonColors.secondaryOutlinedColorScheme(),
        padding = PaddingValues(
            start = hMargin.horizontalPadding,
            end = hMargin.horizontalPadding,
        ),
        modifier = modifier.wrapContentWidth().height(hMargin.hPaddingText),
    )
}

@Composable
private fun PromoContentLabel(
    label: CharSequence,
    modifier: Modifier = Modifier,
) {
    // Long content text is cut off after two lines.
    Text(
        viewState = TextViewState(
            style = MaterialTheme.typography.bodyMedium,
            text = label,
            color = AppTheme.colorScheme.onSurface,
            maxLines = 2,
        ),
        modifier = modifier,
    )
}

@Composable
private fun PromoDescriptionLabel(
    label: CharSequence,
    modifier: Modifier = Modifier,
) {
    val regularMargin = AppTheme.dsUiParams.spacing.regular

    // The tinted icon and the text are separated by the regular spacing gap and centred vertically
    // against each other.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(regularMargin.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            state = ImageViewState.Drawable(
                ImageAsset(
                    drawableRes = R.drawable.promo_description_icon,
                    tint = AppTheme.colorScheme.onSurfaceVariant,
                )
            )
        )

        Text(
            viewState = TextViewState(
                style = MaterialTheme.typography.bodyMedium,
                text = label,
                color = AppTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
            ),
        )
    }
}

@Composable
private fun PromoHeader(
    type: PromoBadgeType,
    modifier: Modifier = Modifier,
) {
    val hMargin = AppTheme.dsUiParams.controls.hPadding

    // The header fills the full width. The title is weighted to take all leftover space, which
    // keeps the single-line end label pinned to the right edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(hMargin.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            state = ImageViewState.Drawable(
                ImageAsset(
                    drawableRes = type.drawableResId,
                )
            )
        )
        // The title text comes from the badge type's string resource, so delivery and discount
        // headers differ only by their type.
        Text(
            viewState = TextViewState(
                style = MaterialTheme.typography.titleMedium,
                text = stringResource(type.titleResId),
                color = AppTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Start,
                maxLines = 1,
            ),
            modifier = Modifier.weight(1f),
        )
        Text(
            viewState = TextViewState(
                style = MaterialTheme.typography.bodySmall,
                text = stringResource(R.string.promo_header_end_label),
                color = AppTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.End,
                maxLines = 1,
            ),
        )
    }
}
