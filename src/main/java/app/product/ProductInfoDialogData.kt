/*
 * Holds a product id with its optional nutrient and allergen lists.
 */
package app.product

data class ProductInfoDialogData(
    val productId: String,
    val nutrients: List<*>?,
    val allergens: List<*>?,
)
