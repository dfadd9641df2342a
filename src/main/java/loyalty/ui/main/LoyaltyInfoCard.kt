/*
 * Draws the loyalty summary card: a rounded Material3 card whose background comes from the state's
 * brush, or the theme primary colour when there is none. A faint, rotated, oversized icon is drawn
 * first in a Box, so the content sits above it. The content is a ConstraintLayout holding three
 * blocks in a vertical chain: the header group with title, tier button, coin balance and optional
 * converter and expiry texts, then the redeem button, then an optional description. Text colours
 * depend on state.isDarkBackground, and the redeem button's colour scheme depends on the tier.
 */
package loyalty.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.theme5.AppTheme
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.button.ButtonColors
import app.button.SmallButton
import app.button.TextButtonViewState
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.dropShadow
import app.loyalty.tiers.LoyaltyInfoViewState
import app.theme.LoyaltyButton
import app.theme.Tier
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImagePosition
import ui.image.ImageViewState

/**
 * Translucent light grey tint, so the background icon reads as a watermark rather than a
 * foreground image.
 */
private val CardImageTintColor = Color(0x33E0E0E0)

/**
 * Only the redeem button uses onRedeemClick; modifier is applied to the outer Card, so callers
 * control size and placement there.
 */
@Composable
fun LoyaltyInfoCard(modifier: Modifier = Modifier, state: LoyaltyInfoViewState, onRedeemClick: () -> Unit) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(15.dp),
    ) {
        // Children of a Box are stacked in order, so the watermark image below is painted under
        // LoyaltyInfoCardContent.
        Box(
            modifier = Modifier
                .cardBackground(state.backgroundBrush)
                .padding(horizontal = 12.dp, vertical = 9.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The 140dp right and 54dp up offset, the -25 degree rotation and the 153dp size push
            // the icon towards the top-right corner, so only part of it lies over the card.
            Image(
                ImageViewState.AssetImage(
                    ImageAsset(DrawableIds.loyaltyIcon, tint = CardImageTintColor),
                    ImagePosition(scale = ContentScale.FillBounds, alignment = Alignment.Center),
                ),
                modifier = Modifier
                    .offset(x = 140.dp, y = (-54).dp)
                    .rotate(-25f)
                    .size(153.dp),
            )
            LoyaltyInfoCardContent(state, onRedeemClick)
        }
    }
}

@Composable
private fun LoyaltyInfoCardContent(state: LoyaltyInfoViewState, onRedeemClick: () -> Unit) {
    // On a dark background both the primary and label colours become white; otherwise they follow
    // the theme's primary and secondary text colours.
    val textColor = if (state.isDarkBackground) Color.White else AppTheme.colorScheme.textPrimary
    val LabelTextColor = if (state.isDarkBackground) Color.White else AppTheme.colorScheme.textSecondary

    // The minimum height leaves room for the SpreadInside chain to push the blocks apart; taller
    // content simply grows the card.
    ConstraintLayout(
        modifier = Modifier.heightIn(min = 165.dp)
    ) {
        val (topNodes, redeemButton, buttonDescription) = createRefs()
        // The first and last blocks stick to the card edges, the button sits between them.
        createVerticalChain(topNodes, redeemButton, buttonDescription, chainStyle = ChainStyle.SpreadInside)

        Column(
            modifier = Modifier.constrainAs(topNodes) {
                // Bottom is linked to the button's top so this block stays part of the chain above
                // the redeem button.
                linkTo(start = parent.start, top = parent.top, end = parent.end, bottom = redeemButton.top)
            },
        ) {
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    TextViewState(
                        MaterialTheme.typography.headlineMedium,
                        stringResource(ResourceIds.loyaltyCardTitle),
                        textColor,
                    ),
                    modifier = Modifier.weight(1f),
                )
                // The tier button gets an empty click lambda, so tapping it here does nothing; its
                // shadow uses the theme primary colour at 40% alpha.
                LoyaltyButton(
                    Modifier.dropShadow(
                        AppTheme.shadows.buttonShadow.copy(
                            color = AppTheme.colorScheme.primary.copy(alpha = 0.4f)
                        )
                    ),
                    state.loyaltyButtonState,
                ) {}
            }
            Spacer(modifier = Modifier.height(3.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                // The weight makes the coin column take all width left over after the converter
                // text.
                Column(modifier = Modifier.weight(1f)) {
                    Row {
                        Image(
                            ImageViewState.AssetImage(
                                ImageAsset(DrawableIds.loyaltyIcon, tint = textColor),
                                ImagePosition(scale = ContentScale.FillBounds, alignment = Alignment.Center),
                            ),
                            modifier = Modifier
                                .size(32.dp)
                                .align(Alignment.CenterVertically),
                        )
                        Spacer(modifier = Modifier.width(3.dp))
                        Text(TextViewState(MaterialTheme.typography.displayLarge, state.coins, textColor))
                    }
                }
                // The converter text is drawn, right-aligned, only when converterInfo is non-null.
                state.converterInfo?.let { converterInfo ->
                    Text(
                        TextViewState(MaterialTheme.typography.bodySmall, converterInfo, LabelTextColor, TextAlign.End),
                        modifier = Modifier.padding(3.dp),
                    )
                }
            }
            Spacer(modifier = Modifier.height(3.dp))
            // With no expiry text, a 20dp spacer takes the badge's place, so the header keeps a
            // similar height either way.
            if (state.expireInfo == null) {
                Spacer(modifier = Modifier.height(20.dp))
            } else {
                Text(
                    TextViewState(MaterialTheme.typography.bodySmall, state.expireInfo, textColor, TextAlign.End),
                    modifier = Modifier
                        .background(Color(0x26FFFFFF), RoundedCornerShape(6.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
        }

        // TIER1 gets the filled primary colours; every other tier gets the outlined secondary
        // scheme.
        val secondaryButtonColorSchema = if (state.loyaltyButtonState.tier == Tier.TIER1) {
            ButtonColors.primaryColorScheme()
        } else {
            ButtonColors.secondaryOutlinedColorScheme()
        }
        SmallButton(
            state = TextButtonViewState(stringResource(ResourceIds.redeem)),
            modifier = Modifier.constrainAs(redeemButton) {
                // The button stretches across the full width between the parent's start and end.
                width = Dimension.fillToConstraints
                linkTo(
                    start = parent.start,
                    top = topNodes.bottom,
                    end = parent.end,
                    bottom = buttonDescription.top,
                    topMargin = 15.dp,
                )
            },
            colors = secondaryButtonColorSchema,
            onClick = onRedeemClick,
        )

        Text(
            TextViewState(
                MaterialTheme.typography.bodySmall,
                state.loyaltyButtonDescription ?: "",
                LabelTextColor,
                TextAlign.Center,
            ),
            modifier = Modifier.constrainAs(buttonDescription) {
                // Gone means the description takes no space, so with no description the button
                // becomes the last visible block of the chain.
                visibility = if (state.loyaltyButtonDescription != null) Visibility.Visible else Visibility.Gone
                linkTo(
                    start = parent.start,
                    top = redeemButton.bottom,
                    end = parent.end,
                    bottom = parent.bottom,
                    topMargin = 3.dp,
                )
            },
        )
    }
}

/**
 * Uses composed because the fallback reads AppTheme.colorScheme, which is only available during
 * composition; a non-null brush always wins over the primary colour.
 */
fun Modifier.cardBackground(brush: Brush?): Modifier = composed {
    if (brush != null) {
        background(brush = brush)
    } else {
        background(color = AppTheme.colorScheme.primary)
    }
}
