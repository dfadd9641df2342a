package app.navigation7;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class ProvidesBindingE implements RA.d_2 {
    /**
     * Static bridge: hands the handle to resolveCoordinator, then passes the result through
     * RA.g_2.e and casts it.
     */
    public static MembersInjector provide(CoordinatorResolver resolver, ConsumerHandle handle) {
        return (MembersInjector) RA.g_2.e(resolver.resolveCoordinator(handle));
    }
}
