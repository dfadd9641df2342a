/*
 * Holds the data for a list block with an optional image, optional background and a title with its
 * own background color, exposed as both a BlockWrapper and a SelectableItem.
 */
package app.ui.items

import androidx.compose.ui.graphics.Color
import app.customizable.BlockWrapper
import app.customizable.ItemState
import app.customizable.NavigationAction
import app.customizable.Selection2
import app.customizable.SelectableItem
import ui.image.Background
import ui.image.ImageViewState
import daltetia.text.TextViewState

/**
 * action defaults to null and isAllowScrollToBlock to false, so callers can omit both.
 */
internal data class ImageTitleOverViewState(
    override val id: String,
    override val state: ItemState,
    val imageWithBackground: ImageViewState?,
    val background: Background?,
    val title: TextViewState,
    val titleBackgroundColor: Color,
    val selection: Selection2?,
    override val isSelectable: Boolean,
    override val action: NavigationAction? = null,
    override val isAllowScrollToBlock: Boolean = false,
) : BlockWrapper, SelectableItem
