package app.coordinator;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Static bridge: hands the handle to getOrderLoadCoordinator, passes the result through dagger.internal.Preconditions.e
 * and casts it to FeatureCoordinator.
 */
public abstract class ResolveBindingFirst implements dagger.internal.Factory {
    public static FeatureCoordinator resolve(CoordinatorProvider provider, Cicerone handle) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(provider.getOrderLoadCoordinator(handle));
    }
}
