/*
 * Lays out items as a grid: GridBlock takes spacing and gap from the theme, derives the usable
 * width from the screen, and has one of two row builders, chosen by partialRowPolicy, return
 * Container rows. Each Container fixes one width for its items, so that its columns plus the gaps
 * between them fill the usable width. The builders differ in where the incomplete row goes when
 * the item count isn't a multiple of columnsCount.
 */
package grid.block

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.catalog.model.GridRowMode
import app.customizable.BlockWrapper
import app.customizable.item
import app.merchant2.MerchantModel
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import daltetia.utils.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row

@Composable
fun GridBlock(
    state: GridBlockViewState,
    modifier: Modifier = Modifier,
    onItemAction: (action: MerchantModel) -> Unit,
    onBlockAction: (action: MerchantModel) -> Unit = {}
) {
    val sidePadding = AppTheme.dsUiParams.spacing.horizontal
    // Subtracting both side paddings matches the horizontal padding on the Column below, so rows
    // are sized for the space inside it; e.g. a 360dp screen with 16dp padding leaves 328dp.
    val containerWidth = LocalConfiguration.current.screenWidthDp.dp - 2 * sidePadding
    // The cast throws ClassCastException unless the theme's box shape is a WrapBox; this gap
    // spaces both rows and columns.
    val gap = (AppTheme.dsUiParams.boxStyle.shape as DsBoxStyle.WrapBox).gap
    // False only when there are several rows and all are full, e.g. 6 items in 3 columns; 7 items,
    // or 3 or fewer, keep it true.
    val singleRowMode = !(state.items.size > state.columnsCount && state.items.size % state.columnsCount == 0)
    val rowsModel = when (state.partialRowPolicy) {
        GridRowMode.FILL_WHOLE_WIDTH -> fillWholeWidth(
            singleRowMode,
            state.items,
            state.columnsCount,
            containerWidth = containerWidth,
            gap
        )

        GridRowMode.EMPTY_TRAILING_CELLS -> emptyTrailingCells(
            singleRowMode,
            state.items,
            state.columnsCount,
            containerWidth = containerWidth,
            gap
        )
    }

    val background = state.background
    // Clip comes before background so the fill follows the shape; the caller's modifier and the
    // side padding come later, so they sit inside it.
    Column(
        modifier = Modifier
            .clip(background.createShape())
            .background(background.color)
            .border(background.border)
            .then(modifier)
            .padding(horizontal = sidePadding),
        verticalArrangement = Arrangement.spacedBy(gap),
        horizontalAlignment = Alignment.Start
    ) {
        rowsModel.forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(gap),
                verticalAlignment = Alignment.Top,
            ) {
                row.items.forEach { item ->
                    item(
                        state = item,
                        onAction = onItemAction,
                        modifier = Modifier.width(row.itemWidth),
                        height = state.itemsHeight,
                        onBlockAction = onBlockAction
                    )
                }
            }
        }
    }
}

/**
 * Puts the incomplete row first and stretches it across the width, then fills full rows. E.g. 7
 * items in 3 columns give one full-width item, then two rows of 3; 2 items give one row of two
 * items, each (width − gap)/2, and no chunked rows.
 */
private fun fillWholeWidth(
    singleRowMode: Boolean,
    items: List<BlockWrapper>,
    itemsInRow: Int,
    containerWidth: Dp,
    gap: Dp
): List<Container> {
    val rows = mutableListOf<Container>()
    var actualItems = items
    if (singleRowMode) {
        val itemsInLastRow = itemsInLastRow(items, itemsInRow)
        // Never null in singleRowMode: null needs more items than itemsInRow with no remainder,
        // which is exactly when singleRowMode is false.
        if (itemsInLastRow != null) {
            val lastRowItems = items.subList(itemsInLastRow, items.size)
            actualItems = lastRowItems
            val firstRowItem = items.subList(0, itemsInLastRow)
            addRow(rows, firstRowItem, itemsInLastRow, containerWidth, gap)
        }
    }

    if (items.size > itemsInRow)
        addRowsChunked(rows, actualItems, itemsInRow, containerWidth, gap)

    return rows.toList()
}

/**
 * Keeps every column at the full-row width and puts the incomplete row last, so its end stays
 * empty. E.g. 7 items in 3 columns give two rows of 3, then one item in a cell as wide as the
 * others.
 */
private fun emptyTrailingCells(
    singleRowMode: Boolean,
    items: List<BlockWrapper>,
    itemsInRow: Int,
    containerWidth: Dp,
    gap: Dp
): List<Container> {
    val rows = mutableListOf<Container>()
    if (singleRowMode) {
        val itemsInLastRow = itemsInLastRow(items, itemsInRow)
        if (itemsInLastRow != null) {
            val firstRowItem = items.subList(0, items.size - itemsInLastRow)
            val lastRowItems = items.subList(items.size - itemsInLastRow, items.size)
            // Here firstRowItem is empty, and the row is laid out for itemsInRow columns, so fewer
            // items leave trailing cells empty.
            if (items.size <= itemsInRow) {
                addRow(rows, lastRowItems, itemsInRow, containerWidth, gap)
            } else {
                addRowsChunked(rows, firstRowItem, itemsInRow, containerWidth, gap)
                // firstRowItem holds k full rows with k at least 1, so the column count passed is
                // k·itemsInRow/k = itemsInRow, e.g. 6/(6/3) = 3.
                addPartialRow(
                    rows,
                    lastRowItems,
                    firstRowItem.size / (firstRowItem.size / itemsInRow),
                    containerWidth,
                    gap
                )
            }
        }
    } else {
        if (items.size > itemsInRow)
            addRowsChunked(rows, items, itemsInRow, containerWidth, gap)
    }
    return rows.toList()
}

private fun addPartialRow(
    rows: MutableList<Container>,
    items: List<BlockWrapper>,
    itemsInRow: Int,
    containerWidth: Dp,
    gap: Dp
) {
    val columnWidth = (containerWidth - (gap * (itemsInRow - 1))) / itemsInRow
    rows.add(
        Container(
            itemWidth = columnWidth,
            items = items
        )
    )
}

private fun addRowsChunked(
    rows: MutableList<Container>,
    items: List<BlockWrapper>,
    itemsInRow: Int,
    containerWidth: Dp,
    gap: Dp
) {
    // A step equal to the size gives non-overlapping chunks and drops a shorter tail; every caller
    // passes a multiple of itemsInRow, so each chunk is full.
    items
        .windowed(itemsInRow, itemsInRow)
        .forEach { chunk ->
            val columnWidth = (containerWidth - (gap * (chunk.size - 1))) / chunk.size
            rows.add(
                Container(
                    itemWidth = columnWidth,
                    items = chunk
                )
            )
        }
}

private fun addRow(
    rows: MutableList<Container>,
    firstRowItem: List<BlockWrapper>,
    itemsInLastRow: Int,
    containerWidth: Dp,
    gap: Dp
) {
    // n columns share the width left after n−1 gaps, e.g. 328dp, 3 columns, 8dp gap: (328 − 16)/3
    // = 104dp.
    val columnWidth = (containerWidth - (gap * (itemsInLastRow - 1))) / itemsInLastRow
    rows.add(
        Container(
            itemWidth = columnWidth,
            items = firstRowItem
        )
    )
}

// All items when they fit in one row, otherwise the remainder of an incomplete row, or null when rows are full
private fun itemsInLastRow(
    items: List<BlockWrapper>,
    itemsInRow: Int
): Int? {
    val itemsInLastRow = if (items.size <= itemsInRow) {
        items.size
    } else {
        val v = items.size % itemsInRow
        if (v == 0) {
            null
        } else {
            v
        }
    }
    return itemsInLastRow
}
