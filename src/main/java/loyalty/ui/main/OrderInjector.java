/*
 * Sets a fragment's coordinator field directly; OrderComponentImpl calls it when it binds a
 * fragment.
 */
package loyalty.ui.main;

import app.core.coordinator.FlowCoordinator;

public abstract class OrderInjector {
    public static void setOrderDependency(MainLoyaltyFragment instance, FlowCoordinator loyaltyFlowDispatcher) {
        instance.coordinator = loyaltyFlowDispatcher;
    }
}
