/*
 * Gives access to the cached data of the product-options dialog.
 */
package app.productoptions;

public interface ProductOptionsDataHolder {
    ProductOptionsDialogCachedData getData();
}
