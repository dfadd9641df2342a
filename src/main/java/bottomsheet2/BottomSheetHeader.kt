/*
 * Lays out a bottom sheet header as one row with an optional start action, an optional single-line
 * title and an optional end action. A custom measure policy finds each child by its layout id and
 * measures both actions with the incoming constraints. It then gives the title only the width left
 * after reserving the wider action's width plus the gap on both sides, so the title slot stays
 * centered even when only one action exists. The row is as tall as its tallest child, and each
 * child is centered vertically within it.
 */
package bottomsheet2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import daltetia.text.Text
import daltetia.text.TextViewState
import app.theme5.AppTheme
import app.theme5.title

@Composable
fun BottomSheetHeader(
    state: BottomSheetHeaderViewState,
    modifier: Modifier = Modifier,
    startAction: @Composable (() -> Unit)? = null,
    endAction: @Composable (() -> Unit)? = null,
) {
    val gap = AppTheme.dsUiParams.boxStyle.wrapBox.gap
    // Keyed on gap, so the policy is rebuilt only when the theme gap changes, and it then reads
    // the new value.
    val measurePolicy = remember(gap) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
                val startActionPlaceable = measurables.measurableById("StartActionLayoutId", constraints)
                val endActionPlaceable = measurables.measurableById("EndActionLayoutId", constraints)
                // The wider action sets the inset for both sides. Example: start 48px, end 32px
                // and a gap of 16px give 48 + 16 = 64, so the title loses 128px. With no actions
                // the inset is the gap alone.
                val actionWidth = listOf(startActionPlaceable, endActionPlaceable).maxWidth + gap.roundToPx()
                // The title width is what remains after both reserved sides. Constraints that are
                // too narrow leave the title no width.
                val titlePlaceable = measurables.measurableById(
                    "TitleLayoutId",
                    constraints.copy(minWidth = 0, maxWidth = (constraints.maxWidth - actionWidth * 2).coerceAtLeast(0))
                )
                // Absent children are skipped, and with no children at all the height is 0.
                val maxHeight = listOf(startActionPlaceable, titlePlaceable, endActionPlaceable).maxHeight
                // The row always takes the full maximum width, so the end action can sit against
                // the right edge.
                return layout(constraints.maxWidth, maxHeight) {
                    placeRow(
                        start = startActionPlaceable,
                        title = titlePlaceable,
                        end = endActionPlaceable,
                        verticalSpace = maxHeight,
                        horizontalInset = actionWidth,
                        rowConstraints = constraints
                    )
                }
            }

            private fun Placeable.PlacementScope.placeRow(
                start: Placeable?,
                title: Placeable?,
                end: Placeable?,
                verticalSpace: Int,
                horizontalInset: Int,
                rowConstraints: Constraints
            ) {
                // placeRelative mirrors positions in right-to-left layouts, so start and end swap
                // sides there.
                start?.placeRelative(0, (verticalSpace - start.height) / 2)
                // The title starts at the reserved inset, which leaves equal space on both sides
                // of the title slot.
                title?.placeRelative(horizontalInset, (verticalSpace - title.height) / 2)
                end?.placeRelative(rowConstraints.maxWidth - end.width, (verticalSpace - end.height) / 2)
            }
        }
    }
    Layout(
        modifier = modifier,
        content = {
            startAction?.let {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.layoutId("StartActionLayoutId")
                ) {
                    it()
                }
            }
            if (state.title != null) {
                // The title is emitted only when non-null. fillMaxWidth makes it fill the slot the
                // policy gives it, and the padding adds the gap inside that slot.
                Text(
                    modifier = Modifier
                        .layoutId("TitleLayoutId")
                        .fillMaxWidth()
                        .padding(horizontal = gap),
                    viewState = TextViewState(
                        style = AppTheme.typography.title,
                        text = state.title,
                        color = AppTheme.colorScheme.text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                )
            }
            endAction?.let {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.layoutId("EndActionLayoutId")
                ) {
                    it()
                }
            }
        },
        measurePolicy = measurePolicy
    )
}

/**
 * Nulls come from children that were not emitted. An empty or all-null list gives 0.
 */
private val List<Placeable?>.maxHeight get() = filterNotNull().maxOfOrNull { it.height } ?: 0
private val List<Placeable?>.maxWidth get() = filterNotNull().maxOfOrNull { it.width } ?: 0
/**
 * Returns null when no child carries the id, which is the case for an omitted action or a null
 * title.
 */
private fun List<Measurable>.measurableById(id: String, constraints: Constraints) =
    firstOrNull { it.layoutId == id }?.measure(constraints)
