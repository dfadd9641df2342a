package app.noop

/**
 * The header row of the cart list; it carries the total number of items in the cart.
 */
data class CartDividerItem(val totalItems: Int)
