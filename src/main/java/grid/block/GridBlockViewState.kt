package grid.block

import app.catalog.model.GridRowMode
import app.charts.model.ContainerHeight
import app.customizable.BlockWrapper
import app.model.Item
import ui.image.Background

/**
 * @param items the list of item models
 * @param columnsCount the number of items to show in a row
 * @param itemsHeight the preferred height of the items
 */
data class GridBlockViewState(
    private val id: String,
    val isStayOnTheTop: Boolean,
    val alwaysStaysOnTop: Boolean,
    val items: List<BlockWrapper>,
    val background: Background,
    val columnsCount: Int,
    val itemsHeight: ContainerHeight,
    val partialRowPolicy: GridRowMode,
    val isSplittedTopEdge: Boolean = false,
    val isSplittedBottomEdge: Boolean = false
) : Item {
    override fun getId(): String = id

    /**
     * Always false, since isPinned is never set within this class.
     */
    override fun isSelected(): Boolean = isPinned

    /**
     * Enabled state mirrors alwaysStaysOnTop, not a separate flag.
     */
    override fun isEnabled(): Boolean = alwaysStaysOnTop

    /**
     * Visibility mirrors isStayOnTheTop.
     */
    override fun isVisible(): Boolean = isStayOnTheTop

    /**
     * Not part of the constructor, so equals, hashCode and copy ignore it.
     */
    private var isPinned = false
}
