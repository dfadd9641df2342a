package app.authorization;

import app.core.coordinator.MembersInjector;

/**
 * Sets only the coordinator field of the cart fragment.
 */
public abstract class ModelBinder {
    public static void setItemModel(ShoppingCartFragment target, MembersInjector coordinator) {
        target.coordinator = coordinator;
    }
}
