package app.taxi.ridelater

import io.reactivex.functions.Function
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType

// Picks the service type that matches the order's first service item.
class ServiceTypeMatcher(private val order: Order) :
    Function<List<TaxiServiceType>, TaxiServiceType> {
    /**
     * Throws NoSuchElementException when no type matches, including when the order has no service
     * items, since the id is then null; the error goes to the subscriber.
     */
    override fun apply(t: List<TaxiServiceType>): TaxiServiceType {
        return t.first { it.id == order.serviceItems?.get(0)?.id }
    }
}
