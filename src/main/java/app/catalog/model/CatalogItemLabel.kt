package app.catalog.model

import app.ui.style2.C3Background
import app.ui.style2.Id

/**
 * A block of a catalog screen (C3ScrollBlock, C3GridBlock, C3TitleBlock, ...). A replaceBlocks
 * action finds the blocks it replaces by their [markerId]; a block that stays on top stays pinned
 * while the screen scrolls.
 */
interface CatalogItemLabel {
    val id: Id

    val background: C3Background?

    val markerId: String?

    val staysOnTop: Boolean?

    val alwaysStaysOnTop: Boolean?
}
