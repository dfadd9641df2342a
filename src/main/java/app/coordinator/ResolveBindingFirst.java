package app.coordinator;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Static bridge: hands the handle to getOrderLoadCoordinator, passes the result through RA.g_2.e
 * and casts it to MembersInjector.
 */
public abstract class ResolveBindingFirst implements RA.d_2 {
    public static MembersInjector resolve(CoordinatorProvider provider, ConsumerHandle handle) {
        return (MembersInjector) RA.g_2.e(provider.getOrderLoadCoordinator(handle));
    }
}
