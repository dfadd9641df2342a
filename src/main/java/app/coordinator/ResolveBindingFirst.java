package app.coordinator;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Static bridge: hands the handle to getOrderLoadCoordinator, passes the result through dagger.internal.Preconditions.e
 * and casts it to MembersInjector.
 */
public abstract class ResolveBindingFirst implements dagger.internal.Factory {
    public static MembersInjector resolve(CoordinatorProvider provider, ConsumerHandle handle) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(provider.getOrderLoadCoordinator(handle));
    }
}
