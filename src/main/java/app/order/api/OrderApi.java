/*
 * Order data contract: status, area and error Flows, plus Kotlin suspend functions, compiled with
 * a trailing Continuation and an Object result, that change settings, fetch one order by id or
 * refresh orders.
 */
package app.order.api;

import kotlinx.coroutines.flow.Flow;

import com.ixbevex.coreentity.entity.locale.WelleLor;

import kotlin.coroutines.Continuation;

public interface OrderApi {
    Flow getStatusFlow();

    Object setWifiOnly(boolean enabled, Continuation continuation);

    Object updateWelleLor(WelleLor welleLor, Continuation continuation);

    Object fetchOrder(String orderId, Continuation continuation);

    Object refreshOrders(Continuation continuation);

    Flow getAreaFlow();

    Flow getErrorFlow();
}
