package app.component3;

import RA.d_2;
import RA.g_2;

import app.core.coordinator.MembersInjector;

import app.messaging.ConsumerHandle;

/**
 * Holds only a static helper; the coordinator result passes through g_2.e before being returned.
 */
public abstract class ResolverBase implements d_2 {
    public static MembersInjector resolveBase(Coordinators coordinators, ConsumerHandle userRepository) {
        return (MembersInjector) g_2.e(coordinators.addressPickerCoordinator(userRepository));
    }
}
