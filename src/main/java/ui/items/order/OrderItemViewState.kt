/*
 * Holds the preformatted strings and optional image list that OrderItem displays, plus
 * BlockWrapper's id, action and scroll flag.
 */
package ui.items.order

import app.customizable.BlockWrapper
import app.customizable.NavigationAction

data class OrderItemViewState(
    val images: List<String>?,
    val productName: String,
    val orderCost: String,
    val orderItemsCount: String,
    override val id: String,
    override val action: NavigationAction? = null,
    override val isAllowScrollToBlock: Boolean = true
) : BlockWrapper
