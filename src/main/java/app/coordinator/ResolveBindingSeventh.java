package app.coordinator;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class ResolveBindingSeventh implements RA.d_2 {
    /**
     * Static bridge: hands the handle to getTransactionsCoordinator, passes the result through
     * RA.g_2.e and casts it to MembersInjector.
     */
    public static MembersInjector resolve(CoordinatorProvider provider, ConsumerHandle handle) {
        return (MembersInjector) RA.g_2.e(provider.getTransactionsCoordinator(handle));
    }
}
