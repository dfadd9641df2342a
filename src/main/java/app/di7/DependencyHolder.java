/*
 * Gives out a DeliveryLocationsInteractor and a FeatureCoordinator through getters, so both come
 * from one holder.
 */
package app.di7;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

public interface DependencyHolder {
    DeliveryLocationsInteractor getRepository5();

    FeatureCoordinator getAnalytics10();
}
