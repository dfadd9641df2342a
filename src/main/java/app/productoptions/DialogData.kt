/*
 * Describes what a product options dialog was opened for: either a product by id with a count and
 * preselected option values, or an existing cart item, each carrying its cart source, search term,
 * language and recommendation flag.
 */
package app.productoptions

import app.cart2.CartSource
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.core.cart.CartItem
import com.ixbevex.core.cart.ItemOption

sealed class DialogData {

    abstract val cartItemSource: CartSource
    abstract val analyticsSearchTerm: String?

    // Language passed to the product details request; null when none was given
    abstract val language: Language?

    abstract val isRecommended: Boolean

    /**
     * Only productId and language take part in cache matching, so count, position, note and
     * preselected values can change without a new fetch.
     */
    data class Product(
        val productId: String,
        val count: Int,
        val position: Int? = null,
        val note: String? = null,
        val preselectedOptionValues: Set<ItemOption>,
        override val cartItemSource: CartSource,
        override val analyticsSearchTerm: String? = null,
        override val language: Language? = null,
        override val isRecommended: Boolean
    ) : DialogData()

    data class Cart(
        val cartItem: CartItem,
        override val cartItemSource: CartSource,
        override val analyticsSearchTerm: String? = null,
        override val language: Language? = null,
        override val isRecommended: Boolean
    ) : DialogData()
}
