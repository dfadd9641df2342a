package app.shoppingcart

/** Domain model for a single option value on a [ShoppingCartItem]. */
internal class ShoppingCartOption(
    val id: String,
    val quantity: Int,
)
