package app.clicks

import daltetia.text.TextViewState
import app.customizable.BlockWrapper
import app.customizable.ItemState
import app.customizable.NavigationAction
import app.customizable.Selection2
import app.customizable.SelectableItem
import ui.image.Background
import ui.image.ImageAsset

/**
 * Text or image must be set for the capsule to draw; when both are set, text wins.
 */
internal data class CapsuleItemViewState(
    override val id: String,
    override val state: ItemState,
    override val isSelectable: Boolean,
    val background: Background,
    val selection: Selection2?,
    /**
     * Null value means "aspect ratio is not defined". We aren't restricting it by default.
     */
    val aspectRatio: Float? = null,
    val image: ImageAsset? = null,
    val text: TextViewState? = null,
    /**
     * Use to call action on the whole capsule click (not only for content text or image block)
     */
    override val action: NavigationAction? = null,
    override val isAllowScrollToBlock: Boolean = true,
) : BlockWrapper, SelectableItem
