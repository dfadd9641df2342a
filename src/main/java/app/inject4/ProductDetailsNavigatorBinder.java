package app.inject4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Adapts the pay-now coordinator from the module as a FeatureCoordinator, checked by dagger.internal.Preconditions.e.
 */
public abstract class ProductDetailsNavigatorBinder implements dagger.internal.Factory {
    public static FeatureCoordinator bindDetailsNavigator(PayNowCoordinatorProvider consumerModule, Cicerone consumer) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(consumerModule.providePayNowCoordinator(consumer));
    }
}
