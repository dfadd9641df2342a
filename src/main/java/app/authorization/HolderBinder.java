/*
 * Assigns the given FeatureCoordinator to the coordinator field of an
 * AuthorizationResolverFragment, with no null check.
 */
package app.authorization;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class HolderBinder {
    public static void setHolderModel(AuthorizationResolverFragment target, FeatureCoordinator coordinator) {
        target.coordinator = coordinator;
    }
}
