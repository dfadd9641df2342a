/*
 * Helpers for a horizontally scrolling block list whose behaviour depends on a CartEntryType
 * scroll mode. resolveTargetIndex picks a start index from the mode and its visible-item setting.
 * draggableInAutoScrollMode turns a fling into an index jump on the LazyListState.
 * findSameGroupIndex looks forward for a repeat of the second item's id. Each helper falls back to
 * a plain result when the mode is null.
 */
package app.events4

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.catalog.model.CartEntryType
import app.customizable.BlockWrapper
import daltetia.utils.thenIfNotNull
import kotlin.math.abs

/**
 * Returns the index to start from for the given scroll mode: 0 without a mode,
 * 1 for ITEM, and for GROUP the visible item count or the fallback index.
 */
fun resolveTargetIndex(state: ScrollBlockViewState, fallbackIndex: Int): Int {
    val targetIndex = fallbackIndex
    return when (state.scrollMode) {
        null -> 0
        CartEntryType.ITEM -> 1
        // Count is converted with toInt(), so Count(3) gives 3, while Automatic takes
        // fallbackIndex.
        CartEntryType.GROUP -> when (val visibleItems = state.visibleItems) {
            is ScrollBlockViewState.VisibleItems.Count -> visibleItems.value.toInt()
            ScrollBlockViewState.VisibleItems.Automatic -> targetIndex
        }
    }
}

fun Modifier.draggableInAutoScrollMode(
    scrollMode: CartEntryType?,
    listState: LazyListState,
    groupStartIndex: Int,
    startPosition: Int,
    targetIndex: Int,
    itemCount: Int,
    onDragToPosition: (Int, Float) -> Unit
): Modifier = composed {
    // With a null scrollMode the let yields null, so no draggable modifier is built.
    thenIfNotNull(
        scrollMode?.let {
            // Read here during composition because the drag-stopped callback is not composable and
            // cannot read a CompositionLocal.
            val direction = LocalLayoutDirection.current

            val draggableState = rememberDraggableState { }

            Modifier.draggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                onDragStopped = { velocity ->
                    if (abs(velocity) > 10) {
                        // RTL flips the sign so the jump follows the swipe as the user sees it.
                        val direction = if (direction == LayoutDirection.Ltr) {
                            1
                        } else {
                            -1
                        }

                        val jump = velocity > 0
                        val itemJump = if (jump) {
                            -groupStartIndex
                        } else {
                            groupStartIndex
                        }

                        // Example: startPosition 4, groupStartIndex 2, positive velocity in LTR
                        // gives 4 + (-2)(1) = 2, and in RTL gives 4 + (-2)(-1) = 6.
                        val scrollIndex = startPosition + itemJump * direction

                        // Index 0 and anything at or past itemCount are ignored, so with itemCount
                        // 6 the RTL result 6 above does nothing.
                        if (scrollIndex in 1 until itemCount) {
                            listState.m(scrollIndex)
                            onDragToPosition(scrollIndex, velocity)

                            // When this holds, onDragToPosition fires a second time in the same
                            // fling, with targetIndex.
                            if (listState.s() == 1) {
                                listState.L(targetIndex)
                                onDragToPosition(targetIndex, velocity)
                            }
                        }
                    }
                }
            )
        }
    )
}

/**
 * Fewer than two items or no scroll mode returns currentIndex unchanged.
 */
fun findSameGroupIndex(items: List<BlockWrapper>, currentIndex: Int, state: ScrollBlockViewState): Int {
    if (items.size <= 1 || state.scrollMode == null) return currentIndex
    val targetId = items[1].id
    // The first index strictly after currentIndex with item 1's id wins. For ids [a,b,c,b] and
    // currentIndex 1, the result is 3.
    items.forEachIndexed { index, wrapper ->
        if (index > currentIndex && wrapper.id == targetId) return index
    }
    return currentIndex
}
