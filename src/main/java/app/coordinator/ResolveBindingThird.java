package app.coordinator;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class ResolveBindingThird implements RA.d_2 {
    /**
     * Static bridge: hands the handle to getProductCoordinator, passes the result through RA.g_2.e
     * and casts it to MembersInjector.
     */
    public static MembersInjector resolve(CoordinatorProvider provider, ConsumerHandle handle) {
        return (MembersInjector) RA.g_2.e(provider.getProductCoordinator(handle));
    }
}
