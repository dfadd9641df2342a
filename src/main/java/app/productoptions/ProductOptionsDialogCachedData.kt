/*
 * Pairs a dialog request with the product data loaded for it.
 */
package app.productoptions

data class ProductOptionsDialogCachedData(
    val dialogData: DialogData,
    val productData: ProductData
)
