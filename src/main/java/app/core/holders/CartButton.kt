/*
 * Draws a floating cart button whose width springs to fit its content. A Short state shows only
 * the cart icon with a count badge. A Full state shows two text lines, an optional loyalty badge
 * and the icon. For Full, an invisible copy of Payload is laid out first at zero size, and its
 * real width is read through onSizeChanged into remembered state. The button is composed only once
 * that width is known, and animateDpAsState moves its width toward a target built from the same
 * boxStyle paddings and gap the Row uses.
 */
package app.core.holders

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.badge.Badge
import badge.BadgeViewState
import button.FloatingButton
import image.DrawableSource
import ui.image.Image
import ui.image.ImageViewState
import app.theme.BadgeStyle
import app.theme.SmallLoyaltyBadge
import app.resources.DrawableIds
import tags.componentTag
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme
import app.theme5.emphasis0Title4
import app.theme5.emphasis2body3
import app.theme5.DsBoxStyle
import app.theme5.AppTheme as TypographyTheme

@Composable
fun CartButton(
    state: CartButtonState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The cast assumes the theme supplies a ComponentBox for cartButton; any other DsBoxStyle
    // throws a ClassCastException here.
    val boxStyle = AppTheme.getDsUiParams().boxStyles.cartButton as DsBoxStyle.ComponentBox
    val floatingButtonSize = 24.dp
    // Null means the Full payload has not been measured yet. While it is null nothing below is
    // composed, so a Full button first appears only after the measuring pass reports a width.
    var payloadWidthPx by remember { mutableStateOf<Int?>(null) }

    val isFull = state is CartButtonState.Full

    if (state is CartButtonState.Full) {
        // Measuring pass: reports the payload width used to size the button
        Payload(
            state = state,
            modifier = Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Reporting a 0x0 size keeps the measuring copy from taking space or shifting
                // siblings. Measuring with the incoming constraints still gives onSizeChanged the
                // payload's natural width.
                layout(0, 0) { placeable.place(0, 0) }
            },
            isMeasuring = true,
            onWidthChanged = { payloadWidthPx = it },
        )
    } else {
        // Short has no payload, so the width resolves at once. This also clears a Full width left
        // over when the state switches back to Short.
        payloadWidthPx = 0
    }

    // Mirrors the Row padding below: the start is hPaddingText for Full or hPadding for Short, and
    // the end is always hPadding.
    val basePadding = (if (isFull) boxStyle.hPaddingText else boxStyle.hPadding) + boxStyle.hPadding
    val baseWidth = basePadding + floatingButtonSize

    payloadWidthPx?.let { currentPayloadWidthPx ->
        val density = LocalDensity.current
        // Example with hPaddingText 16dp, hPadding 12dp, gap 8dp and a 100px payload at density 2:
        // 16 + 12 + 24 + 50 + 8 = 110dp. For Short the payload is 0 but the gap is still added: 12
        // + 12 + 24 + 0 + 8 = 56dp.
        val targetWidthDp = baseWidth + (with(density) { currentPayloadWidthPx.toDp() } + boxStyle.gap)
        // A damping ratio of 0.5 lets the width overshoot and settle back, so a growing or
        // shrinking button bounces slightly.
        val animatedWidth by animateDpAsState(
            targetValue = targetWidthDp,
            animationSpec = spring(dampingRatio = 0.5f),
            label = "CartButtonDpAnimation",
        )

        ConstraintLayout(
            modifier = modifier
                .componentTag(key = "layout1")
                .defaultMinSize(minWidth = 56.dp, minHeight = 56.dp)
                .width(animatedWidth),
        ) {
            val (floatingRef, badgeRef) = createRefs()

            FloatingButton(
                modifier = Modifier
                    .componentTag(key = "floatingActionButton")
                    .constrainAs(floatingRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                onClick = onClick,
                content = {
                    val startPadding = if (state is CartButtonState.Full) {
                        boxStyle.hPaddingText
                    } else {
                        boxStyle.hPadding
                    }

                    Row(
                        modifier = Modifier
                            .componentTag(key = "layout2")
                            .padding(
                                start = startPadding,
                                end = boxStyle.hPadding,
                            ),
                        horizontalArrangement = Arrangement.spacedBy(boxStyle.gap),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This is the visible copy: it uses the default colours and no layout
                        // override, so it occupies the width that the measuring copy reported.
                        if (state is CartButtonState.Full) {
                            Payload(
                                state = state,
                            )
                        }

                        Image(
                            state = ImageViewState.Resource(
                                DrawableSource(
                                    DrawableIds.multitapButtonContentDescription_cart,
                                    tint = AppTheme.getColorScheme().contentPrimary,
                                ),
                            ),
                            modifier = Modifier.componentTag(key = "image"),
                        )
                    }
                },
            )

            // The count badge appears only in Short, pinned by its end and top edges to the
            // button's top-end corner.
            if (state is CartButtonState.Short) {
                Badge(
                    state = BadgeViewState(count = state.count),
                    modifier = Modifier
                        .componentTag(key = "badge")
                        .constrainAs(badgeRef) {
                            end.linkTo(floatingRef.end)
                            top.linkTo(floatingRef.top)
                        },
                )
            }
        }
    }
}

/**
 * Renders the Full content: the top text, then a row with an optional loyalty badge, a 3dp spacer
 * and the bottom text. With isMeasuring true every part is drawn transparent or at zero alpha but
 * keeps the same size. That way the width sent to onWidthChanged matches the visible copy, and it
 * is reported on first layout and on each later size change.
 */
@Composable
private fun Payload(
    state: CartButtonState.Full,
    modifier: Modifier = Modifier,
    isMeasuring: Boolean = false,
    onWidthChanged: (Int) -> Unit = {},
) {
    Column(
        modifier = modifier
            .componentTag(key = "layout")
            .onSizeChanged { onWidthChanged(it.width) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val smallCartButtonTextHintConfig = TypographyTheme.typography.emphasis0Title4
        val smallCartButtonTextHintColor =
            if (isMeasuring) {
                AppTheme.getColorScheme().transparent
            } else {
                AppTheme.getColorScheme().contentPrimary
            }
        Text(
            viewState = TextViewState(
                style = smallCartButtonTextHintConfig,
                text = state.topText,
                color = smallCartButtonTextHintColor,
                maxLines = 1,
            ),
            modifier = Modifier.componentTag(key = "title"),
        )

        Row {
            // The spacer is added only together with the badge, so without a badge the bottom text
            // starts flush with the row.
            state.smallLoyaltyBadgeViewState?.let {
                SmallLoyaltyBadge(
                    state = it,
                    badgeStyle = BadgeStyle.PLAIN_WITH_BORDER,
                    modifier = Modifier.alpha(if (isMeasuring) 0f else 1f),
                )
                Spacer(
                    modifier = Modifier.width(3.dp),
                )
            }

            val smallCartButtonSubTextHintConfig = TypographyTheme.typography.emphasis2body3
            val smallCartButtonSubTextHintColor =
                if (isMeasuring) {
                    AppTheme.getColorScheme().transparent
                } else {
                    AppTheme.getColorScheme().contentSecondary
                }
            Text(
                viewState = TextViewState(
                    style = smallCartButtonSubTextHintConfig,
                    text = state.bottomText,
                    color = smallCartButtonSubTextHintColor,
                    maxLines = 1,
                ),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .componentTag(key = "subTitle"),
            )
        }
    }
}
