package app.navigation7;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class ProvidesBindingE implements dagger.internal.Factory {
    /**
     * Static bridge: hands the handle to resolveCoordinator, then passes the result through
     * dagger.internal.Preconditions.e and casts it.
     */
    public static MembersInjector provide(CoordinatorResolver resolver, ConsumerHandle handle) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(resolver.resolveCoordinator(handle));
    }
}
