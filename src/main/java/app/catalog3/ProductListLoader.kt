/*
 * Loads the first catalog page that is not in the ERROR state and passes the product ids on it to
 * a callback. filterProducts turns each block kind into its C3Product items without digital
 * product or checkout entries, and loadProductNames joins these over all page entries.
 */
package app.catalog3

import app.action3.UiAction
import app.catalog.markers.BlockLoader
import app.catalog.model.CatalogItemLabel
import app.charts.model.PagingState
import com.ixbevex.coreentity.entity.catalog.C3CustomBlock
import com.ixbevex.coreentity.entity.catalog.C3GridBlock
import com.ixbevex.coreentity.entity.catalog.C3PlaceholderBlock
import com.ixbevex.coreentity.entity.catalog.C3Product
import com.ixbevex.coreentity.entity.catalog.C3ScrollBlock
import com.ixbevex.coreentity.entity.catalog.C3TitleBlock
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first

class ProductListLoader(private val blockLoader: BlockLoader) {

    /**
     * Title and placeholder blocks add nothing, and entries in the other blocks that are not
     * C3Product are dropped by filterIsInstance.
     */
    private fun filterProducts(block: CatalogItemLabel): List<C3Product> {
        return when (block) {
            is C3CustomBlock -> block.items.filterIsInstance<C3Product>()
            is C3GridBlock -> block.items.filterIsInstance<C3Product>()
            is C3ScrollBlock -> block.items.filterIsInstance<C3Product>()
            is C3TitleBlock -> emptyList()
            is C3PlaceholderBlock -> emptyList()
        }.filter {
            // Digital products and their checkout are left out of the list
            it.action !is UiAction.OpenDigitalProduct && it.action !is UiAction.OpenDigitalProductCheckout
        }
    }

    suspend fun loadProductNames(onLoaded: (List<String>) -> Unit) {
        // Suspends until the flow emits a state other than ERROR and uses only that emission;
        // first throws if the flow ends without one.
        val blocks = blockLoader
            .blocks()
            .filterNot { it.state == PagingState.ERROR }
            .first()

        val products = blocks.page.entries
            .flatMap { filterProducts(it.block) }

        // When no product is left, onLoaded is not called at all, so the caller gets no empty
        // list.
        if (products.isNotEmpty()) {
            onLoaded(products.map { it.product.id })
        }
    }
}
