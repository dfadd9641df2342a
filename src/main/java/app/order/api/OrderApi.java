package app.order.api;

import KB.g_2;

import com.ixbevex.coreentity.entity.locale.WelleLor;

import kotlin.coroutines.Continuation;

/**
 * Coroutine-style API: each Object method takes a Continuation and returns either the result or a
 * suspension marker.
 */
public interface OrderApi {
    g_2 getStatusFlow();

    Object setWifiOnly(boolean enabled, Continuation continuation);

    Object updateWelleLor(WelleLor welleLor, Continuation continuation);

    Object fetchOrder(String orderId, Continuation continuation);

    Object refreshOrders(Continuation continuation);

    g_2 getAreaFlow();

    g_2 getErrorFlow();
}
