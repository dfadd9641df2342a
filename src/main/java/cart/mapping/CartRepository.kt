/*
 * Keeps the cart in a mapped datastore, exposes its contents as courierSession and overwrites them
 * on request.
 */
package cart.mapping

import io.reactivex.Completable
import app.datastore.MappedStore
import app.flow3.FlowComponentProvider
import com.ixbevex.coreentity.entity.cart.LegacyCartItem

class CartRepository(
    private val dataStore: MappedStore<List<LegacyCartItem>>,
) : FlowComponentProvider {
    override val courierSession = dataStore.data
    /**
     * The current cart is ignored: the stored list is replaced wholesale by items.
     */
    override fun createFlowComponent(items: List<LegacyCartItem>): Completable {
        return dataStore.map {
            items
        }
            .x()
    }

    // Cart updates without the first emitted value.
    private val dataAfterFirst = courierSession.y().K0(1L)
}
