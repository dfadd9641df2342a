/*
 * Resolves the order-screen FeatureCoordinator from the module for a given Cicerone handle;
 * checkNotNullFromProvides throws at once if the module returns null.
 */
package app.di12;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class LocalComponentProvider implements Provider {

    public static FeatureCoordinator resolveProvider(OrdersFeatureCoordinators module, Cicerone conduit) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(module.orderScreenFromCicerone(conduit));
    }
}
