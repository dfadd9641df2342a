/*
 * Nutrient and allergen note lists, null until loaded, plus isArabian.
 */
package app.productinfo

data class ProductInfoState(
    val nutrients: List<ProductInfoDialogCache.NoteItem>?,
    val allergens: List<ProductInfoDialogCache.NoteItem>?,
    val isArabian: Boolean,
)
