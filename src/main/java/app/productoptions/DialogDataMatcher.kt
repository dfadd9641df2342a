/*
 * Decides whether cached product data can serve a dialog request without fetching again.
 */
package app.productoptions

object DialogDataMatcher {

    fun matches(cachedData: ProductOptionsDialogCachedData?, dialogData: DialogData): Boolean {
        cachedData ?: return false
        // The languages must be equal, with two nulls counting as equal, and the product id from
        // either variant must equal the cached product's id.
        return cachedData.dialogData.language == dialogData.language &&
                when (dialogData) {
                    is DialogData.Product -> dialogData.productId == cachedData.productData.id
                    is DialogData.Cart -> dialogData.cartItem.productId == cachedData.productData.id
                }
    }
}
