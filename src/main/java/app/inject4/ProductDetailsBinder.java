package app.inject4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Exposes the pay-now subscription coordinator for the consumer as a FeatureCoordinator, checked by
 * dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsBinder implements dagger.internal.Factory {
    public static FeatureCoordinator bindDetailsLoader(PayNowCoordinatorProvider consumerModule, Cicerone consumer) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.providePayNowSubscriptionCoordinator(consumer));
    }
}
