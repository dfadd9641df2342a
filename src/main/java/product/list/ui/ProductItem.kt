/*
 * Holds a product with its favourite flag, and compares two items by product id.
 */
package product.list.ui

import com.ixbevex.coreentity.entity.Product

data class ProductItem(
  val product: Product,
  val isFavorite: Boolean,
) {

  fun isSameProduct(productItem: ProductItem): Boolean {
    return product.id == productItem.product.id
  }
}
