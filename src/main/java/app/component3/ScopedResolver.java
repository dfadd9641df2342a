package app.component3;

import RA.d_2;
import RA.g_2;

import app.core.coordinator.MembersInjector;

import app.messaging.ConsumerHandle;

/**
 * Like ResolverBase, but it resolves the contact picker coordinator instead of the address picker.
 */
public abstract class ScopedResolver implements d_2 {
    public static MembersInjector resolveScoped(Coordinators coordinators, ConsumerHandle userRepository) {
        return (MembersInjector) g_2.e(coordinators.contactPickerCoordinator(userRepository));
    }
}
