package app.di7;

import app.core.coordinator.MembersInjector;
import cart.recommendation2.DeliveryLocationsInteractor;

/**
 * Exposes the delivery-locations interactor and the members injector for injection.
 */
public interface DependencyHolder {
    DeliveryLocationsInteractor getRepository5();

    MembersInjector getAnalytics10();
}
