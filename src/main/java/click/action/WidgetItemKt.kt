/*
 * Draws a clickable widget tile in Compose with a shaped, coloured background, an optional
 * full-size logo image, an optional small icon in the top leading corner, and a title at the top
 * and a subtitle at the bottom of a padded column. WidgetItem picks the container height. When
 * that height is automatic and the tile has text, it gives calculateHeightImageWidget a render of
 * WidgetItemInternal that ignores clicks, stores whatever height comes back through saveHeight,
 * and then draws WidgetItemInternal with the current height. WidgetText and horizontalAlignmentOf
 * style each line of text.
 */
package click.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.charts.model.ContainerHeight
import app.customizable.DalneVoImage
import app.events4.calculateHeightImageWidget
import app.theme2.applyStateDecoration
import app.theme2.clickableIfPresent
import app.theme5.AppTheme
import daltetia.image.ImageInternal
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.applyPadding
import daltetia.utils.applyStateBorder
import daltetia.utils.thenIfNotNull

@Composable
fun WidgetItem(
    state: WidgetItemViewState,
    containerHeight: ContainerHeight?,
    modifier: Modifier = Modifier,
    onAction: (ClickAction) -> Unit
) {
    // The state is keyed on containerHeight, so a new value from the caller resets it and drops
    // any height saved earlier. Writing to it from saveHeight triggers a recomposition with the
    // stored value.
    var containerHeightCurrent by remember(containerHeight) { mutableStateOf(containerHeight) }
    val hasText = state.title != null || state.subTitle != null
    // Measuring is requested only while the current height is still AutoHeight. If saveHeight
    // stores a different kind of height, later recompositions skip this branch. Tiles with neither
    // title nor subtitle are never measured.
    if (containerHeightCurrent is ContainerHeight.AutoHeight && hasText) {
        // Measure the item once and keep the resulting height
        state.calculateHeightImageWidget(
            createComposable = {
                WidgetItemInternal(
                    state = state,
                    containerHeight = ContainerHeight.AutoHeight,
                    onAction = { /* Do nothing on calculation */ }
                )
            },
            saveHeight = { calculatedHeight ->
                containerHeightCurrent = calculatedHeight
            }
        )
    }
    WidgetItemInternal(
        state = state,
        containerHeight = containerHeightCurrent,
        modifier = modifier,
        onAction = onAction
    )
}

@Composable
private fun WidgetItemInternal(
    state: WidgetItemViewState,
    containerHeight: ContainerHeight?,
    modifier: Modifier = Modifier,
    onAction: (ClickAction) -> Unit
) {
    // This repeats the text check from WidgetItem because it decides below whether the aspect
    // ratio applies.
    val hasText = state.title != null || state.subTitle != null
    val iconOffset = AppTheme.dsUiParams.spacing.icon.size
    Box(
        modifier = modifier
            .thenIfNotNull(
                containerHeight?.let { Modifier.applyStateDecoration(it) }
            )
            .thenIfNotNull(
                if (containerHeight !is ContainerHeight.Fixed || !hasText) {
                    state.aspectRatio?.let { Modifier.aspectRatio(it) }
                } else {
                    null
                }
            )
            .clip(state.background.createShape())
            .background(state.background.color)
            .clickableIfPresent(state.action) {
                // The click carries the tile id together with its action, so the handler can tell
                // tiles with the same action apart.
                onAction(
                    ClickAction.Click(state.id, state.action)
                )
            }
            .applyStateBorder(state.background.border)
    ) {
        state.imageLogo?.let {
            DalneVoImage(
                state = it,
                modifier = Modifier.fillMaxSize()
            )
        }
        state.image?.let {
            ImageInternal(
                it,
                (if (LocalLayoutDirection.current == LayoutDirection.Ltr) {
                    Modifier
                        .align(Alignment.TopStart)
                        .offset(iconOffset, iconOffset)
                } else {
                    Modifier
                        .align(Alignment.TopEnd)
                        .offset(-iconOffset, iconOffset)
                })
                    .size(IconSize)
                    .clip(MaterialTheme.shapes.small)
            )
        }
        // The column is drawn after both images, so the text appears on top of them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .applyPadding(AppTheme.dsUiParams.spacing.content),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            state.title?.let {
                WidgetText(
                    text = it,
                    color = state.titleBackgroundColor
                )
            }
            // The weighted spacer takes all leftover height, which keeps the subtitle at the
            // bottom even when there is no title.
            Spacer(modifier = Modifier.weight(1f))
            state.subTitle?.let {
                WidgetText(
                    text = it,
                    color = state.subtitleBackgroundColor
                )
            }
        }
    }
}

/**
 * Edge length of the corner icon.
 */
private val IconSize = 42.dp

@Composable
private fun WidgetText(
    text: TextViewState,
    color: Color?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = horizontalAlignmentOf(text.textAlign)
    ) {
        // Because padding is applied after the background, it falls inside the coloured shape. A
        // null colour adds neither the background nor the padding.
        val textBackground = if (color != null) {
            Modifier
                .background(color, MaterialTheme.shapes.extraSmall)
                .applyPadding(AppTheme.dsUiParams.spacing.text)
        } else {
            null
        }
        Text(
            text = text,
            modifier = Modifier.thenIfNotNull(textBackground)
        )
    }
}

/**
 * Column children are aligned the same way as their text. Justify and any other unlisted value
 * fall back to Start.
 */
private fun horizontalAlignmentOf(textAlign: TextAlign): Alignment.Horizontal =
    when (textAlign) {
        TextAlign.Start -> Alignment.Start
        TextAlign.Center -> Alignment.CenterHorizontally
        TextAlign.End -> Alignment.End
        else -> Alignment.Start
    }
