/*
 * Lays out children left to right in rows, at most maxLines of them, then appends a placeholder
 * that receives the count of children left out. Content is subcomposed and sized by intrinsics to
 * count what fits. The placeholder is composed for that count and for one more, since the count is
 * final only after checking whether the placeholder fits on the last row. The chosen items are
 * measured and placeRows wraps them again by measured width.
 */
package app.mode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

@Composable
fun WrappedEllipsisRow(
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    maxLines: Int,
    placeholder: @Composable (Int) -> Unit,
    content: @Composable () -> Unit
) {
    SubcomposeLayout(modifier) { constraints ->
        val horizontalSpacing = horizontalArrangement.spacing.roundToPx()
        val verticalSpacing = verticalArrangement.spacing.roundToPx()
        val placeables = subcompose(WrappedEllipsisRowSlot.Main, content)
        var currentRowMaxHeight = 0
        var currentRowX = 0
        var linesCount = 1
        var visibleItemsCount = 0
        var currentRowItemsCount = 0
        var currentRowWidth = 0
        var visualRowsHeight = 0
        // Greedy fit: a child joins the current row if it fits after the running x, which already
        // includes spacing after each earlier child. Otherwise it opens a new row and counts as
        // visible even if wider than maxWidth, or the loop ends once maxLines rows are used.
        for (index in 0 until placeables.size) {
            val currentChildWidth = placeables[index].maxIntrinsicWidth(constraints.maxHeight)
            val currentChildHeight = placeables[index].maxIntrinsicHeight(constraints.maxWidth)
            val nextWidth = currentChildWidth + horizontalSpacing
            if (currentRowX + currentChildWidth <= constraints.maxWidth) {
                currentRowMaxHeight = max(currentRowMaxHeight, currentChildHeight)
                visibleItemsCount += 1
                currentRowItemsCount += 1
                currentRowWidth += nextWidth
                currentRowX += nextWidth
            } else if (linesCount == maxLines) {
                break
            } else {
                linesCount += 1
                visibleItemsCount += 1
                visualRowsHeight += currentRowMaxHeight
                currentRowX = nextWidth
                currentRowWidth = currentRowX
                currentRowMaxHeight = currentChildHeight
                currentRowItemsCount = 1
            }
        }
        // Rows of 40 and 30 with spacing 8 give 40 + 30 + 8 = 78.
        val rowsHeight = visualRowsHeight + currentRowMaxHeight + verticalSpacing * (linesCount - 1)

        // With one line and a too-wide first child the loop breaks at zero, so one child is still
        // shown; empty content stays at zero.
        visibleItemsCount = visibleItemsCount.coerceAtLeast(1).coerceAtMost(placeables.size)
        currentRowItemsCount = currentRowItemsCount.coerceAtLeast(1)

        // Number of items that did not fit into the allowed lines
        var freeCellIndex = placeables.size - visibleItemsCount
        val placeholders = subcompose(WrappedEllipsisRowSlot.Placeholder) {
                placeholder(freeCellIndex)
                placeholder(freeCellIndex + 1)
            }

        // Maps the hidden count to placeholder slot 0 and that count plus one to slot 1; 10
        // children with 7 visible give keys 3 and 4.
        val typesWidth = mapOf(
            freeCellIndex to 0,
            freeCellIndex + 1 to 1
        )
        val placeholderPlaceables = placeholders.map { it.maxIntrinsicWidth(constraints.maxHeight) }
        if (freeCellIndex > 0) {
            val ellipsisIndex = typesWidth[freeCellIndex]
            val ellipsisWidth = ellipsisIndex?.let { placeholderPlaceables[ it ] } ?: 0
            // If the ellipsis does not fit into the last row, hide one more item
            val alignEllipsis = constraints.maxWidth < currentRowWidth + ellipsisWidth && currentRowItemsCount > 1
            if (alignEllipsis) {
                visibleItemsCount -= 1
                currentRowItemsCount -= 1
                freeCellIndex += 1
            }
        }

        val rowsToPlace = mutableListOf<Placeable>()
        // A last row holding one child while items are hidden keeps it but narrows it, e.g. 300
        // minus spacing 8 minus ellipsis 50 leaves 242.
        if (currentRowItemsCount < 2 && freeCellIndex > 0) {
            (0 until visibleItemsCount - 1).forEach { index ->
                rowsToPlace.add(placeables[index].measure(constraints))
            }
            // The single item of the last row is narrowed to leave room for the ellipsis
            val floatingTypeIndex = typesWidth[freeCellIndex]
            if (floatingTypeIndex != null) {
                val ellipsisWidth = placeholderPlaceables[floatingTypeIndex]
                val childConstraints = constraints.copy(
                    maxWidth = max(constraints.maxWidth - horizontalSpacing - ellipsisWidth, 0)
                )
                rowsToPlace.add(placeables[visibleItemsCount - 1].measure(childConstraints))
            }
        } else {
            (0 until visibleItemsCount).forEach { index ->
                rowsToPlace.add(placeables[index].measure(constraints))
            }
        }
        // The placeholder is added last, so placeRows puts it after the final visible child or
        // wraps it onto a new row.
        if (freeCellIndex > 0) {
            typesWidth[freeCellIndex]?.let { ellipsisIndex ->
                rowsToPlace.add(
                    placeholders[ellipsisIndex].measure(constraints)
                )
            }
        }

        layout(constraints.maxWidth, rowsHeight) {
            placeRows(rowsToPlace, constraints, verticalSpacing, horizontalSpacing)

        }
    }
}

/**
 * Places items in list order and starts a new row when the next one would pass maxWidth;
 * placeRelative mirrors x in right-to-left layouts.
 */
private fun Placeable.PlacementScope.placeRows(
    rowsToPlace: MutableList<Placeable>, constraints: Constraints, verticalSpacing: Int, horizontalSpacing: Int
) {
    var currentRowX = 0
    var currentRowY = 0
    var currentRowMaxHeight = 0
    rowsToPlace.forEach { placeable ->
        if (currentRowX + placeable.width > constraints.maxWidth) {
            // Rows advance by the height of the tallest item in the previous row.
            currentRowY += currentRowMaxHeight + verticalSpacing
            currentRowX = 0
            currentRowMaxHeight = 0
        }
        currentRowMaxHeight = max(currentRowMaxHeight, placeable.height)
        placeable.placeRelative(currentRowX, currentRowY)
        // Spacing follows every item, so the overflow check above includes the gap before the next
        // one.
        currentRowX += placeable.width + horizontalSpacing
    }
}
