package app.navigation7;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ProvidesBindingE implements dagger.internal.Factory {
    /**
     * Static bridge: hands the handle to resolveCoordinator, then passes the result through
     * dagger.internal.Preconditions.e and casts it.
     */
    public static FeatureCoordinator provide(CoordinatorResolver resolver, Cicerone handle) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(resolver.resolveCoordinator(handle));
    }
}
