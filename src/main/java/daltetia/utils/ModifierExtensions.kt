package daltetia.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.gradient.ActionSheetGradient
import ui.image.Background
import ui.image.BorderValues
import androidx.compose.ui.platform.testTag
import daltetia.cornerShape
import app.theme5.DsAppLevelPadding
import app.theme5.DsBoxStyle
import app.theme5.Shadow

/**
 * Applies a background to a composable. The background is based on the provided [Background] properties and an optional [Shape] to apply to the background.
 * If the background contains a gradient, it will be used to color the background. Otherwise, the background will be filled with the provided color.
 *
 * @param background The background to be applied.
 * @param overrideShape An optional Shape to be applied to the background, overriding the background's inherent shape.
 * @return A [Modifier] with the background applied.
 */
internal fun Modifier.background(
    background: Background,
    overrideShape: Shape? = null,
): Modifier = composed {
    // CompositionLocals can only be read during composition, which is why this whole modifier is
    // `composed`.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Clipping comes first so the color or gradient is confined to the shape. The gradient takes
    // precedence, and color is used only when gradient is null. The border gets overrideShape too.
    // Without it, the border uses its own corner radius rather than background.createShape().
    clip(overrideShape ?: background.createShape())
        .then(
            background.gradient?.let { gradient ->
                // Reverse the colors for right-to-left layouts
                val colors = (if (isRtl) gradient.steps.reversed() else gradient.steps).map { it.color }
                val stops = if (isRtl) gradient.steps.reversed().map { 1 - it.stop } else gradient.steps.map { it.stop }
                Modifier.background(
                    brush = ActionSheetGradient(colors, stops, gradient.start, gradient.end, TileMode.Clamp),
                )
            } ?: Modifier.background(background.color),
        )
        .borderIfNecessary(background.border, overrideShape)
}

/**
 * Applies a border to a composable. The border is based on the provided [BorderValues] properties.
 * If a [Shape] is provided, it overrides the shape of the border. Otherwise, the shape is determined by the [BorderValues] itself.
 * If the [BorderValues] is null, the original [Modifier] is returned.
 *
 * @param border A [BorderValues] to be applied. If null, the original [Modifier] is returned without any border.
 * @param shape An optional [Shape] to override the shape of the border. If null, the shape is determined by the [BorderValues] itself.
 * @return A [Modifier] with the border applied or the original [Modifier] if no border is specified.
 */
internal fun Modifier.borderIfNecessary(
    border: BorderValues?,
    shape: Shape? = null,
): Modifier = border?.let {
    // `composed` is required because toShape is @Composable and reads MaterialTheme.shapes.
    composed {
        // border.width is a plain number interpreted as dp.
        border(width = border.width, color = border.color, shape = shape ?: cornerShape(border.cornerRadius))
    }
} ?: this

/**
 * Applies a clickable behavior. The UI can intentionally display no visual feedback, or you can implement something like a darker shade.
 *
 * @param enabled A boolean value indicating whether the clickable behavior is enabled.
 * @param defaultIndication If true, the clickable will use the default indication. If false, the clickable will not use any indication.
 * @param onClick A lambda function to be invoked on click.
 * @return A [Modifier] with the clickable behavior applied.
 */
internal fun Modifier.clickable(
    enabled: Boolean = true,
    defaultIndication: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    // This path uses the library's default indication and its own interaction source.
    if (defaultIndication) {
        clickable(enabled = enabled) {
            onClick()
        }
    } else {
        // The source is remembered so the same instance survives recompositions instead of being
        // recreated on every pass.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // indication = null removes the visual feedback only. The enabled flag and click handling
        // still apply.
        clickable(interactionSource = interactionSource, indication = null, enabled = enabled) {
            onClick()
        }
    }
}

/**
 * Applies a padding to a composable. The padding is based on the provided [DsAppLevelPadding] properties.
 *
 * @param padding A [DsAppLevelPadding] to be applied.
 * @return A [Modifier] with the padding applied.
 */
internal fun Modifier.padding(padding: DsAppLevelPadding): Modifier = padding(horizontal = padding.horizontal, vertical = padding.vertical)

/**
 * Applies a padding to a composable. The padding is based on the [DsBoxStyle.Card] params.
 *
 * @param params A [DsBoxStyle.Card] to be applied.
 * @return A [Modifier] with the padding applied.
 */
internal fun Modifier.paddingFromParams(params: DsBoxStyle.Card): Modifier =
    padding(horizontal = params.hPadding, vertical = params.vPadding)

/**
 * Applies a padding to a composable. The padding is based on the [DsBoxStyle.ComponentBox] params.
 *
 * @param params A [DsBoxStyle.ComponentBox] to be applied.
 * @param textStart A boolean value indicating whether the start padding should be the default value or the text padding.
 * @param textEnd A boolean value indicating whether the end padding should be the default value or the text padding.
 * @return A [Modifier] with the padding applied.
 */
internal fun Modifier.paddingWithOptions(params: DsBoxStyle.ComponentBox, textStart: Boolean = false, textEnd: Boolean = false): Modifier =
    padding(
        start = if (textStart) params.hPaddingText else params.hPadding,
        top = params.vPadding,
        end = if (textEnd) params.hPaddingText else params.hPadding,
        bottom = params.vPadding,
    )

/** Draws a shadow of the given [shape] behind the composable. */
internal fun Modifier.shadow(shadowLevel: Shadow, shape: Shape = CircleShape): Modifier = drawBehind {
    // drawBehind paints before the content, so the shadow sits underneath it.
    drawShadow(shape, shadowLevel, this)
}

private fun drawShadow(shape: Shape, shadowLevel: Shadow, drawScope: DrawScope) {
    val canvas = drawScope.drawContext.canvas
    val lPaint = androidx.compose.ui.graphics.Paint()
    // setShadowLayer exists only on the Android framework Paint, not on the Compose Paint.
    val frameworkPaint = lPaint.asFrameworkPaint()
    val outline = shape.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
    frameworkPaint.color = Color.Transparent.toArgb()
    with(drawScope) {
        // toPx needs a Density, which DrawScope provides. On Android, a radius of 0 removes the
        // shadow layer, so no shadow is drawn.
        frameworkPaint.setShadowLayer(
            shadowLevel.radius.toPx(),
            shadowLevel.offsetX.toPx(),
            shadowLevel.offsetY.toPx(),
            shadowLevel.color.toArgb(),
        )
    }
    // The outline spans the full draw size. The shadow is offset from it by offsetX and offsetY.
    canvas.drawOutline(outline, lPaint)
}

/**
 * Adds a string tag to the composable that is retained for testing.
 *
 * @see testTag
 *
 * @param id The test tag to be added, which will be identified by UI tests.
 * @param useUnmergedTree This indicates whether the tag should be added to the unmerged tree 
 */
internal fun Modifier.semanticsId(id: String, useUnmergedTree: Boolean = false): Modifier {
    return testTag(tag = id)
}

/**
 * Conditionally applies another modifier if it is not null.
 *
 * @param otherModifier The modifier to be conditionally applied. If this is null, no action is taken.
 * @return A [Modifier] with the other modifier applied or the original [Modifier] if the other modifier is null.
 */
internal fun Modifier.thenIfNotNull(otherModifier: Modifier?): Modifier = otherModifier?.let { then(it) } ?: this
