/*
 * Assigns the given FeatureCoordinator to the coordinator field of a ShoppingCartFragment,
 * replacing any earlier value.
 */
package app.authorization;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class ModelBinder {
    public static void setItemModel(ShoppingCartFragment target, FeatureCoordinator coordinator) {
        target.coordinator = coordinator;
    }
}
