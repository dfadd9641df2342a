package app.component6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Static helper that is never instantiated. It forwards to the FAQ coordinator and passes the
 * result through Preconditions.e.
 */
public abstract class FaqCoordinatorFactory implements Factory {
    public static FeatureCoordinator provide(CoordinatorProvider coordinatorProvider, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(coordinatorProvider.getFaqCoordinator(consumerHandle));
    }
}
