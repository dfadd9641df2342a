/*
 * Static helper that asks CoordinatorProvider for acceptOrderCoordinator over a given Cicerone and
 * throws NullPointerException if the module returns null; ComponentImpl uses it for
 * getPrimaryCoordinator.
 */
package app.inject.component;

import dagger.internal.Preconditions;
import app.provide.Provider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class PrimaryResolver implements Provider {
    public static FeatureCoordinator resolvePrimary(CoordinatorProvider moduleConfig, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(moduleConfig.acceptOrderCoordinator(consumerHandle));
    }
}
