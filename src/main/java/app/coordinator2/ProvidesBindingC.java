package app.coordinator2;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class ProvidesBindingC implements dagger.internal.Factory {
    /**
     * Static bridge: hands the handle to guestModeCoordinator, passes the result through dagger.internal.Preconditions.e
     * and casts it to MembersInjector.
     */
    public static MembersInjector provide(FeatureCoordinatorProvider provider, ConsumerHandle handle) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(provider.guestModeCoordinator(handle));
    }
}
