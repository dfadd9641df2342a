/*
 * Input for AddItemButton: active flag, raw count and its display text.
 */
package app.ui.additem

data class AddItemButtonViewState(
    val isActive: Boolean,
    val quantity: Int,
    val formattedQuantity: String
)
