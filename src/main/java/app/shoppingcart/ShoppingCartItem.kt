package app.shoppingcart

/** Domain model mirroring a persisted `CartItemProto` entry. */
internal class ShoppingCartItem(
    val id: String,
    val productId: String,
    val count: Int,
    val note: String?,
    val options: List<ShoppingCartOption>,
    val date: Long,
)
