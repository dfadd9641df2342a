/*
 * Asks the given module for a connectivity monitor bound to the given Cicerone; a null from the
 * module throws instead of being returned, so callers get non-null.
 */
package app.di10;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class SecondaryBinder implements Provider {
    public static FeatureCoordinator bindConnectivityMonitor(
            NetworkMonitorModule networkMonitorModule,
            Cicerone consumerHandle
    ) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(
                networkMonitorModule.provideConnectivityMonitor(consumerHandle));
    }
}
