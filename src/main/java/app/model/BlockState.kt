/*
 * Extension helpers that treat scroll, grid and custom view states as containers. They read their
 * child items or replace them through a data-class copy. Every other type has no children and is
 * returned unchanged.
 */
package app.model

import app.events4.ScrollBlockViewState
import customblock.CustomBlockViewState
import grid.block.GridBlockViewState

internal val Item.items: List<Item>
    get() = when (this) {
        is ScrollBlockViewState -> this.items
        is GridBlockViewState -> this.items
        is CustomBlockViewState -> this.items
        else -> emptyList()
    }

internal fun Item.isBusy(): Boolean {
    // Only scroll states count as busy, and only when they are enabled or visible.
    return this is ScrollBlockViewState && (isEnabled || isVisible)
}

internal fun Item.withItems(items: List<Item>): Item {
    return when (this) {
        is ScrollBlockViewState -> copy(items = items)
        is GridBlockViewState -> copy(items = items)
        is CustomBlockViewState -> copy(items = items)
        else -> this
    }
}
