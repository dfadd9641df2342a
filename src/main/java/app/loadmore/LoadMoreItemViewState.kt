/*
 * Holds the data for one load-more row as a BlockWrapper; action defaults to null and scrolling to
 * the block is allowed by default.
 */
package app.loadmore

import app.customizable.BlockWrapper
import app.customizable.NavigationAction
import daltetia.text.TextViewState

data class LoadMoreItemViewState(
    override val id:String,
    val text: TextViewState,
    override val action: NavigationAction? = null,
    override val isAllowScrollToBlock: Boolean = true,
) : BlockWrapper
