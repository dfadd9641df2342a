package app.inject4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Exposes the alsalor widget coordinator for the consumer as a FeatureCoordinator, checked by
 * dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsAnalyticsBinder implements dagger.internal.Factory {
    public static FeatureCoordinator bindAnalyticsTracker(PayNowCoordinatorProvider consumerModule, Cicerone consumer) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.provideAlsalorWidgetCoordinator(consumer));
    }
}
