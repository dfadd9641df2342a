/*
 * Immutable view state for an image-with-title item, adding image, title, background and optional
 * selected styling to the SelectableItem and BlockWrapper fields.
 */
package vh

import app.customizable.BlockWrapper
import app.customizable.ItemState
import app.customizable.NavigationAction
import app.customizable.SelectableItem
import app.customizable.Selection2
import daltetia.text.TextViewState
import ui.image.Background
import ui.image.ImageViewState

/**
 * When selection is null, the selected colors fall back to the title and background.
 */
public data class ImageTitleAdjacentlyItemViewState(
    override val id: String,
    override val state: ItemState,
    val image: ImageViewState,
    val title: TextViewState,
    val background: Background,
    val selection: Selection2?,
    override val isSelectable: Boolean,
    override val action: NavigationAction? = null,
    override val isAllowScrollToBlock: Boolean = true,
) : SelectableItem, BlockWrapper
