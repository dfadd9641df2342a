package app.coordinator;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ResolveBindingThird implements dagger.internal.Factory {
    /**
     * Static bridge: hands the handle to getProductCoordinator, passes the result through dagger.internal.Preconditions.e
     * and casts it to FeatureCoordinator.
     */
    public static FeatureCoordinator resolve(CoordinatorProvider provider, Cicerone handle) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(provider.getProductCoordinator(handle));
    }
}
