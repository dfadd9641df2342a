/*
 * Holds one block's content and styling and answers the Item queries: selected from a private
 * flag, enabled from alwaysStaysOnTop, visible from isStayOnTheTop.
 */
package customblock

import app.customizable.BlockWrapper
import app.customizable.Item
import app.charts.model.ContainerHeight
import ui.image.Background

data class CustomBlockViewState(
    override val id: String,
    val isStayOnTheTop: Boolean,
    val alwaysStaysOnTop: Boolean,
    val items: List<BlockWrapper>,
    val background: Background,
    val itemsHeight: ContainerHeight,
    val widthRatios: List<Double>,
) : Item {
    /**
     * Outside the constructor, so excluded from equals and hashCode; nothing shown sets it.
     */
    private var _isExpanded: Boolean = false

    override fun isSelected(): Boolean {
        return _isExpanded
    }

    override fun isEnabled(): Boolean {
        return alwaysStaysOnTop
    }

    override fun isVisible(): Boolean {
        return isStayOnTheTop
    }
}
