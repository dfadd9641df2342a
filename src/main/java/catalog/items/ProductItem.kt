/*
 * Defines product list items that share media and a name; catalog items add an optional note,
 * optional options and a quantity.
 */
package catalog.items

interface ProductItem {
    val mediaItems: List<Any>
    val name: String

    data class CustomProductItem(
        override val mediaItems: List<Any>,
        override val name: String,
    ) : ProductItem


    data class CatalogProductItem(
        override val mediaItems: List<Any>,
        override val name: String,
        val note: String?,
        val productOptions: List<Any>?,
        val quantity: Int,
    ) : ProductItem
}
