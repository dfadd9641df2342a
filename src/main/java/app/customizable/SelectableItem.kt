package app.customizable

/**
 * An item whose selectable flag and display state are read separately.
 */
interface SelectableItem {
    val isSelectable: Boolean

    val state: ItemState
}
