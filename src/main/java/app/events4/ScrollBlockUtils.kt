package app.events4

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import vh.ImageTitleAdjacentlyContent
import vh.ImageTitleAdjacentlyItemViewState
import interaction.IncomeScrollBlockInteraction
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.charts.model.ContainerHeight
import scope.ContainerScope
import daltetia.utils.intPxToDp
import widget.ImageWidgetViewState

/**
 * Re-emits the incoming scroll block interactions of this source
 * as [ScrollBlockInteraction]s of a remembered [MutableScrollBlockInteractionSource].
 */
@Composable
fun InteractionSource.asIncomeScrollBlockInteractionSource(): MutableScrollBlockInteractionSource {
    val scrollBlockInteractionSource = remember { MutableScrollBlockInteractionSource() }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the source, so collection restarts when the source changes; launchIn uses the
    // effect scope, so the collector is cancelled when the source changes or the composable leaves.
    LaunchedEffect(this) {
        interactions
            .filterIsInstance<IncomeScrollBlockInteraction>()
            .onEach { interaction ->
                val scrollBlockInteraction = when (interaction) {
                    is IncomeScrollBlockInteraction.Cancel -> ScrollBlockInteraction.Cancel(interaction.value)
                    is IncomeScrollBlockInteraction.Start -> ScrollBlockInteraction.Start(interaction.value)
                    is IncomeScrollBlockInteraction.Stop -> ScrollBlockInteraction.Stop(interaction.value)
                }
                scrollBlockInteractionSource.emit(scrollBlockInteraction)
            }
            .launchIn(this)
    }
    return scrollBlockInteractionSource
}

/**
 * Reports the item height of the scroll block: for auto height with image-title-adjacently
 * items the tallest of those items is measured, otherwise the state's height is passed on.
 */
@Composable
fun CalculateScrollBlockItemHeight(
    itemWidth: Int?,
    state: ScrollBlockViewState,
    onCalculate: (ContainerHeight) -> Unit,
) {
    if (state.height is ContainerHeight.AutoHeight && hasImageTitleAdjacentlyItem(state)) {
        onCalculate(
            calculateMaxHeightImageTitleAdjacently(
                state.items.filterIsInstance<ImageTitleAdjacentlyItemViewState>(),
                itemWidth,
            ),
        )
    } else {
        onCalculate(state.height)
    }
}

/**
 * Remembers the item width in dp for the visible items count, recalculated when the state id changes.
 */
@Composable
fun ContainerScope.rememberScrollBlockItemWidth(
    contentPadding: Dp,
    itemSpacing: Dp,
    state: ScrollBlockViewState,
): Int? = remember(state.id) {
    // Keyed only on state.id; changes to padding, spacing or maxWidth do not trigger a
    // recalculation.
    calculateScrollBlockItemWidth(contentPadding, itemSpacing, state.items.size, state.visibleItems)
}

private fun ContainerScope.calculateScrollBlockItemWidth(
    contentPadding: Dp,
    itemSpacing: Dp,
    itemsCount: Int,
    visibleItems: ScrollBlockViewState.VisibleItems,
): Int? {
    // Only a fixed visible count yields a width; any other mode leaves items unsized (null).
    return if (visibleItems is ScrollBlockViewState.VisibleItems.Count) {
        val count = visibleItems.value.toInt()
        // When more items exist than are visible, the next item peeks in by the spacing width
        val endSpace = if (itemsCount > visibleItems.value) itemSpacing else contentPadding
        val availableWidth = maxWidth - contentPadding - endSpace
        ((availableWidth - itemSpacing * (count - 1)).value / visibleItems.value).toInt()
    } else {
        null
    }
}

@Composable
private fun calculateMaxHeightImageTitleAdjacently(
    items: List<ImageTitleAdjacentlyItemViewState>,
    itemWidth: Int?,
): ContainerHeight {
    // Without a known width the items are measured at their natural width, which can change the
    // wrapped height.
    val modifier = Modifier.then(itemWidth?.let { Modifier.width(it.dp) } ?: Modifier)
    // Starts at 0, so the first composition returns a zero height until measurement writes the
    // real value and recomposes.
    val maxHeight = remember { mutableIntStateOf(0) }
    // Measures every item off screen and keeps the tallest height
    SubcomposeLayout {
        val placeables = items.map { item ->
            subcompose(item) {
                ImageTitleAdjacentlyContent(
                    item,
                    ContainerHeight.AutoHeight,
                    { false },
                    modifier,
                    {},
                )
            }.first().measure(Constraints())
        }
        // Throws NoSuchElementException when items is empty, since maxOf needs at least one
        // element; the caller only reaches here when one of the first two items matches.
        maxHeight.intValue = placeables.maxOf { it.height }
        // Zero size keeps the measuring pass invisible; only the measured heights matter.
        layout(0, 0) {}
    }
    return ContainerHeight.AbsoluteHeight(intPxToDp(maxHeight.intValue))
}

/**
 * Measures the widget item off screen and reports its height.
 */
@Composable
fun calculateHeightImageWidget(
    state: ImageWidgetViewState,
    widgetItem: @Composable () -> Unit,
    onChangeItemHeight: (ContainerHeight) -> Unit,
) {
    // Holds 0 on the first pass, so onChangeItemHeight is first called with a zero height and
    // again after measuring.
    var itemHeight by remember { mutableIntStateOf(0) }
    SubcomposeLayout {
        // Unbounded constraints let the widget take its natural height instead of being clipped by
        // the parent.
        itemHeight = subcompose(state) { widgetItem() }.first().measure(Constraints()).height
        layout(0, 0) {}
    }
    onChangeItemHeight(ContainerHeight.AbsoluteHeight(intPxToDp(itemHeight)))
}

private fun hasImageTitleAdjacentlyItem(state: ScrollBlockViewState): Boolean {
    // Only the first two items are checked; a matching item further on is not detected.
    return state.items.firstOrNull() is ImageTitleAdjacentlyItemViewState ||
        state.items.getOrNull(1) is ImageTitleAdjacentlyItemViewState
}
