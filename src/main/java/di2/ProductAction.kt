/*
 * Sealed set of product actions, each also a ProductListView: adding media with a maximum item
 * count, adding a camera photo, or opening an image URL.
 */
package di2

import coordinator.ProductListView

sealed class ProductAction : ProductListView {
    data class AddMedia(val productId: String, val maxItemsCount: Int) : ProductAction()
    data class AddCameraPhoto(val productId: String) : ProductAction()
    data class OpenMedia(val imageUrl: String) : ProductAction()
}
