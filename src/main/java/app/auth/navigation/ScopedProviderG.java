package app.auth.navigation;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Static helper that asks the module for the guest coordinator and passes the result through
 * dagger.internal.Preconditions.e before casting it.
 */
public abstract class ScopedProviderG implements dagger.internal.Factory {
    public static FeatureCoordinator resolveG(FeatureCoordinators module, Cicerone consumerHandle) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.guestCoordinator(consumerHandle));
    }
}
