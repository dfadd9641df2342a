package app.component3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.coordinator.MembersInjector;

import app.messaging.ConsumerHandle;

/**
 * Holds only a static helper; the coordinator result passes through Preconditions.e before being returned.
 */
public abstract class ResolverBase implements Factory {
    public static MembersInjector resolveBase(Coordinators coordinators, ConsumerHandle userRepository) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(coordinators.addressPickerCoordinator(userRepository));
    }
}
