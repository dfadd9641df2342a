package app.coordinator;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class ResolveBindingSixth implements dagger.internal.Factory {
    /**
     * Static bridge: hands the handle to getWalletTopUpCoordinator, passes the result through
     * dagger.internal.Preconditions.e and casts it to MembersInjector.
     */
    public static MembersInjector resolve(CoordinatorProvider provider, ConsumerHandle handle) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(provider.getWalletTopUpCoordinator(handle));
    }
}
