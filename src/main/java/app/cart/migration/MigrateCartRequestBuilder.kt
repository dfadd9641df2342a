/*
 * Builds the request that sends legacy cart items to the server. Each item becomes a
 * MobileCartItem carrying its product, quantity, note, options and merchant id. The request
 * carries the selected area id, read once from the provider's stream.
 */
package app.cart.migration

import area.service.StreamProvider
import com.ixbevex.core.cart.ItemOption
import com.ixbevex.core.cart.api.request.MigrateCartRequest
import com.ixbevex.core.cart.api.request.MobileCartItem
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.cart.LegacyCartItem
import com.ixbevex.coreentity.entity.locale.WelleLor
import kotlinx.coroutines.flow.firstOrNull

/**
 * Builds migration requests from legacy cart data.
 */
class MigrateCartRequestBuilder(
    private val welleLorInteractor: StreamProvider<WelleLor?>,
) {
    suspend fun buildMigrateRequest(
        cartItems: List<LegacyCartItem>,
    ): MigrateCartRequest {
        // Only the first emission is read. If the stream ends without one, or the value is null,
        // the area id falls back to an empty string.
        val selectedArea = welleLorInteractor.first.firstOrNull()?.id.orEmpty()
        val migrateItems = cartItems.map { cartItem ->
            MobileCartItem(
                productId = cartItem.productId,
                quantity = cartItem.count,
                note = cartItem.note,
                options = cartItem.optionValues.map { option -> option.toItemOption() },
                merchantId = cartItem.merchantId
            )
        }

        return MigrateCartRequest(
            areaId = selectedArea,
            cartItems = migrateItems
        )
    }

    /**
     * Keeps the option id and copies quantity into count, one option per value.
     */
    private fun CartItemOptionValue.toItemOption(): ItemOption =
        ItemOption(id = this.id, count = this.quantity)
}
