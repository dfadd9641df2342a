/*
 * Mutable holder of product, quantity, tags and query; product starts null, quantity zero.
 */
package app.analytics7

import com.ixbevex.coreentity.entity.Product

class ProductState {
    var product: Product? = null
    var quantity: Int = 0
    var tags: Set<Any> = emptySet()
    var query: String = ""
}
