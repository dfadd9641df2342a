/*
 * Holds the display state for one category row: a title, an optional number, and an optional
 * navigation action. Scrolling to the block is off by default.
 */
package app.category.ui

import app.customizable.BlockWrapper
import app.customizable.NavigationAction
import daltetia.text.TextViewState

data class CategoryItemViewState(
    override val id: String,
    val title: TextViewState,
    val number: TextViewState?,
    override val action: NavigationAction? = null,
    override val isAllowScrollToBlock: Boolean = false,
) : BlockWrapper
