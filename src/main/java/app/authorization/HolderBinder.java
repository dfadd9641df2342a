package app.authorization;

import app.core.coordinator.MembersInjector;

/**
 * Sets only the coordinator field of the resolver fragment.
 */
public abstract class HolderBinder {
    public static void setHolderModel(AuthorizationResolverFragment target, MembersInjector coordinator) {
        target.coordinator = coordinator;
    }
}
