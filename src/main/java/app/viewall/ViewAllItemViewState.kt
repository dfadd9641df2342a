/*
 * Immutable state for one view-all tile: the background, image and title to draw, plus the
 * BlockWrapper id and an optional action, with scrolling to the block off by default.
 */
package app.viewall

import app.customizable.BlockWrapper
import app.customizable.NavigationAction
import daltetia.text.TextViewState
import ui.image.Background
import ui.image.ImageViewState

data class ViewAllItemViewState(
    val background: Background,
    val image: ImageViewState,
    val title: TextViewState,
    override val id: String,
    override val action : NavigationAction? = null,
    override val isAllowScrollToBlock: Boolean = false
) : BlockWrapper
