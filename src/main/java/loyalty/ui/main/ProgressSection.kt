package loyalty.ui.main

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import composables.TierIcon
import daltetia.text.Text
import daltetia.TextModel
import ui.image.Image
import ui.image.ImageAsset
import image.ImageModel
import progress.IndicatorProgress
import app.resources.DrawableIds
import app.theme5.AppTheme
import app.loyalty.tiers.CurrentTiersViewState
import app.loyalty.tiers.LoyaltyProgressViewState
import app.loyalty.tiers.MaxTiersViewState
import app.loyalty.tiers.NextTiersViewState
import app.loyalty.tiers.TierState

/**
 * Draws the block for the tier the user holds now, which ProgressSection always places last. A
 * bordered icon for the single current tier sits on the left. To its right is a constraint layout:
 * the tier name on the first line, the description below it with a small leading icon, and an
 * optional status label at the top end.
 */
@Composable
private fun CurrentLevelProgressInfo(
    modifier: Modifier = Modifier,
    currentTierViewState: CurrentTiersViewState
) {
    Row(
        modifier = modifier
    ) {
        // Passing a one-element list gives the icon a start padding of 8 + (1 - 0 - 1) * 24 = 8dp,
        // so the icon has no overlap offset. The border takes the current tier's own color instead
        // of the theme default used by TierIconBlock.
        TierIconBlock(
            color = currentTierViewState.borderColor,
            tiers = listOf(currentTierViewState.tier),
        )
        Spacer(modifier = Modifier.width(16.dp))
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The refs are destructured in pairs. statusLabelRef is only given constraints when a
            // status label exists; otherwise it stays unused.
            val (tierNameRef, descriptionRef) = createRefs()
            val (iconRef, statusLabelRef) = createRefs()
            // The name and the description also carry their own start and end links in their
            // constrainAs blocks below. If either element is moved, keep the chain and those links
            // consistent.
            createHorizontalChain(tierNameRef, descriptionRef, chainStyle = ChainStyle.SpreadInside)

            // The icon is anchored to the parent start and to the description's top, not the
            // name's. This keeps it level with the first line of the description text.
            Image(
                ImageModel.Icon(
                    ImageAsset(DrawableIds.currentTierIcon, tint = AppTheme.colorScheme.iconTint),
                    padding = PaddingValues(4.dp)
                ),
                Modifier.constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    top.linkTo(descriptionRef.top)
                }
            )
            Text(
                TextModel(
                    style = MaterialTheme.typography.bodyMedium,
                    text = currentTierViewState.description,
                    color = AppTheme.colorScheme.textPrimary,
                ),
                Modifier.constrainAs(descriptionRef) {
                    // The description starts 6dp after the icon and stretches to the parent end,
                    // because of fillToConstraints. Its top hangs from the name's bottom, so the
                    // name's vertical padding becomes the gap between the two lines.
                    start.linkTo(iconRef.end, 6.dp)
                    end.linkTo(parent.end)
                    top.linkTo(tierNameRef.bottom)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
            )
            // The name is limited to one line. The 6dp vertical padding is applied before
            // constrainAs, so it counts toward the measured size used by the description's top
            // link.
            Text(
                TextModel(
                    style = MaterialTheme.typography.bodyLarge,
                    text = currentTierViewState.tierName,
                    color = currentTierViewState.tierNameColor,
                    maxLines = 1,
                ),
                Modifier
                    .padding(vertical = 6.dp)
                    .constrainAs(tierNameRef) {
                        // The name starts where the icon starts, at the parent start. It is
                        // therefore not indented, while the description below it is pushed past
                        // the icon.
                        start.linkTo(iconRef.start)
                        top.linkTo(parent.top)
                    }
            )
            // When statusLabel is null, nothing is drawn at the top end.
            currentTierViewState.statusLabel?.let {
                Text(
                    TextModel(
                        style = MaterialTheme.typography.bodySmall,
                        text = it,
                        color = AppTheme.colorScheme.secondary,
                        maxLines = 1,
                    ),
                    Modifier.constrainAs(statusLabelRef) {
                        // The label's top is linked to the parent top and its bottom to the name's
                        // bottom. This centres it vertically against the name row at the far end.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(tierNameRef.bottom)
                    }
                )
            }
        }
    }
}

/**
 * Draws the block for the case where maxTiersViewState is set. All its tiers appear as overlapping
 * icons in one bordered block, with an optional description on the right. A 3dp vertical line in
 * the theme's secondary color runs from under the icons to the bottom of the layout.
 */
@Composable
fun MaxLevelProgressInfo(
    modifier: Modifier = Modifier,
    maxTiersViewState: MaxTiersViewState
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        val (tiersRef, lineRef) = createRefs()
        val (spacerRef, descriptionRef) = createRefs()
        // The chain lines up the icon block and the vertical line horizontally. The line's own
        // 30dp start link decides how far it sits from the left edge.
        createHorizontalChain(tiersRef, lineRef, chainStyle = ChainStyle.Spread)

        // With fillToConstraints, the line takes its height from the space between the icon
        // block's bottom and the parent's bottom. It therefore grows with whatever makes the
        // layout taller, such as a long description.
        Box(
            modifier = Modifier
                .constrainAs(lineRef) {
                    top.linkTo(tiersRef.bottom)
                    start.linkTo(parent.start, 30.dp)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
                .width(3.dp)
                .background(AppTheme.colorScheme.secondary)
        )

        // When the description is null, only the icons and the line are drawn.
        maxTiersViewState.description?.let { description ->
            Text(
                TextModel(
                    style = MaterialTheme.typography.bodyMedium,
                    text = description,
                    color = AppTheme.colorScheme.textPrimary,
                ),
                Modifier
                    .constrainAs(descriptionRef) {
                        // The text starts 8dp below the icon block's top and keeps 16dp clear of
                        // the parent bottom. Together with heightIn(min = 64.dp), this gives the
                        // layout at least 8 + 64 + 16 = 88dp below the icon block's top.
                        // preferredWrapContent lets longer text grow up to the 2048dp cap.
                        top.linkTo(tiersRef.top, 8.dp)
                        start.linkTo(spacerRef.end)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom, 16.dp)
                        width = Dimension.fillToConstraints
                        height = Dimension.preferredWrapContent
                    }
                    .heightIn(min = 64.dp, max = 2048.dp)
            )
        }

        // No color is passed, so the border uses the theme's secondary color, matching the line
        // below it. With three tiers the start paddings are 56dp, 32dp and 8dp, so the icons fan
        // out and overlap.
        TierIconBlock(
            modifier = Modifier.constrainAs(tiersRef) {
                start.linkTo(parent.start)
                end.linkTo(spacerRef.start)
                top.linkTo(parent.top)
                bottom.linkTo(lineRef.top)
            },
            tiers = maxTiersViewState.tiers
        )

        // This spacer only supplies the 16dp gap between the icon block and the description. It
        // sits between them horizontally and is centred on the icon block vertically.
        Spacer(
            modifier = Modifier
                .constrainAs(spacerRef) {
                    linkTo(
                        start = tiersRef.end,
                        top = tiersRef.top,
                        end = descriptionRef.start,
                        bottom = tiersRef.bottom
                    )
                }
                .width(16.dp)
        )
    }
}

/**
 * Draws the block for the next tier. Its icon and name sit at the top. Below the name is a details
 * column with up to two progress bars, their labels and a warning. A gradient line runs down the
 * left side and ends in the current tier's color. It needs both view states: the next tier's for
 * content, and the current tier's for the gradient's end color and the bold value colors.
 */
@Composable
private fun NextLevelProgressInfo(
    modifier: Modifier = Modifier,
    nextTiersViewState: NextTiersViewState,
    currentTierViewState: CurrentTiersViewState
) {
    Column(
        modifier = modifier,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            val (detailsRef, lineRef, tiersRef) = createRefs()
            val (tierNameRef, spacerRef) = createRefs()
            // As in MaxLevelProgressInfo, the chain pairs the icon block with the line, and the
            // line's 30dp start link fixes its horizontal place.
            createHorizontalChain(tiersRef, lineRef, chainStyle = ChainStyle.Spread)

            // The next tier's name fills the width between the spacer and the parent end. Its
            // bottom links to the details column, so the name and the details stack vertically.
            // Height wraps the content up to a 2048dp cap.
            Text(
                TextModel(
                    style = MaterialTheme.typography.bodyMedium,
                    text = nextTiersViewState.tierName,
                    color = AppTheme.colorScheme.textPrimary,
                ),
                Modifier
                    .constrainAs(tierNameRef) {
                        start.linkTo(spacerRef.end)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(detailsRef.top)
                        width = Dimension.fillToConstraints
                        height = Dimension.preferredWrapContent
                    }
                    .heightIn(max = 2048.dp)
            )

            // The spacer has only horizontal links. Its only job is the 16dp gap that pushes the
            // name, and the details column that starts at the name's start, away from the icon.
            Spacer(
                modifier = Modifier
                    .constrainAs(spacerRef) {
                        start.linkTo(tiersRef.end)
                        end.linkTo(tierNameRef.start)
                    }
                    .width(16.dp)
            )

            // This draws a single icon for the next tier, bordered in the next tier's color, which
            // is also the top color of the gradient line.
            TierIconBlock(
                modifier = Modifier.constrainAs(tiersRef) {
                    start.linkTo(parent.start)
                    end.linkTo(spacerRef.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(lineRef.top)
                },
                tiers = listOf(nextTiersViewState.tier),
                color = nextTiersViewState.borderColor,
            )

            // The line runs from under the icon to the bottom of the details column, including
            // that column's final 16dp spacer. The vertical gradient goes from the next tier's
            // border color to the current tier's. Because ProgressSection draws the current block
            // directly below, the line ends in the color of the icon border it leads to.
            Box(
                modifier = Modifier
                    .constrainAs(lineRef) {
                        start.linkTo(parent.start, 30.dp)
                        top.linkTo(tiersRef.bottom)
                        bottom.linkTo(detailsRef.bottom)
                        height = Dimension.fillToConstraints
                    }
                    .width(3.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(nextTiersViewState.borderColor, currentTierViewState.borderColor)
                        )
                    )
            )

            // The details column is aligned with the name's start, not with the icon, and fills
            // the width to the parent end. Every row inside it is optional except the fixed
            // spacers.
            Column(
                modifier = Modifier.constrainAs(detailsRef) {
                    top.linkTo(tierNameRef.bottom)
                    start.linkTo(tierNameRef.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.preferredWrapContent
                }
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // The bold value is only looked at when a title exists, so a value without a title
                // is never shown. The value takes the current tier's name color. The weighted
                // spacer keeps the title and value packed at the start of the row.
                nextTiersViewState.pointsProgressTitle?.let { title ->
                    Row {
                        Text(
                            TextModel(
                                style = MaterialTheme.typography.bodyMedium,
                                text = title,
                                color = AppTheme.colorScheme.textPrimary,
                                maxLines = 1,
                            )
                        )
                        nextTiersViewState.pointsProgressValue?.let { value ->
                            Text(
                                TextModel(
                                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.W700),
                                    text = value,
                                    color = currentTierViewState.tierNameColor,
                                    maxLines = 1,
                                ),
                                Modifier.padding(start = 4.dp)
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }

                // The bar's color is chosen by isProgressHighlighted, switching between the
                // theme's highlighted and default progress colors. The track color comes from the
                // theme, and the bar is 6dp tall.
                nextTiersViewState.currentPointsProgress?.let { progress ->
                    IndicatorProgress(
                        progress,
                        if (nextTiersViewState.isProgressHighlighted) {
                            AppTheme.colorScheme.progressHighlighted
                        } else {
                            AppTheme.colorScheme.progressDefault
                        },
                        AppTheme.colorScheme.progressTrack,
                        Modifier.height(6.dp)
                    )
                    // The start label stays at the left. The weighted spacer pushes the optional
                    // end label, with 4dp padding, and the caption to the right edge. The caption
                    // is always drawn in this row, even when neither label is set.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp)
                    ) {
                        nextTiersViewState.progressStartLabel?.let {
                            Text(
                                TextModel(
                                    style = MaterialTheme.typography.bodySmall,
                                    text = it,
                                    color = AppTheme.colorScheme.textPrimary,
                                    maxLines = 1,
                                )
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        nextTiersViewState.progressEndLabel?.let {
                            Text(
                                TextModel(
                                    style = MaterialTheme.typography.bodySmall,
                                    text = it,
                                    color = AppTheme.colorScheme.textPrimary,
                                    maxLines = 1,
                                ),
                                Modifier.padding(end = 4.dp)
                            )
                        }
                        Text(
                            TextModel(
                                style = MaterialTheme.typography.labelMedium,
                                text = nextTiersViewState.progressCaption,
                                color = nextTiersViewState.progressCaptionColor,
                                textAlign = TextAlign.End,
                                maxLines = 1,
                            )
                        )
                    }
                }

                // This 8dp gap is always added, whether or not the first progress group was drawn.
                Spacer(modifier = Modifier.height(8.dp))

                // Unlike the first title, this Text passes no color, so it uses whatever TextModel
                // falls back to. The value rule is the same: it appears only when the title
                // exists.
                nextTiersViewState.secondaryProgressTitle?.let { title ->
                    Row {
                        Text(
                            TextModel(
                                style = MaterialTheme.typography.bodyMedium,
                                text = title,
                                maxLines = 1,
                            )
                        )
                        nextTiersViewState.secondaryProgressValue?.let { value ->
                            Text(
                                TextModel(
                                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.W700),
                                    text = value,
                                    color = currentTierViewState.tierNameColor,
                                    maxLines = 1,
                                ),
                                Modifier.padding(start = 4.dp)
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }

                // The second bar shares the highlight flag, the start and end labels, and the
                // caption with the first bar. When both progress values are present, those labels
                // and the caption appear twice.
                nextTiersViewState.secondaryPointsProgress?.let { progress ->
                    IndicatorProgress(
                        progress,
                        if (nextTiersViewState.isProgressHighlighted) {
                            AppTheme.colorScheme.progressHighlighted
                        } else {
                            AppTheme.colorScheme.progressDefault
                        },
                        AppTheme.colorScheme.progressTrack,
                        Modifier.height(6.dp)
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp)
                    ) {
                        nextTiersViewState.progressStartLabel?.let {
                            Text(
                                TextModel(
                                    style = MaterialTheme.typography.bodySmall,
                                    text = it,
                                    color = AppTheme.colorScheme.textPrimary,
                                    maxLines = 1,
                                )
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        nextTiersViewState.progressEndLabel?.let {
                            Text(
                                TextModel(
                                    style = MaterialTheme.typography.bodySmall,
                                    text = it,
                                    color = AppTheme.colorScheme.textPrimary,
                                    maxLines = 1,
                                ),
                                Modifier.padding(end = 4.dp)
                            )
                        }
                        Text(
                            TextModel(
                                style = MaterialTheme.typography.labelMedium,
                                text = nextTiersViewState.progressCaption,
                                color = nextTiersViewState.progressCaptionColor,
                                textAlign = TextAlign.End,
                                maxLines = 1,
                            )
                        )
                    }
                }

                // The warning has no maxLines, so it can wrap over several lines across the full
                // width. It sits 6dp below the rows above it.
                nextTiersViewState.warningInfo?.let {
                    Text(
                        TextModel(
                            style = MaterialTheme.typography.bodySmall,
                            text = it,
                            color = AppTheme.colorScheme.textPrimary,
                        ),
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp)
                    )
                }

                // The trailing 16dp spacer is part of the details column, so the gradient line,
                // which ends at that column's bottom, also runs through it.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * This is the public entry point. It stacks up to three blocks from top to bottom: the max-level
 * block if present, the next-level block if present, and the current-level block, which is always
 * drawn last. The Column is aligned to the Box's centre-start, so it stays vertically centred when
 * the caller gives the Box more height than the blocks need.
 */
@Composable
fun ProgressSection(
    modifier: Modifier = Modifier,
    loyaltyProgressViewState: LoyaltyProgressViewState
) {
    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            // Display max level information if present
            loyaltyProgressViewState.maxTiersViewState?.let { maxTiers ->
                MaxLevelProgressInfo(
                    modifier = Modifier.fillMaxWidth(),
                    maxTiersViewState = maxTiers
                )
            }

            // The current tier's state is passed in as well, because the next-level block uses it
            // for the gradient's end color and for the bold progress values.
            loyaltyProgressViewState.nextTierViewState?.let { nextTier ->
                NextLevelProgressInfo(
                    modifier = Modifier.fillMaxWidth(),
                    nextTiersViewState = nextTier,
                    currentTierViewState = loyaltyProgressViewState.currentTierViewState
                )
            }

            // This block is always drawn, and always below the other two, which keeps the gradient
            // line of the next-level block ending just above the current tier's icon.
            CurrentLevelProgressInfo(
                modifier = Modifier.fillMaxWidth(),
                currentTierViewState = loyaltyProgressViewState.currentTierViewState
            )
        }
    }
}

/**
 * Draws one or more tier icons inside a pill-shaped border. RoundedCornerShape(50) rounds the
 * corners by 50 percent, and the stroke is 3dp. All icons are children of one Box, so they
 * overlap. Each icon's start padding is 8 + (size - index - 1) * 24 dp. For two tiers, the first
 * gets 32dp and the second 8dp; the second is drawn later, on top. The Box grows to fit the widest
 * padded icon, which is the first one. An empty list draws only the border.
 */
@Composable
fun TierIconBlock(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colorScheme.secondary,
    tiers: List<TierState>
) {
    Box(
        modifier = modifier.border(BorderStroke(3.dp, color), RoundedCornerShape(50))
    ) {
        tiers.forEachIndexed { index, tier ->
            // Icons overlap; earlier tiers are pushed further towards the end
            TierIcon(
                Modifier.padding(
                    start = 8.dp + ((tiers.size - index - 1) * 24).dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 8.dp
                ),
                tier
            )
        }
    }
}
