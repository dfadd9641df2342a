/*
 * Holds a block's items and display settings. Which item counts as selected, which one sticks at
 * the top and which ones scroll are all derived once, at construction, from items.
 */
package app.events4

import app.catalog.model.CartEntryType
import app.charts.model.ContainerHeight
import app.customizable.BlockWrapper
import app.customizable.ItemState
import app.customizable.NavigationAction
import app.customizable.SelectableItem
import ui.image.Background
import model.BlockState

data class ScrollBlockViewState(
    override val id:String,
    override val isStayOnTheTop: Boolean,
    override val alwaysStaysOnTop: Boolean,
    val items: List<BlockWrapper>,
    val background: Background,
    val itemsHeight: ContainerHeight,
    val visibleItems: VisibleItems,
    val isFirstItemPinned:Boolean,
    val scrollMode: CartEntryType?,
) : BlockState {
    /**
     * An item marked SELECTED wins, then the first item whose action scrolls to a block, and null
     * when neither exists.
     */
    val selectedItemId = items.firstOrNull { it is SelectableItem && it.state == ItemState.SELECTED }?.id
        ?: items.firstOrNull { it.action() is NavigationAction.BlockAction.ScrollToBlock }?.id

    private val hasPinnedItems = items.any { it.isPinned() }

    private val lastItemPinned = (items.lastOrNull() as? SelectableItem)?.isPinnedAtEnd() == true

    /**
     * Only the first item can be sticky, and only when scrollMode is null.
     */
    val stickyItem = if (isFirstItemPinned && scrollMode == null) {
        items.firstOrNull()
    } else {
        null
    }

    // Filter out stickyItem from the main scroll list
    val scrollableItems = if (stickyItem != null) {
        // Dropping that one item keeps the sticky item out of the scrolling list, so it is not
        // shown twice.
        items.drop(1)
    } else {
        items
    }

    /**
     * Each hash is widened to Long before adding, so the sum of many Int hashes does not wrap.
     */
    fun sumOfHashCodes(): Long = items.sumOf { it.hashCode().toLong() }

    /**
     * This is true whenever any item is pinned, whatever the items' selection states are.
     */
    override val isSelected: Boolean
        get() = hasPinnedItems

    sealed interface VisibleItems {
        data object Automatic : VisibleItems
        data class Count(val value: Double) : VisibleItems
    }
}
