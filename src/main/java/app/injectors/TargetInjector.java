package app.injectors;

import app.core.coordinator.MembersInjector;

/**
 * Assigns the coordinator field of the fragment directly.
 */
public abstract class TargetInjector {
    public static void setTarget(TeldaNorDetailsFragment target, MembersInjector coordinator) {
        target.coordinator = coordinator;
    }
}
