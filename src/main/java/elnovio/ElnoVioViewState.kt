/*
 * Holds the view state of one block: a background image, an optional logo, a title and an optional
 * selection, with id, state, action and flags supplied through the two implemented interfaces.
 */
package elnovio

import app.customizable.BlockWrapper
import app.customizable.ItemState
import app.customizable.NavigationAction
import app.customizable.SelectableItem
import daltetia.text.TextViewState
import ui.image.ImageViewState

/**
 * Unless they are passed, an instance starts unselected, with no action and with scrolling to the
 * block turned off.
 */
data class ElnoVioViewState(
    override val id: String,
    override val state: ItemState,
    override val isSelectable: Boolean,
    val imageWithBackground: ImageViewState,
    val imageLogo: ImageViewState?,
    val title: TextViewState,
    val selection: ElnoVioSelection?,
    val isSelected: Boolean = false,
    override val action: NavigationAction? = null,
    override val isAllowScrollToBlock: Boolean = false
) : BlockWrapper, SelectableItem
