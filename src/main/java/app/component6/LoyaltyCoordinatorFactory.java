package app.component6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Static helper for the loyalty coordinator. Its result is passed through Preconditions.e before being
 * returned.
 */
public abstract class LoyaltyCoordinatorFactory implements Factory {
    public static FeatureCoordinator provide(CoordinatorProvider coordinatorProvider, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(coordinatorProvider.getLoyaltyCoordinator(consumerHandle));
    }
}
