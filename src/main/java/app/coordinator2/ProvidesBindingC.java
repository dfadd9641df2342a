package app.coordinator2;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class ProvidesBindingC implements RA.d_2 {
    /**
     * Static bridge: hands the handle to guestModeCoordinator, passes the result through RA.g_2.e
     * and casts it to MembersInjector.
     */
    public static MembersInjector provide(FeatureCoordinatorProvider provider, ConsumerHandle handle) {
        return (MembersInjector) RA.g_2.e(provider.guestModeCoordinator(handle));
    }
}
