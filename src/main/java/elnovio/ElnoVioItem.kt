/*
 * Draws a tile with a background image, a title underneath and an optional round logo over its
 * top-start corner, using a custom measure policy to place them. In the selected state it shows
 * the selection's image and title when a selection exists. A tap reports a ClickAction with the
 * item's id and action through onAction. The measure policy finds children by layout id, so the
 * image and text ids must stay on those two children. The logo is looked up with firstOrNull
 * because it may be absent.
 */
package elnovio

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId
import app.charts.model.ContainerHeight
import app.customizable.DalneVoImage
import app.theme2.applyStateBackground
import app.theme2.applyStateBorder
import app.theme.modifiers.clickableIfPresent
import app.theme.tokens.DsTheme
import daltetia.text.Text
import daltetia.utils.thenIfNotNull
import daltetia.utils.withBackground
import ui.image.Image

@Composable
fun ElnoVioItem(
    state: ElnoVioViewState,
    itemHeight: ContainerHeight,
    modifier: Modifier = Modifier,
    onAction: (ClickEvent) -> Unit,
) {

    val spaceByPx = DsTheme.dsUiParams.gaps.value.gap

    val spaceByPx2 = DsTheme.dsUiParams.paddings.value.hPadding

    // When the item is selected but selection is null, the unselected image is used, and the title
    // below follows the same rule.
    val imageWithBackground = if (state.isSelected) state.selection?.imageWithBackground
        ?: state.imageWithBackground else state.imageWithBackground

    val title = if (state.isSelected) state.selection?.title ?: state.title else state.title

    val columnModifier = modifier
        .applyStateBorder(itemHeight)
        .wrapContentSize()
        .clickableIfPresent(action = state.action) {
            onAction(ClickEvent.ClickAction(state.id, state.action))
        }

    // The image child carries the state background, the image's own background if it has one, and
    // the id the measure policy uses to find it.
    val layoutModifier = Modifier
        .applyStateBackground(itemHeight)
        .layoutId(IMAGE_LAYOUT_ID)
        .fillMaxSize()
        .thenIfNotNull(
            imageWithBackground.background?.let {
                Modifier.withBackground(it)
            }
        )

    val imageLogo = state.imageLogo

    Layout(
        content = {
            DalneVoImage(
                state = imageWithBackground,
                modifier = layoutModifier,
            )
            Text(
                viewState = title,
                modifier = Modifier
                    .layoutId(TEXT_LAYOUT_ID)
                    .fillMaxSize()
            )
            imageLogo?.let {
                Image(
                    state = it,
                    modifier = Modifier
                        .layoutId(IMAGE_LAYOUT_LOGO_ID)
                        .size(spacing)
                        .clip(MaterialTheme.shapes.extraLarge)
                )
            }
        },
        modifier = columnModifier,
        measurePolicy = remember(itemHeight, spaceByPx, spaceByPx2) {
            // The policy is recreated only when the item height or either theme spacing changes,
            // since those and the fixed logo size are the only values it reads.
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints,

                    ): MeasureResult {

                    val space = spaceByPx.roundToPx()
                    val spaceLogo = spacing.roundToPx()

                    val spaceLogo2 = spaceByPx2.roundToPx()

                    // Text is measured first with the incoming constraints, because its height
                    // plus the gap decides how tall the image may be.
                    val placeableText = measurables.first { measurable ->
                        measurable.layoutId == TEXT_LAYOUT_ID
                    }.measure(constraints)

                    val textHeightPx = placeableText.height + space

                    // The image gets a fixed height: what is left after the text and the spacing.
                    val modifiedConstraints = if (
                        constraints.hasBoundedWidth &&
                        !constraints.hasFixedWidth &&
                        itemHeight !is ContainerHeight.AspectRatioHeight
                    ) {
                        // Example: maxWidth 300 px, text 40 px and gap 8 px give textHeightPx 48
                        // and an image height of 252. An image that fills the width then makes the
                        // item 300 by 300.
                        val maxHeight = constraints.maxWidth - textHeightPx
                        constraints.copy(minHeight = maxHeight, maxHeight = maxHeight)
                    } else {
                        constraints
                    }

                    val placeableImage =
                        measurables
                            .first { measurable ->
                                measurable.layoutId == IMAGE_LAYOUT_ID
                            }
                            .measure(modifiedConstraints)

                    // The logo is forced to exactly 42 dp square, converted to px, whatever the
                    // incoming constraints are.
                    val placeableImageLogo =
                        measurables
                            .firstOrNull { measurable ->
                                measurable.layoutId == IMAGE_LAYOUT_LOGO_ID
                            }
                            ?.measure(
                                constraints.copy(
                                    minWidth = spaceLogo,
                                    maxWidth = spaceLogo,
                                    minHeight = spaceLogo,
                                    maxHeight = spaceLogo
                                )
                            )

                    // Width follows the image alone, and height stacks the image, the gap and the
                    // text, matching the placement below.
                    return layout(
                        width = placeableImage.width,
                        height = textHeightPx + placeableImage.height
                    ) {
                        placeableImage.place(0, 0)
                        placeableText.place(0, placeableImage.height + space)
                        // The logo is inset by the horizontal padding on both axes, and
                        // placeRelative mirrors the x offset in right-to-left layouts.
                        placeableImageLogo?.placeRelative(spaceLogo2, spaceLogo2)
                    }
                }
            }
        }
    )
}

private const val TEXT_LAYOUT_ID = "textLayoutId"

private const val IMAGE_LAYOUT_ID = "imageLayoutId"

private const val IMAGE_LAYOUT_LOGO_ID = "imageLogoLayoutId"

/**
 * Side of the logo square, used both for its size modifier and for its exact measure constraints.
 */
private val spacing = 42.dp
