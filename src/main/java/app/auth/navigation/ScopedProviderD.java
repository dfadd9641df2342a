package app.auth.navigation;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Static helper that asks the module for the detect-location coordinator and passes the result
 * through dagger.internal.Preconditions.e before casting it.
 */
public abstract class ScopedProviderD implements dagger.internal.Factory {
    public static FeatureCoordinator resolveD(FeatureCoordinators module, Cicerone consumerHandle) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.detectLocationCoordinator(consumerHandle));
    }
}
