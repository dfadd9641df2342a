package app.auth.navigation;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Static helper that asks the module for the media-capture coordinator and passes the result
 * through dagger.internal.Preconditions.e before casting it.
 */
public abstract class ScopedProviderH implements dagger.internal.Factory {
    public static FeatureCoordinator resolveH(FeatureCoordinators module, Cicerone consumerHandle) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.mediaCaptureCoordinator(consumerHandle));
    }
}
