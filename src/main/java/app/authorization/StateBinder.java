/*
 * Assigns the given FeatureCoordinator to the coordinator field of a ConfirmDialogFragment,
 * replacing any earlier value.
 */
package app.authorization;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class StateBinder {
    public static void setState(ConfirmDialogFragment target, FeatureCoordinator coordinator) {
        target.coordinator = coordinator;
    }
}
