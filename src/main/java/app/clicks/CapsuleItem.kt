/*
 * Draws a capsule that shows either text or an image and reports clicks as a ClickEvent.
 * CapsuleItem first works out the content color, background color and border for the current
 * selection state and stores them in DisplayStateColors. It then chains height, optional aspect
 * ratio, border, clip and click handling onto the caller's modifier, and places the content in a
 * Box inside a Surface. TextAlign.resolveStyle turns the text alignment into an Alignment, which
 * is used for both the wrapper Box and the Text.
 */
package app.clicks

import androidx.compose.material3.Surface
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.charts.model.ContainerHeight
import app.theme2.applyStateDecoration
import app.layout.density.clip
import daltetia.text.Text
import daltetia.utils.border
import daltetia.utils.onClick
import daltetia.utils.selectedState
import daltetia.utils.thenIfNotNull
import app.ui.style2.Color2
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import androidx.compose.ui.layout.ContentScale
import ui.image.BorderValues
import ui.image.Image
import ui.image.ImagePosition
import ui.image.ImageViewState

@Composable
internal fun CapsuleItem(
    state: CapsuleItemViewState,
    containerHeight: ContainerHeight?,
    isSelected: (String) -> Boolean,
    modifier: Modifier = Modifier,
    onAction: (ClickEvent) -> Unit,
) {
    val background = state.background
    // Selection comes from the caller's callback, keyed by the capsule id, and is read again on
    // every composition.
    val selected = isSelected(state.id)
    // Text takes priority when both text and image are set. If neither is set, error throws an
    // IllegalStateException during composition.
    val displayState = when {
        state.text != null -> {
            val selection = state.selection
            val contentColor = when {
                // Each selected value falls back on its own. For example, a selection that sets
                // only backgroundColor still uses the text's own resolved color.
                selected -> selection?.textColor ?: state.text.resolveColor()
                else -> state.text.resolveColor()
            }
            val backgroundColor = when {
                selected -> selection?.backgroundColor ?: background.color
                else -> background.color
            }
            val border = when {
                selected -> selection?.border ?: background.border
                else -> background.border
            }
            DisplayStateColors(
                contentColor = contentColor,
                backgroundColor = backgroundColor,
                border = border,
            )
        }

        state.image != null -> {
            val selection = state.selection
            val contentColor = when {
                // An unselected image uses its tint, or the theme content color if it has none. A
                // selected image ignores the tint.
                selected -> selection?.textColor ?: AppTheme.colorScheme.content
                else -> state.image.tint ?: AppTheme.colorScheme.content
            }
            val backgroundColor = when {
                selected -> selection?.backgroundColor ?: background.color
                else -> background.color
            }
            val border = when {
                // Unlike the text branch, a selected image whose selection has no border gets no
                // border at all, not background.border.
                selected -> selection?.border
                else -> background.border
            }
            DisplayStateColors(
                contentColor = contentColor,
                backgroundColor = backgroundColor,
                border = border,
            )
        }

        else -> error("Capsule cannot be drawn without text and image")
    }

    // The cast throws a ClassCastException if the theme's capsule style is another DsBoxStyle
    // variant.
    val boxStyle = AppTheme.dsUiParams.boxStyles.capsule as DsBoxStyle.ComponentBox
    // Only an absolute container height goes through applyStateDecoration. A null or any other
    // height uses the style's minHeight.
    val heightModifier = when (containerHeight) {
        is ContainerHeight.AbsoluteHeight -> Modifier.applyStateDecoration(containerHeight)
        else -> Modifier.i(boxStyle.minHeight)
    }

    // The border comes before the clip in the chain, so only the click modifier sits after the
    // clip.
    val finalModifier = modifier
        .then(heightModifier)
        .thenIfNotNull(state.aspectRatio?.let { Modifier.aspectRatio(it) })
        .border(displayState.border)
        .clip(background.createShape())
        .onClick { dispatchSelect(onAction, state) }

    Surface(
        modifier = finalModifier,
        shape = background.createShape(),
        color = displayState.backgroundColor,
        content = {
            val contentModifier = Modifier.selectedState(selected)
                .then(
                    if (state.text != null) {
                        // Uses the same alignment that the Text later wraps itself with, so the
                        // wrapper and the text agree.
                        Modifier.wrapContentSize(state.text.textAlign.resolveStyle())
                    } else {
                        Modifier.wrapContentSize()
                    }
                )
            Box(
                modifier = contentModifier,
                contentAlignment = Alignment.o,
                content = {
                    if (state.text != null) {
                        val textAlignment = state.text.textAlign.resolveStyle()
                        // The copy changes only the color, so the selection-aware content color
                        // reaches Text while every other text setting stays as it was.
                        val textState = state.text.copy(
                            color = displayState.contentColor,
                        )
                        Text(
                            textState,
                            Modifier.wrapContentSize(textAlignment)
                                .padding(boxStyle.horizontalPadding, boxStyle.verticalPadding),
                        )
                    } else if (state.image != null) {
                        // The image is padded on all sides by the vertical padding only.
                        Image(
                            modifier = Modifier.padding(boxStyle.verticalPadding),
                            state = ImageViewState.Asset(
                                value = state.image,
                                position = ImagePosition(
                                    scale = ContentScale.e,
                                    alignment = Alignment.e,
                                ),
                            ),
                        )
                    }
                },
            )
        },
    )
}

private fun dispatchSelect(onAction: (ClickEvent) -> Unit, state: CapsuleItemViewState) {
    // Sends the capsule id together with its action, which may be null.
    onAction(
        ClickEvent.ClickAction(
            id = state.id,
            action = state.action,
        )
    )
}

/** Maps the text alignment of the capsule text to the alignment of its content. */
private fun TextAlign.resolveStyle(): Alignment {
    // Three alignments are mapped explicitly. Every other value falls back to the same result as
    // TextAlign.a.
    return when (this) {
        TextAlign.f -> Alignment.h
        TextAlign.b -> Alignment.f
        TextAlign.a -> Alignment.e
        else -> Alignment.e
    }
}

/**
 * Holds the colors and border resolved for one selection state. The border is nullable because the
 * selected image case can produce none.
 */
private data class DisplayStateColors(
    val contentColor: Color2,
    val backgroundColor: Color2,
    val border: BorderValues?,
)
