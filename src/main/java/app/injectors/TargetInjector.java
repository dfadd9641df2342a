/*
 * Assigns the given FeatureCoordinator, stored as given, into the coordinator field of a
 * TeldaNorDetailsFragment.
 */
package app.injectors;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class TargetInjector {
    public static void setTarget(TeldaNorDetailsFragment target, FeatureCoordinator coordinator) {
        target.coordinator = coordinator;
    }
}
