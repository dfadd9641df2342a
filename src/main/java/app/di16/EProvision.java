/*
 * Builds the FeatureCoordinator for payment selection by passing the Cicerone handle to
 * selectPaymentCoordinator; a null result fails checkNotNull instead of reaching the injection
 * site.
 */
package app.di16;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class EProvision implements Factory {
    public static FeatureCoordinator provide(FeatureCoordinators coordinators, Cicerone handle) {
        return (FeatureCoordinator) Preconditions.checkNotNull(coordinators.selectPaymentCoordinator(handle));
    }
}
