/*
 * Renders a 28dp promocode row in one of two states: a plain copied message, or a dashed-bordered
 * field holding the code and a copy icon, with a tappable note beside it. Tapping the field or the
 * note hands the code string to promocodeClick. A custom Layout measures the note first, gives the
 * field the width left over, then centers the pair when the note fits beside it.
 */
package app.promocode

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.theme5.body
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.clickable
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
fun Promocode(
    state: PromocodeState,
    modifier: Modifier = Modifier,
    promocodeClick: (String) -> Unit,
) {
    // Only Default sets click handlers; Copied renders the message alone, so taps in that state
    // call nothing.
    when (state) {
        is PromocodeState.Copied -> {
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .height(28.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    TextViewState(
                        AppTheme.typography.body,
                        stringResource(ResourceIds.promocodeCopied),
                        state.textColor,
                    ),
                    Modifier.padding(start = 6.dp),
                )
            }
        }

        is PromocodeState.Default -> {
            // The note is measured first with the full constraints; the field then gets those
            // constraints shrunk by the note width plus a 6dp gap, so the field is the one
            // squeezed when width runs short. Both lookups use first, which throws if a child
            // lacks its layoutId.
            Layout(
                modifier = modifier.height(28.dp),
                content = {
                    PromocodeField(
                        state = state,
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable { onCopyClick(promocodeClick, state) }
                            .layoutId(LayoutIdPromocode),
                    )
                    Text(
                        TextViewState(
                            AppTheme.typography.body,
                            stringResource(ResourceIds.promocodeCopyNote),
                            state.textColor,
                        ),
                        Modifier
                            .clickable { onNoteClick(promocodeClick, state) }
                            .wrapContentSize()
                            .layoutId(LayoutIdNote),
                    )
                },
                measurePolicy = { measurables, constraints ->
                    val noteText = measurables.first { it.layoutId == LayoutIdNote }.measure(constraints)

                    val space = 6.dp.roundToPx()
                    val promocode = measurables.first { it.layoutId == LayoutIdPromocode }.measure(
                        constraints.offset(horizontal = -noteText.width - space),
                    )

                    layout(width = constraints.maxWidth, height = constraints.maxHeight) {
                        // Centers the promocode with the note to its right when that fits, otherwise starts both from the left edge
                        val promocodeOffsetX = (constraints.maxWidth - promocode.width) / 2
                        // Both children are centered vertically within maxHeight, which the
                        // height(28.dp) modifier sets.
                        val promocodeOffsetY = (constraints.maxHeight - promocode.height) / 2
                        val noteOffsetY = (constraints.maxHeight - noteText.height) / 2

                        // The note must fit in the right margin that centering leaves. With
                        // maxWidth 300px, a 100px field and a 6px gap, the offset is 100: an 80px
                        // note (86 < 100) goes at 206 and ends at 286, while a 120px note (126 ≥
                        // 100) takes the else branch.
                        if (noteText.width + space < promocodeOffsetX) {
                            promocode.place(promocodeOffsetX, promocodeOffsetY)
                            noteText.place(promocodeOffsetX + promocode.width + space, noteOffsetY)
                        } else {
                            promocode.place(0, promocodeOffsetY)
                            noteText.place(promocode.width + space, noteOffsetY)
                        }
                    }
                },
            )
        }
    }
}

/**
 * Both the field and the note pass the same promocodeValue, so either tap triggers the same
 * action.
 */
private fun onCopyClick(promocodeClick: (String) -> Unit, state: PromocodeState.Default) {
    promocodeClick(state.promocodeValue)
}

private fun onNoteClick(promocodeClick: (String) -> Unit, state: PromocodeState.Default) {
    promocodeClick(state.promocodeValue)
}

@Composable
private fun PromocodeField(
    state: PromocodeState.Default,
    modifier: Modifier = Modifier,
) {
    // drawBehind precedes padding, so the border covers the whole 28dp box while the 9dp start and
    // 3dp end padding only inset the text and icon.
    ConstraintLayout(
        modifier = modifier
            .wrapContentWidth()
            .height(28.dp)
            .drawBehind { drawBorder(state) }
            .padding(start = 9.dp, end = 3.dp),
    ) {
        val (text, icon) = createRefs()

        Text(
            TextViewState(
                AppTheme.typography.body,
                state.promocodeValue,
                state.textColor,
            ),
            Modifier.constrainAs(text) {
                // The text spans from the parent start to the icon; fillToConstraints lets it
                // shrink so the icon keeps its own size at the end.
                start.linkTo(parent.start)
                end.linkTo(icon.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
        )
        Image(
            ImageViewState.Asset(
                ImageAsset(DrawableIds.copyIcon, tint = state.iconColor),
            ),
            Modifier.constrainAs(icon) {
                start.linkTo(text.end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
        )
    }
}

/**
 * Draws borderColor as a rounded rectangle over the whole draw area with a 1dp stroke, 2dp dashes
 * and 2dp gaps starting from phase 0, and 6dp corners.
 */
private fun DrawScope.drawBorder(
    state: PromocodeState.Default,
) {
    val borderWidth = 1.dp.toPx()
    val paddingWidth = 2.dp.toPx()
    val borderRadius = 6.dp.toPx()

    val stroke = Stroke(
        width = borderWidth,
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(paddingWidth, paddingWidth),
            phase = 0f,
        ),
    )

    drawRoundRect(
        color = state.borderColor,
        style = stroke,
        cornerRadius = CornerRadius(borderRadius, borderRadius),
    )
}

/**
 * Tags read by the measure policy to tell the field from the note.
 */
private const val LayoutIdPromocode = "LayoutIdPromocode"
private const val LayoutIdNote = "LayoutIdNote"
