/*
 * Renders a 210dp-wide merchant card from one MerchantItemViewState. The card has a 105dp header
 * (cover image, optional promo ribbon, favorite toggle, and logo with optional loyalty badge)
 * above a bordered content block (name line, promo labels, availability, delivery fee and
 * subscription label). All user input leaves through the single onAction callback: a tap anywhere
 * on the card becomes ClickAction, and the favorite toggle becomes FavoriteAction with the new
 * on/off value. loyaltyBadgePosition picks where the loyalty badge appears, either in the name
 * line (LINE) or over the logo (IMAGE), so it shows in at most one place. The content block's
 * border is drawn by hand in drawCornerBorder.
 */
package lite.merchant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charts.model.ChartType
import app.daltetia.deliveryfee.MerchantDeliveryFee
import app.daltetia.deliveryfee.MerchantDeliveryFeeViewState
import androidx.compose.material3.MaterialTheme as MainTheme
import app.theme.BadgeStyle
import app.theme.SmallLoyaltyBadge
import app.theme.SmallLoyaltyBadgeViewState
import app.merchant.availability.MerchantAvailability
import app.merchant.availability.MerchantInfoStyle
import app.merchant.line.SmallMerchantLine
import app.merchant.line.SmallMerchantLineViewState
import app.size.FavoriteSelector
import app.size.FavoriteSelectorViewState
import app.theme.AppStyle.CardAppStyle
import app.theme.AppStyle.RowAppStyle
import app.theme5.AppTheme
import app.ui.labels.RibbonSmall
import app.ui.merchant.MerchantImage
import app.ui.modifier.safeClickable
import app.ui.modifier.selectedSemantics
import app.ui.style.SubscriptionLabelBlock
import daltetia.utils.testTag

/**
 * Small merchant item layout.
 *
 * @param state The MerchantItemViewState
 * @param modifier [Modifier]
 * @param onAction Lambda that receives the click and favorite actions
 */
@Composable
fun SmallMerchantItem(
        state: MerchantItemViewState,
        modifier: Modifier = Modifier,
        onAction: (MerchantItemAction) -> Unit,
) {

    // The cast throws ClassCastException during composition if the theme's small card style is not
    // a CardAppStyle. The same style object is passed to both header and content so their paddings
    // match.
    val style = AppTheme.styles.card.small as CardAppStyle

    Column(
            modifier =
                    modifier
                            .clip(MainTheme.shapes.large)
                            .safeClickable {
                                // clip comes before safeClickable, so the touch feedback is
                                // confined to the large shape. The click reports the merchant id
                                // together with its selectedMerchantDisplayType.
                                onAction(
                                        MerchantItemAction.ClickAction(
                                                state.id,
                                                state.selectedMerchantDisplayType
                                        )
                                )
                            }
                            .width(210.dp)
                            .testTag("layout"),
    ) {

        // The header only reports the Boolean from the favorite toggle. It is wrapped here with
        // the merchant id and name into a FavoriteAction.
        SmallMerchantItemHeader(
                state = state,
                style = style,
                modifier = Modifier.height(105.dp).testTag("header"),
                onAction = { stateOn ->
                    onAction(MerchantItemAction.FavoriteAction(state.id, state.merchantName, stateOn))
                }
        )
        SmallMerchantItemContent(
                state = state,
                style = style,
                modifier = Modifier.testTag("content"))
    }
}

@Composable
private fun SmallMerchantItemContent(
        state: MerchantItemViewState,
        style: CardAppStyle,
        modifier: Modifier = Modifier,
) {
    // Built once per composition from the whole state in the Small info style, then handed to
    // MerchantAvailability below.
    val merchantAvailabilityState =
        toBlockStyle(state, MerchantInfoStyle.Small)
    // Modifier order matters: the background and the hand-drawn border come before padding, so
    // they cover the full box and the padding only insets the children. The arguments are a 1dp
    // stroke and a 12dp corner radius; the third parameter, named height, is passed on as the
    // radius.
    Box(
            modifier =
                    modifier
                            .background(AppTheme.colors.background)
                            .withCornerBorder(MainTheme.colorScheme.outline, 1.dp, 12.dp)
                            .padding(horizontal = style.hPadding, vertical = style.vPadding)
                            .testTag("layout1"),
    ) {
        Column(
                verticalArrangement = Arrangement.spacedBy(style.gap),
                modifier = Modifier.testTag("layout2")
        ) {
            // The badge goes to the name line only when its position is LINE. Otherwise null is
            // passed, and the header may show it over the logo instead.
            SmallMerchantLine(
                    state = SmallMerchantLineViewState(
                            name = state.merchantName,
                            subtitle = state.subtitle,
                            isVisible = true,
                            loyaltyBadge = state.loyaltyBadgeViewState?.takeIf {
                                state.loyaltyBadgePosition == ChartType.LINE
                            }
                    ),
                    modifier = Modifier.testTag("smallMerchantLine")
            )
            RecommendationType(
                modifier = Modifier,
                text = state.promoLabels,
            )
            // isOpened is always passed as true from this card.
            MerchantAvailability(
                state = merchantAvailabilityState,
                modifier = Modifier.testTag("merchantAvailability"),
                isOpened = true
            )

            // Same cast rule as the card style: a non-RowAppStyle medium row style throws here.
            val rowStyle = AppTheme.styles.row.medium as RowAppStyle
            Row(
                    modifier = Modifier.fillMaxWidth().testTag("layout3"),
                    horizontalArrangement = Arrangement.spacedBy(rowStyle.gap)
            ) {

                // The !! throws NullPointerException if originalDeliveryFee is null while
                // hasDeliveryFeeSubscription() is true. discountLabel is always null on this card.
                if (state.hasDeliveryFeeSubscription()) {
                    MerchantDeliveryFee(
                            state =
                                    MerchantDeliveryFeeViewState(
                                            price = state.originalDeliveryFee!!,
                                            priceAfterDiscount = state.discountDeliveryFee,
                                            isEtaVisible = state.isEtaVisible,
                                            colorSubscription = state.subscriptions?.active?.color,
                                            subscriptionBlockVs =
                                                    toSubscriptionLabelBlockViewStateForDeliveryFee(state),
                                            discountLabel = null
                                    ),
                            textStyle = MainTheme.typography.bodySmall,
                            modifier = Modifier.testTag("merchantDeliveryFee")
                    )
                }
                if (state.hasSubscriptionLabel()) {
                    // The weighted Spacer takes all leftover width, so the subscription label sits
                    // at the row's end whether or not the delivery fee is shown.
                    Spacer(modifier = Modifier.weight(1f))
                    SubscriptionLabelBlock(
                            state = toSubscriptionLabelBlockViewState(state),
                            modifier = Modifier.testTag("subscriptionLabelBlock")
                    )
                }
            }
        }
    }
}

@Composable
private fun SmallMerchantItemHeader(
        state: MerchantItemViewState,
        style: CardAppStyle,
        onAction: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
) {
    // Box children draw in order, so the cover image sits at the bottom and the overlay Box below
    // is drawn on top of it.
    Box(
            modifier = modifier.testTag("layout1")
    ) {
        // The cover is circular unless the merchant takes only scheduled orders.
        MerchantImage(
                state = state.imageCover,
                isCircular = !state.isOnlyScheduledOrders,
                modifier =
                        Modifier
                                .testTag("merchantImage")
        )

        Box(
                modifier =
                        Modifier
                                .fillMaxSize()
                                .testTag("layout2")
        ) {
            // The ribbon appears only when mainPromoLabel is non-null. Its label text is copied
            // into semantics, so accessibility services read the same words shown on the ribbon.
            state.mainPromoLabel?.let { promoLabel ->
                RibbonSmall(
                        state = promoLabel,
                        modifier = Modifier
                    .fillMaxSize()
                    .semantics { text = AnnotatedString(promoLabel.label.text.toString()) },
            )
                }
            // The favorite toggle is pinned to the header's top-end corner. The padding comes
            // after testTag, so the tagged node includes the padding.
            Box(
                    modifier = Modifier
                            .align(Alignment.TopEnd)
                            .testTag("favoriteSelector")
                            .padding(horizontal = style.hPadding, vertical = style.vPadding)
            ) {
                FavoriteSelector(
                        state = FavoriteSelectorViewState(isSelected = state.isFavorite),
                        onToggle = onAction,
                        modifier = Modifier.selectedSemantics(state.isFavorite)
                )
            }
            // This Row is anchored to the bottom-start of the 105dp header, so the logo overlaps
            // the lower part of the cover image.
            Row(
                    modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomStart)
                            .padding(horizontal = style.hPadding, vertical = style.vPadding),
                    horizontalArrangement = Arrangement.spacedBy(style.hPadding)
            ) {
                // This Box stacks the logo and the badge. The badge is placed at the Box's
                // top-start and then shifted.
                Box(modifier = Modifier.align(Alignment.Bottom)) {

                    MerchantImage(
                            state = state.imageLogo,
                            isCircular = false,
                            modifier =
                                    Modifier.size(51.dp).clip(MainTheme.shapes.small).testTag("merchantImage")
                    )

                    // This is the counterpart of the LINE check in the content block. The badge is
                    // drawn here only for position IMAGE.
                    val loyaltyBadge = state.loyaltyBadgeViewState?.takeIf {
                        state.loyaltyBadgePosition == ChartType.IMAGE
                    }
                    if (loyaltyBadge != null) {
                        // offset moves the badge 19dp right and 15dp up from the logo's top-left,
                        // so it pokes above the 51dp logo without changing the layout size.
                        SmallLoyaltyBadge(
                                modifier = Modifier.offset(x = 19.dp, y = (-15).dp),
                                state =
                                        SmallLoyaltyBadgeViewState(
                                                pointsLabel = loyaltyBadge.pointsLabel,
                                                tierLabel = loyaltyBadge.tierLabel,
                                        ),
                                style = BadgeStyle.COLOURFUL
                        )
                    }
                }
            }
        }
    }
}

/**
 * drawBehind draws before the node's content, so children paint over the border. Note the argument
 * swap when calling: height becomes cornerRadius and width becomes strokeWidth.
 */
private fun Modifier.withCornerBorder(
        color: Color,
        width: Dp,
        height: Dp,
): Modifier = drawBehind {
    drawCornerBorder(height, width, color)
}

/**
 * Draws a border along the left, bottom, right and top edges, with rounded bottom corners.
 */
private fun DrawScope.drawCornerBorder(
        cornerRadius: Dp,
        strokeWidth: Dp,
        color: Color,
) {
    // Dp values become pixels with the current density. Every coordinate is inset by half the
    // stroke because a stroke is centered on its path; without the inset, half of it would fall
    // outside the bounds. Example used below: a box of 420×200px, radius 24px and stroke 2px give
    // halfStroke 1.
    val cornerRadiusPx = cornerRadius.toPx()
    val strokeWidthPx = strokeWidth.toPx()
    val halfStroke = strokeWidthPx / 2

    // Left edge: runs from the top down to where the bottom-left arc begins. In the example it
    // goes from (1,1) to (1,175).
    drawLine(
        color = color,
        start = Offset(halfStroke, halfStroke),
        end = Offset(halfStroke, size.height - cornerRadiusPx - halfStroke),
        strokeWidth = strokeWidthPx
    )
    // Arcs are drawn inside a square of side 2×radius, 48px in the example.
    val diameter = cornerRadiusPx * 2
    // Angles start at 3 o'clock and grow clockwise, so 90° to 180° is the bottom-left quarter. The
    // example square starts at (1,151), giving center (25,175), and the arc joins (1,175) to
    // (25,199).
    drawArc(
        color = color,
        startAngle = 90f,
        sweepAngle = 90f,
        useCenter = false,
        topLeft = Offset(halfStroke, size.height - diameter - halfStroke),
        size = Size(diameter, diameter),
        style = Stroke(width = strokeWidthPx)
    )
    // Bottom edge: runs between the two arcs at y = height − halfStroke. In the example it goes
    // from x 25 to x 395 at y 199.
    drawLine(
        color = color,
        start = Offset(halfStroke + cornerRadiusPx, size.height - halfStroke),
        end = Offset(size.width - cornerRadiusPx - halfStroke, size.height - halfStroke),
        strokeWidth = strokeWidthPx
    )
    // 0° to 90° is the bottom-right quarter. The example square starts at (371,151), giving center
    // (395,175), and the arc joins (419,175) to (395,199).
    drawArc(
        color = color,
        startAngle = 0f,
        sweepAngle = 90f,
        useCenter = false,
        topLeft = Offset(size.width - diameter - halfStroke, size.height - diameter - halfStroke),
        size = Size(diameter, diameter),
        style = Stroke(width = strokeWidthPx)
    )
    // Right edge: mirrors the left edge and stops where the bottom-right arc starts, at y 175 in
    // the example.
    drawLine(
        color = color,
        start = Offset(size.width - halfStroke, halfStroke),
        end = Offset(size.width - halfStroke, size.height - cornerRadiusPx - halfStroke),
        strokeWidth = strokeWidthPx
    )
    // Top edge: drawn straight from corner to corner with no arcs, so the top corners stay square.
    // Both ends overlap the starts of the two vertical lines.
    drawLine(
        color = color,
        start = Offset(halfStroke, halfStroke),
        end = Offset(size.width - halfStroke, halfStroke),
        strokeWidth = strokeWidthPx
    )
}
