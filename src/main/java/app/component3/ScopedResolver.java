package app.component3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.coordinator.MembersInjector;

import app.messaging.ConsumerHandle;

/**
 * Like ResolverBase, but it resolves the contact picker coordinator instead of the address picker.
 */
public abstract class ScopedResolver implements Factory {
    public static MembersInjector resolveScoped(Coordinators coordinators, ConsumerHandle userRepository) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(coordinators.contactPickerCoordinator(userRepository));
    }
}
