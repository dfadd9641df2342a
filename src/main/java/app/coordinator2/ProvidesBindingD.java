package app.coordinator2;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ProvidesBindingD implements dagger.internal.Factory {
    /**
     * Static bridge: hands the handle to referralCoordinator, passes the result through dagger.internal.Preconditions.e
     * and casts it to FeatureCoordinator.
     */
    public static FeatureCoordinator provide(FeatureCoordinatorProvider provider, Cicerone handle) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(provider.referralCoordinator(handle));
    }
}
