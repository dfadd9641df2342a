/*
 * Wraps another item as a loading placeholder, passing its id and selected, enabled and visible
 * state straight through.
 */
package app.ui.loading

import app.model.Item

data class ReplaceBlockLoadingViewState(
    val itemState: Item
) : Item {

    override fun getId(): String = itemState.id

    override fun isSelected(): Boolean {
        return itemState.isSelected()
    }

    override fun isEnabled(): Boolean {
        return itemState.isEnabled()
    }

    override fun isVisible(): Boolean {
        return itemState.isVisible()
    }
}
