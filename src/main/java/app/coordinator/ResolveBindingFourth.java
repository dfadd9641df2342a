package app.coordinator;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class ResolveBindingFourth implements dagger.internal.Factory {
    /**
     * Static bridge: hands the handle to getReferralCoordinator, passes the result through
     * dagger.internal.Preconditions.e and casts it to MembersInjector.
     */
    public static MembersInjector resolve(CoordinatorProvider provider, ConsumerHandle handle) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(provider.getReferralCoordinator(handle));
    }
}
