/*
 * Declares four accessors whose names and types match the parent-component calls made in
 * OrderComponentImpl.
 */
package loyalty.ui.main;

import app.core.coordinator.FlowCoordinator;
import app.loyalty.interactor.LoyaltyInteractor;
import app.ui.DateFormatter;
import app.ui.StringResolver;

public interface OrderComponentDeps {
    LoyaltyInteractor getLoyaltyInteractor();

    DateFormatter getUiLocalizator();

    StringResolver getResourceManager();

    FlowCoordinator getOrderInjector();
}
